/*
 * Work-hour list screen for the current month label. Each onResume asks WorkTimePresenter for the
 * logged-in user's records and fills the shared list that WorkTimeAdapter reads, along with the
 * total hours and income. Delete taps in the adapter come back as WorkHourEventBean posts on the
 * event bus, are passed to the presenter, and a successful delete triggers a new query. The record
 * button opens AddWorkTimeActivity.
 */
package com.wallet.app.mywallet.main.worktime;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrator.tu.base.base.BaseMvpActivity;
import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.entity.eventbus.WorkHourEventBean;
import com.wallet.app.mywallet.entity.resmodle.DeleteRecordResBean;
import com.wallet.app.mywallet.entity.resmodle.GetQueryRecordResBean;
import com.wallet.app.mywallet.utils.AnalyticsUtils;
import com.wallet.app.mywallet.utils.AppUpdater;
import com.wallet.app.mywallet.utils.DataResourceCache;
import com.wallet.app.mywallet.utils.SerializedPrefsStore;

import bus.EventBusHelper;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import app.util.DateUtil;
import app.util.ToastUtil;

import org.greenrobot.eventbus.ThreadMode;

public class WorkTimeActivity extends BaseMvpActivity<WorkTimePresenter> implements WorkTimeView {
    private View backspaceBtn;
    private View recordBtn;
    private RecyclerView xRecyclerView;
    private View defaultView;
    private WorkTimeAdapter adapter;
    /**
     * The same list instance is handed to WorkTimeAdapter, so it is refilled in place rather than
     * replaced.
     */
    private List<GetQueryRecordResBean.RecordListBean> data;

    private TextView totalIncome;
    private TextView totalHour;
    @Override
    protected void backMethod() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_work_time;
    }

    @Override
    protected void initInject() {
        mPresenter = new WorkTimePresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        // Registration here and unregistration in onDestroy bound the time in which delete below
        // can receive bus events.
        EventBusHelper.getInstance().register(mContext);
        data = new ArrayList<>();

        TextView dateText = findViewById(R.id.date_textView);
        backspaceBtn = findViewById(R.id.backspace_btn);
        recordBtn = findViewById(R.id.record_attendance_button);
        TextView titleText = findViewById(R.id.title);
        xRecyclerView = findViewById(R.id.recycler_view);
        defaultView = findViewById(R.id.default_layout);
        xRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new WorkTimeAdapter(mContext, data);
        xRecyclerView.setAdapter(adapter);
        totalIncome = findViewById(R.id.total_income_assess_textView);
        totalHour = findViewById(R.id.total_work_time_textView);
        titleText.setText("记工时");
        // The stored time step is treated as seconds, scaled by 1000L into milliseconds in long
        // arithmetic, and added to the current time before formatting.
        dateText.setText(DateUtil.formatYearMonthTwo(System.currentTimeMillis() +
                SerializedPrefsStore.getTimeStep(mContext) * 1000L));
        AnalyticsUtils.trackEvent("JGS");

    }

    @Override
    protected void initEvent() {
        super.initEvent();
        backspaceBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recordBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, AddWorkTimeActivity.class);
                // Started without extras, so the add screen defaults to today.
                startActivity(intent);
            }
        });
    }


    @Override
    public void error(String msg) {
        // A failed query shows the same empty-state view as an empty result.
        xRecyclerView.setVisibility(View.GONE);
        defaultView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusHelper.getInstance().unregister(mContext);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @SuppressLint({"DefaultLocale", "SetTextI18n"})
    @Override
    public void getQueryRecordSuccess(GetQueryRecordResBean queryRecordResBean) {
        // Cleared and refilled in place because the adapter holds this list; notifyDataSetChanged
        // then redraws from it.
        data.clear();
        List<GetQueryRecordResBean.RecordListBean> d = queryRecordResBean.getRecordList();
        data.addAll(d);
        adapter.notifyDataSetChanged();
        if (data.size() == 0) {
            xRecyclerView.setVisibility(View.GONE);
            defaultView.setVisibility(View.VISIBLE);
        } else {
            xRecyclerView.setVisibility(View.VISIBLE);
            defaultView.setVisibility(View.GONE);
        }
        // Totals arrive in hundredths, e.g. 725 becomes 7.25.
        float hour = queryRecordResBean.getTotalHours() / 100.0F;
        String hourStr;
        if (AppUpdater.hasSignificantDecimals(hour, 2)) {
            // With decimals reported, the hundredths digit of the raw total picks the format: 725
            // prints "7.25", 750 prints "7.5"; otherwise the integer part is printed, e.g. 800
            // gives "8".
            hourStr = String.format(queryRecordResBean.getTotalHours() % 10 != 0 ? "%.2f" : "%.1f", hour);
        } else {
            hourStr = String.format("%d", (int) hour);
        }
        totalHour.setText(hourStr + "小时");
        // Wage is in hundredths as well, e.g. 12345 shows as "123.45元".
        float income = queryRecordResBean.getTotalWage() / 100.0F;
        totalIncome.setText(String.format("%.2f元", income));
    }

    @Override
    public void deleteError(String msg) {
        ToastUtil.showShort(mContext, "删除失败，稍后重试");
    }

    @Override
    public void deleteRecordSuccess(DeleteRecordResBean deleteRecordResBean) {
        // Reloads the whole list and totals after a delete instead of removing the row locally.
        mPresenter.queryRecords(DataResourceCache.getInstance().getLoginInfo(mContext).getUserID());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void delete(WorkHourEventBean bean) {
        mPresenter.deleteWorkTime(bean.getId());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Querying on each resume refreshes the list after returning from AddWorkTimeActivity.
        mPresenter.queryRecords(DataResourceCache.getInstance().getLoginInfo(mContext).getUserID());
    }

    @Override
    public void showError(String errorMsg) {

    }
}
