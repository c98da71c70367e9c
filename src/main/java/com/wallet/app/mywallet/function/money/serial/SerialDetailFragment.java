/*
 * Shows a list of salary detail entries with a loading panel, an empty panel and a network error
 * panel. The fragment binds its own views in onCreateView and unbinds them in onDestroyView.
 * createPresenter builds the adapter and the presenter, and initView sets up the views and starts
 * the first load. The presenter answers through onListLoaded, showNetworkError and showContent.
 */
package com.wallet.app.mywallet.function.money.serial;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.common.app.base.commonwidget.ProgressActivity;
import com.common.app.base.commonwidget.SpringView;
import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.base.BasePresenterFragment;
import com.wallet.app.mywallet.entity.SerialDetailEntity;

import java.util.List;

public class SerialDetailFragment extends BasePresenterFragment<SerialContract.DetailPresenter> implements SerialContract.DetailView {
    @Bind(R.id.common_toolbar)
    Toolbar mCommonToolbar;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.progress_view)
    ProgressActivity mProgressView;
    @Bind(R.id.sp_view)
    SpringView mSpView;

    /**
     * Built in createPresenter rather than initView, so it already exists when initView attaches
     * it to the list.
     */
    SerialDetailAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the fields to views inside the view returned by the base class; onDestroyView
        // releases them again.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onListLoaded(boolean success, int code, String message, List<SerialDetailEntity> list) {
        // success, code and message are not read, so only the list size decides the panel. An
        // empty list shows the empty panel, which has no retry button, unlike the network error
        // panel.
        if (list.size() > 0) {
            mProgressView.showContent();
            adapter.setData(list);
        } else {
            mProgressView.showEmpty(ContextCompat.a(getContext(), R.drawable.monkey_cry), "没有找到数据", "暂时没有记录");
        }
    }

    @Override
    public void createPresenter() {
        super.createPresenter();
        adapter = new SerialDetailAdapter(null);
        mPresenter = new SerialDetailPresenter();
        mPresenter.attachView(this);
    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.fragment_serial_detail);
        // The spring view gets a type only; no header is set, and no refresh listener is set
        // anywhere in this class.
        mSpView.setType(SpringView.SpringViewType.FOLLOW);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter);
        setupToolbar(mCommonToolbar, false);
        mCommonToolbar.setTitle("我的工资单");

        // The loading panel stays up until onListLoaded or showNetworkError replaces it.
        showLoading();
        mPresenter.loadData();
    }

    @Override
    public void bindListeners() {
        // Adds nothing to the base class.
        super.bindListeners();
    }

    @Override
    public void showLoading() {
        mProgressView.showLoading();
    }

    @Override
    public void showNetworkError() {
        super.showNetworkError();
        mProgressView.showError(ContextCompat.a(getContext(), R.drawable.monkey_cry), "网络连接异常", "请检查网络后重试", "重试", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoading();
                mPresenter.loadData();
            }
        });
    }

    @Override
    public void showContent() {
        // Only ends the refresh animation; onListLoaded switches the panel.
        mSpView.finishRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base teardown and nulls the bound fields, so the fragment holds no views
        // once they are destroyed.
        ButterKnife.unbind(this);
    }
}
