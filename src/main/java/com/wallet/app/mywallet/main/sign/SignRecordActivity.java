/*
 * Shows the months that have clock records. initView builds the list over a shared data list and
 * asks SignRecordPresenter once for the months. The answer arrives through getZxxClockMonthSuccess
 * or error, which switch between the list, an empty view and a tip text.
 */
package com.wallet.app.mywallet.main.sign;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DeviceUtil;
import app.util.ToastUtil;

import com.talrator.tu.base.base.BaseMvpActivity;
import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.entity.resmodle.GetZxxClockMonthResBean;
import com.wallet.app.mywallet.utils.AnalyticsUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 打卡明细
 */
public class SignRecordActivity extends BaseMvpActivity<SignRecordPresenter> implements SignRecordView {
    private View backspaceBtn;
    private TextView title;
    private RecyclerView recyclerView;
    private SignRecordAdapter adapter;
    /**
     * The same list object is handed to SignRecordAdapter, so rows change only through addAll here
     * followed by notifyDataSetChanged; reassigning it would detach the adapter.
     */
    private List<GetZxxClockMonthResBean.MonthCalenderBean> data;
    private View defaultView;
    private TextView tipText;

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
        // The presenter is created here because initView calls mPresenter.loadMonth, which would
        // fail if the presenter were still unset.
        mPresenter = new SignRecordPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        data = new ArrayList<>();
        tipText = findViewById(R.id.tip_text);
        backspaceBtn = findViewById(R.id.backspace_btn);
        title = findViewById(R.id.title);
        recyclerView = findViewById(R.id.recycler_view);
        defaultView = findViewById(R.id.default_view);


        title.setText("打卡记录明细");
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new SignRecordAdapter(mContext, data);
        recyclerView.setAdapter(adapter);

        // One request per screen creation; its result or error comes back through the
        // SignRecordView callbacks below.
        mPresenter.loadMonth();
        AnalyticsUtils.trackEvent("DWDK-02");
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
        return R.layout.activity_sign_record;
    }

    @Override
    protected void backMethod() {

    }

    @Override
    public void error(String msg) {
        // The empty view replaces the list only when the network is down. Other failures leave the
        // screen as it was and show the message.
        if (!DeviceUtil.isNetworkAvailable()) {
            defaultView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            tipText.setVisibility(View.GONE);
        } else {
            ToastUtil.showShort(this, msg);
        }
    }

    @Override
    public void getZxxClockMonthSuccess(GetZxxClockMonthResBean resBean) {
        List<GetZxxClockMonthResBean.MonthCalenderBean> monthCalender = resBean.getMonthCalender();
        // Rows are appended to data, which is still empty on the first answer because initView has
        // just created it.
        data.addAll(monthCalender);
        adapter.notifyDataSetChanged();
        // An empty result shows the empty view together with the tip text, whereas the offline
        // branch of error hides the tip.
        if (data.size() == 0) {
            defaultView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            tipText.setVisibility(View.VISIBLE);
        } else {
            defaultView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            tipText.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(String msg) {

    }
}
