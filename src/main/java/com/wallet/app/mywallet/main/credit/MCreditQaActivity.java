/*
 * Shows a credit Q&A list read from the qa_credit.json asset and asks the presenter for the user's
 * protection status. The presenter reports that status back through the CreditProtectionView
 * callbacks, which pass it to the adapter. initInject creates the presenter that initView calls,
 * so initInject must run first.
 */
package com.wallet.app.mywallet.main.credit;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import com.talrator.tu.base.base.BaseMvpActivity;
import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.entity.SaveMoneyQaBean;
import com.wallet.app.mywallet.entity.resmodle.GetCreditIsProtectionRspBean;

import util.StreamUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class MCreditQaActivity extends BaseMvpActivity<CreditProtectionPresenter>
        implements CreditProtectionView
{
    private View backspace;

    private RecyclerView mRecycler;
    private NestedScrollView vScroll;

    /**
     * The adapter is given this same list, so clearing and refilling it and then calling
     * notifyDataSetChanged updates the displayed rows.
     */
    private List<SaveMoneyQaBean.DataBean> qList = new ArrayList<>();
    private SaveMoneyQaAdapter mAdapter;

    @Override
    protected void backMethod() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_save_money_layout;
    }

    @Override
    protected void initInject() {
        mPresenter = new CreditProtectionPresenterImpl();
    }

    @Override
    protected void initView() {
        backspace = findViewById(R.id.backspace_btn);
        TextView title = findViewById(R.id.title);
        title.setText("我有疑问");

        TextView subTitle = findViewById(R.id.tv_sub_title);
        subTitle.setText("我想咨询的问题");
        vScroll = findViewById(R.id.scroll);
        mRecycler = findViewById(R.id.recycler_view);
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new SaveMoneyQaAdapter(mContext, qList);
        mRecycler.setAdapter(mAdapter);
        try
        {
            InputStream is = mContext.getAssets().open("qa_credit.json");
            String json = StreamUtils.readText(is);
            Gson mapper = new Gson();
            SaveMoneyQaBean beans = mapper.fromJson(json, SaveMoneyQaBean.class);
            qList.clear();
            qList.addAll(beans.getData());
            mAdapter.notifyDataSetChanged();
        }
        catch (IOException e)
        {
            // If the asset cannot be read, the list stays empty and the screen still goes on to
            // request the protection status.
            e.printStackTrace();
        }
        // This runs whether or not the JSON loaded, and only after mAdapter exists, since both
        // callbacks write into the adapter.
        mPresenter.checkCreditProtection();
        backspace.setOnClickListener(v -> {
            finish();
        });
    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void getCreditIsProtectionFailed() {
        // On failure, the adapter receives -1 instead of a value from the server.
        mAdapter.setProtectionStatus(-1);
    }

    @Override
    public void getCreditIsProtectionSuccess(GetCreditIsProtectionRspBean back) {
        // The adapter receives the response's getIs90 value unchanged.
        mAdapter.setProtectionStatus(back.getIs90());
    }
}
