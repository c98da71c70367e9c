/*
 * Lists the user's return-fee orders from one summary request and opens ReturnFeeRecordActivity
 * with the tapped entry as the "bean" extra. initView attaches the adapter to the shared data
 * list, shows the wait dialog and starts the request. The success or failure callback then hides
 * the dialog and chooses between the list and the placeholder.
 */
package com.wallet.app.mywallet.main.returnfee;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrator.tu.base.base.BaseMvpActivity;
import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.entity.resmodle.ReturnFeeOrderListRspBean;
import com.wallet.app.mywallet.utils.AnalyticsUtils;

import java.util.ArrayList;
import java.util.List;

public class ReturnFeeOrderActivity extends BaseMvpActivity<ReturnFeeSummaryPresenter>
        implements ReturnFeeSummaryView {
    private View backspaceBtn;
    private View defaultView;
    private TextView title;
    private RecyclerView recyclerView;
    private List<ReturnFeeOrderListRspBean.ReturnFeeNameListDetail> data = new ArrayList<>();
    private ReturnFeeOrderListAdapter adapter;

    @Override
    protected void backMethod() {

    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // backspaceBtn and adapter come from initView, which must have run before this.
        backspaceBtn.setOnClickListener(view -> this.finish());
        // The wait dialog shown on a tap is hidden by onStop, which runs once the opened activity
        // covers this one.
        adapter.setListener(bean -> {
            showWaitDialog();
            Intent intent = new Intent(mContext, ReturnFeeRecordActivity.class);
            intent.putExtra("bean", bean);
            startActivity(intent);
        });
    }

    @Override
    protected void initInject() {
        mPresenter = new ReturnFeeSummaryPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_returnfee_order;
    }

    @Override
    protected void initView() {
        super.initView();
        backspaceBtn = findViewById(R.id.backspace_btn);
        defaultView = findViewById(R.id.zxx_defalt_layout);
        recyclerView = findViewById(R.id.recycler_view);
        title = findViewById(R.id.title);
        title.setText("返费历程");
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new ReturnFeeOrderListAdapter(mContext, data);
        recyclerView.setAdapter(adapter);
        showWaitDialog();
        mPresenter.queryReturnFeeSummary();

        AnalyticsUtils.trackEvent("FFLC");
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        hideWaitDialog();
    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void queryUserReturnFeeSummaryFailed(String err) {
        hideWaitDialog();
        // Any failure shows the placeholder without checking the network state.
        defaultView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void queryUserReturnFeeSummarySuccess(ReturnFeeOrderListRspBean resBean) {
        hideWaitDialog();
        // A non-empty list replaces the current data before the adapter is notified. An empty list
        // shows the placeholder and leaves the old data in the list.
        if (resBean != null && resBean.getRecordList().size() > 0) {
            defaultView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            data.clear();
            data.addAll(resBean.getRecordList());
            adapter.notifyDataSetChanged();
        } else {
            defaultView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }
}
