/*
 * Shows a list of banks and returns the chosen bank's name to whoever opened this fragment.
 * onCreate builds the adapter and the presenter. onViewCreated sets the layout, toolbar and list,
 * then asks the presenter to load banks, which arrive through showBanks. Tapping a row stores that
 * bank's name under "bank_name" as an OK result and goes back.
 */
package com.wallet.app.mywallet.function.user.bank.local;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Bind;

import com.common.app.base.adapter.BaseRecyclerAdapter;
import com.common.app.base.commonwidget.DividerItemDecoration;
import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.base.BasePresenterFragment;
import com.wallet.app.mywallet.entity.BankEntity;

import java.util.List;

public class BankLocalFragment extends BasePresenterFragment<BankLocalPresenter> implements BaseRecyclerAdapter.OnRecyclerItemClickListener , BankLocalContract.BankLocalView{
    @Bind(R.id.common_toolbar)
    Toolbar common_toolbar;
    @Bind(R.id.fragment_local_bank_list_rv)
    RecyclerView fragment_local_bank_list_rv;

    private BankLocalAdapter adapter;

    @Override
    public void onCreate() {
        super.onCreate();
        // The adapter starts empty and is filled later by showBanks. initRecyclerView,
        // onActivityCreated and onItemClick all use this one instance.
        adapter = new BankLocalAdapter(null);
        presenter = new BankLocalPresenter();
        ((BankLocalPresenter)presenter).attachView(this);
    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();
        setContentView(R.layout.fragment_local_bank_list);
        initToolbar(common_toolbar, true);
        common_toolbar.setTitle("选择开户银行");
        initRecyclerView();
        // Loading starts only after the RecyclerView has its adapter, so the list handed to
        // showBanks goes into an adapter that is already attached.
        presenter.loadBanks();
    }

    @Override
    public void onActivityCreated() {
        super.onActivityCreated();
        adapter.setOnRecyclerViewItemClickListener(this);
    }

    @Override
    public void showBanks(List<BankEntity> banks) {
        // Replaces the adapter's contents with whatever list the presenter delivers.
        adapter.setData(banks);
    }

    public static BankLocalFragment newInstance() {
        Bundle args = new Bundle();
        BankLocalFragment fragment = new BankLocalFragment();
        fragment.g(args);
        return fragment;
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        fragment_local_bank_list_rv.setLayoutManager(new LinearLayoutManager(k()));
        fragment_local_bank_list_rv.a(new DividerItemDecoration(k(), 0));
        fragment_local_bank_list_rv.setAdapter(adapter);
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes the adapter's current data, so this cast holds only while setData
        // receives BankEntity items.
        BankEntity bankEntity = (BankEntity) adapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putString("bank_name" , bankEntity.getBankName());
        // The result is set before going back, so the bank name is in place when this fragment is
        // popped.
        setFragmentResult(Activity.RESULT_OK , bundle);
        activity.onBackPressed();
    }
}
