/*
 * Shows payment records from AliPayHistoryPresenter in a RecyclerView. backMethod shows a wait
 * dialog and starts the request. Both AliPayHistoryView callbacks hide the dialog and then show
 * either the list container or the empty layout, depending on mList's size.
 */
package com.wallet.app.mywallet.xxcar;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrator.tu.base.base.BaseMvpActivity;
import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.entity.resmodle.GetAliPayHistoryRspBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @Title 支付记录列表
 */

public class XxCarPayBillActivity extends BaseMvpActivity<AliPayHistoryPresenter> implements AliPayHistoryView {

    /**
     * The same list instance is given to BillAdapter, so it must be cleared and refilled in place,
     * never reassigned, or the adapter would keep showing the old rows.
     */
    private List<GetAliPayHistoryRspBean.Detail> mList = new ArrayList<>();

    private TextView tvTitle;
    private View btBack;
    private View vEmpty;
    private View vHistory;
    private RecyclerView mRecycler;
    private BillAdapter mAdaper;

    @Override
    protected int getLayout() {
        return R.layout.activity_xx_car_pay_bill;
    }

    @Override
    protected void initInject() {
        // backMethod calls this presenter, so it must be created before backMethod runs.
        mPresenter = new AliPayHistoryPresenter();
    }

    @Override
    protected void initView() {
        tvTitle = findViewById(R.id.title);
        tvTitle.setText("支付记录");
        btBack = findViewById(R.id.backspace_btn);
        vEmpty = findViewById(R.id.zxx_defalt_layout);
        // The empty view and the list container both start hidden, so neither shows until the
        // first callback chooses one.
        vEmpty.setVisibility(View.GONE);
        vHistory = findViewById(R.id.view_history);
        vHistory.setVisibility(View.GONE);
        mRecycler = findViewById(R.id.recycler_view);
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mAdaper = new BillAdapter(mContext, mList);
        mRecycler.setAdapter(mAdaper);
    }

    @Override
    protected void initEvent() {
        btBack.setOnClickListener(v -> finish());
    }

    @Override
    protected void backMethod() {
        showWaitDialog();
        mPresenter.requestHistory();
    }

    @Override
    public void getAliPayHistorySuccess(GetAliPayHistoryRspBean bean) {
        hideWaitDialog();
        // A null bean keeps the previous entries, and the visibility check below then uses
        // whatever mList still holds.
        if(bean!=null){
            mList.clear();
            mList.addAll(bean.getReocrdList());
            mAdaper.notifyDataSetChanged();
        }
        if(mList.size()>0){
            vHistory.setVisibility(View.VISIBLE);
            vEmpty.setVisibility(View.GONE);
        }else{
            vHistory.setVisibility(View.GONE);
            vEmpty.setVisibility(View.VISIBLE);
        }
    }

    public void error(String msg) {

    }

    @Override
    public void getAliPayHistoryFailed(String msg) {
        hideWaitDialog();
        // On failure, rows loaded earlier stay visible. Only an empty list switches to the empty
        // layout.
        if(mList.size()>0){
            vHistory.setVisibility(View.VISIBLE);
            vEmpty.setVisibility(View.GONE);
        }else{
            vHistory.setVisibility(View.GONE);
            vEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showError(String errorMsg) {

    }
}
