/*
 * Shows the clock records of one month, chosen by the year and month extras. initView turns these
 * into the month's first and last day through DateUtil and asks SignRecordDetailPresenter for the
 * records. The presenter's answer fills the shared list and switches between the list and an empty
 * view.
 */
package com.wallet.app.mywallet.main.sign;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DateUtil;
import app.util.DeviceUtil;
import app.util.ToastUtil;

import com.talrator.tu.base.base.BaseMvpActivity;
import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.entity.resmodle.GetZxxClockMonthDetailResBean;
import com.wallet.app.mywallet.utils.AnalyticsUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 打卡当月明细
 */
public class SignRecordMonthDetailActivity extends BaseMvpActivity<SignRecordDetailPresenter> implements SignRecordDetailView {
    private View backspaceBtn;
    private TextView title;
    private RecyclerView recyclerView;
    private SignRecordDetailAdapter adapter;
    /**
     * Shared with SignRecordDetailAdapter; it is filled only by addAll in the success callback.
     */
    private List<GetZxxClockMonthDetailResBean.RecordsBean> data;
    private View defaultView;

    @Override
    protected void initEvent() {
        super.initEvent();
        backspaceBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initInject() {
        // Created before initView, which calls loadMonthDetail on it.
        mPresenter = new SignRecordDetailPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        // Missing extras default to 0, and then no request is sent. No callback follows, so the
        // views keep the visibility the layout gives them.
        int year = getIntent().getIntExtra("year", 0);
        int month = getIntent().getIntExtra("month", 0);
        data = new ArrayList<>();
        backspaceBtn = findViewById(R.id.backspace_btn);
        defaultView = findViewById(R.id.default_view);
        title = findViewById(R.id.title);
        recyclerView = findViewById(R.id.recycler_view);


        title.setText("打卡记录明细");
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new SignRecordDetailAdapter(mContext, data);
        recyclerView.setAdapter(adapter);

        if (year != 0 && month != 0) {
            // The end date goes first, matching loadMonthDetail(end, start).
            mPresenter.loadMonthDetail(DateUtil.lastDayOfMonth(year, month), DateUtil.firstDayOfMonth(year, month));
        }
        AnalyticsUtils.trackEvent("DWDK-02-A");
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
    protected int getLayout() {
        return R.layout.activity_sign_record_month_detail;
    }

    @Override
    protected void backMethod() {

    }

    @Override
    public void error(String msg) {
        // Offline failures switch to the empty view. Other errors keep the current list and show
        // the message.
        if (!DeviceUtil.isNetworkAvailable()) {
            defaultView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            ToastUtil.showShort(this, msg);
        }
    }

    @Override
    public void getZxxClockMonthDetailSuccess(GetZxxClockMonthDetailResBean resBean) {
        List<GetZxxClockMonthDetailResBean.RecordsBean> records = resBean.getRecords();
        // Records are appended to data, which is still empty on the first answer because initView
        // has just created it.
        data.addAll(records);
        adapter.notifyDataSetChanged();

        // Unlike the month list, this screen has no tip text, so an empty month only swaps the
        // list for the empty view.
        if (data.size() == 0) {
            defaultView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            defaultView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showError(String msg) {

    }
}
