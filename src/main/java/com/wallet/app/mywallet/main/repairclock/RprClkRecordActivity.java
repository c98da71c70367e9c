/*
 * Shows the user's repair-clock records in a list and switches to a placeholder view when there
 * are none or the network is down. initView wires the views, hands the data list to the adapter
 * and then starts the load. The presenter later answers through getZxxRepairClockRecordListSuccess
 * or error. initEvent relies on initView having run first, because it uses backspaceBtn.
 */
package com.wallet.app.mywallet.main.repairclock;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrator.tu.base.base.BaseMvpActivity;
import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.entity.resmodle.GetZxxRepairClockListResBean;
import com.wallet.app.mywallet.utils.AnalyticsUtils;

import java.util.ArrayList;
import java.util.List;

import app.util.DeviceUtil;

/**
 * 补卡记录
 */
public class RprClkRecordActivity extends BaseMvpActivity<RepairClockRecordPresenter> implements RepairClockRecordView {

    private View backspaceBtn;
    private View defaultView;
    private TextView title;
    private RecyclerView recyclerView;
    private RepairClockRecordAdapter adapter;
    private List<GetZxxRepairClockListResBean.RecordBean> data;

    @Override
    protected void backMethod() {

    }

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
        mPresenter = new RepairClockRecordPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_repair_clock_record;
    }

    @Override
    protected void initView() {
        super.initView();
        // data is created before the adapter, so the adapter and the success callback share the
        // same list instance.
        data = new ArrayList<>();
        backspaceBtn = this.findViewById(R.id.backspace_btn);
        defaultView = this.findViewById(R.id.default_view);
        title = this.findViewById(R.id.title);
        recyclerView = this.findViewById(R.id.recycler_view);
        title.setText("补卡记录");
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new RepairClockRecordAdapter(mContext, data);
        recyclerView.setAdapter(adapter);
        // The request starts only after the adapter is attached, so even a fast response finds it
        // ready.
        mPresenter.loadRecords();
        AnalyticsUtils.trackEvent("KQBK-02-A");
    }

    @Override
    public void getZxxRepairClockRecordListSuccess(GetZxxRepairClockListResBean resBean) {
        List<GetZxxRepairClockListResBean.RecordBean> records = resBean.getRecords();
        data.addAll(records);
        adapter.notifyDataSetChanged();

        // Visibility follows the list size after the append: zero rows shows the placeholder, and
        // any other count shows the list.
        if (data.size() == 0) {
            defaultView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            defaultView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void error(String msg) {
        // An error while online leaves the current views as they are; only an offline error
        // switches to the placeholder.
        if (!DeviceUtil.isNetworkAvailable()) {
            defaultView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(String error) {

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
