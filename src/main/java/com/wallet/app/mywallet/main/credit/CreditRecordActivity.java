/*
 * Lists the user's credit score records grouped by year. backMethod shows a wait dialog and asks
 * the presenter for the records. On success the records are copied into rspList, and dealData
 * builds one GetCreditFlowRspBean per year into grpList, the list the adapter renders. An empty
 * answer or a failure shows the default layout instead, and both callbacks hide the wait dialog.
 */
package com.wallet.app.mywallet.main.credit;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrator.tu.base.base.BaseMvpActivity;
import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.entity.resmodle.GetCreditFlowRspBean;
import com.wallet.app.mywallet.utils.AnalyticsUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CreditRecordActivity extends BaseMvpActivity<CreditFlowPresenter> implements CreditFlowView {
    private CreditYearAdapter mAdapter;

    private TextView tvTitle;
    private View vScroll, btBack, vDefaltl, btQa;
    private RecyclerView mRecycler;
    private List<GetCreditFlowRspBean.RecordBean> rspList = new ArrayList<>();
    /**
     * Maps a year to that year's records; the groups in grpList are built from its entries.
     */
    private Map<Integer, List<GetCreditFlowRspBean.RecordBean>> grpMap = new HashMap<>();
    private List<GetCreditFlowRspBean> grpList = new ArrayList<>();

    @Override
    protected void backMethod() {
        showWaitDialog();
        mPresenter.loadCreditFlow();
    }

    // groups the records by the year in the first four characters of addDt
    private void dealData() {
        int year;
        List<GetCreditFlowRspBean.RecordBean> secList;
        for (GetCreditFlowRspBean.RecordBean recordBean : rspList) {
            // addDt must start with four digits: shorter text throws
            // StringIndexOutOfBoundsException and a non-numeric prefix throws
            // NumberFormatException.
            year = Integer.valueOf(recordBean.getAddDt().substring(0, 4));
            if (grpMap.containsKey(year)) {
                secList = grpMap.get(year);
            } else {
                secList = new ArrayList<>();
            }
            secList.add(recordBean);
            grpMap.put(year, secList);
        }
        // grpList is refilled in place rather than reassigned, since it is the list handed to the
        // adapter in initView; the groups are sorted by the natural ordering of
        // GetCreditFlowRspBean.
        grpList.clear();
        for (int k : grpMap.keySet()) {
            grpList.add(new GetCreditFlowRspBean(k, grpMap.get(k)));
        }
        Collections.sort(grpList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void getCreditFlowFailed() {
        hideWaitDialog();
        mRecycler.setVisibility(View.GONE);
        vDefaltl.setVisibility(View.VISIBLE);
    }

    @Override
    public void getCreditFlowSuccess(GetCreditFlowRspBean msg) {
        hideWaitDialog();
        // A null answer, a null list and zero records all count as empty and show the default
        // layout.
        if (msg != null && msg.getRecordList() != null && msg.getRecordList().size() > 0) {
            mRecycler.setVisibility(View.VISIBLE);
            vDefaltl.setVisibility(View.GONE);
            rspList.clear();
            rspList.addAll(msg.getRecordList());
            dealData();
        } else {
            mRecycler.setVisibility(View.GONE);
            vDefaltl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initEvent() {
        btBack.setOnClickListener(v -> finish());

        btQa.setOnClickListener(v->{
            Intent intent = new Intent(mContext, MCreditQaActivity.class);
            startActivity(intent);
        });
    }

    @Override
    protected void initInject() {
        mPresenter = new CreditFlowPresenterImpl();
    }

    @Override
    protected void initView() {
        tvTitle = findViewById(R.id.title);
        vScroll = findViewById(R.id.scroll);
        btBack = findViewById(R.id.backspace_btn);
        vDefaltl = findViewById(R.id.zxx_defalt_layout);
        mRecycler = findViewById(R.id.recycler_view);
        btQa=findViewById(R.id.bt_qa);
        tvTitle.setText("薪薪分记录");
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new CreditYearAdapter(mContext, grpList);
        mRecycler.setAdapter(mAdapter);
        // The Q&A button is hidden, although initEvent still gives it a click handler.
        btQa.setVisibility(View.GONE);
        AnalyticsUtils.trackEvent("XXF-01");
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_credit_record;
    }


    @Override
    public void showError(String msg) {

    }
}
