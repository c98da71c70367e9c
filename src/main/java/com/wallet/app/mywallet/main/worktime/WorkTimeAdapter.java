/*
 * Binds work-hour records to rows showing date, hours and income. The list is shared with
 * WorkTimeActivity, which refills it and calls notifyDataSetChanged. Each row hides its edit icon
 * until the reveal icon is tapped. Delete posts a WorkHourEventBean with the record id to the
 * event bus, and edit opens AddWorkTimeActivity with the record's date as year, 1-based month and
 * day extras.
 */
package com.wallet.app.mywallet.main.worktime;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.entity.eventbus.WorkHourEventBean;
import com.wallet.app.mywallet.entity.resmodle.GetQueryRecordResBean;
import com.wallet.app.mywallet.utils.AppUpdater;

import bus.EventBusHelper;

import app.util.DateUtil;

import java.util.Calendar;
import java.util.List;

public class WorkTimeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Held by reference, so changes WorkTimeActivity makes to its list show up here after a notify
     * call.
     */
    private List<GetQueryRecordResBean.RecordListBean> records;

    public WorkTimeAdapter(Context context, List<GetQueryRecordResBean.RecordListBean> data) {
        this.context = context;
        this.records = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WorkTimeViewHolder(LayoutInflater.from(context).inflate(R.layout.work_time_layout, parent, false));
    }

    @SuppressLint({"DefaultLocale", "SetTextI18n"})
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final GetQueryRecordResBean.RecordListBean bean = records.get(position);
        final WorkTimeViewHolder viewHolder = (WorkTimeViewHolder)holder;
        if (position == 0) {
            // The first row hides its divider with INVISIBLE, which keeps its space so rows stay
            // aligned.
            viewHolder.dividerView.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.dividerView.setVisibility(View.VISIBLE);
        }
        // Reset on every bind because holders are reused, so a row revealed earlier doesn't carry
        // its visible edit icon to another record.
        viewHolder.editIcon.setVisibility(View.GONE);
        viewHolder.showEditIcon.setVisibility(View.VISIBLE);
        viewHolder.showEditIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewHolder.editIcon.setVisibility(View.VISIBLE);
                viewHolder.showEditIcon.setVisibility(View.GONE);
            }
        });
        long clockTime = DateUtil.parseDate(bean.getClockDt());
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTimeInMillis(clockTime);
        // Shows the 1-based month and the day, e.g. May 3 as "5月-3日".
        viewHolder.dateText.setText((calendar1.get(Calendar.MONTH) + 1) + "月-" + calendar1.get(Calendar.DATE) + "日");

        // Work hours are in hundredths, e.g. 750 becomes 7.5.
        float hour = bean.getWorkHours() / 100.0F;
        String hourStr;
        if (AppUpdater.hasSignificantDecimals(hour, 2)) {
            // With decimals reported, two places are printed and one trailing zero is dropped, so
            // 7.50 shows as "7.5" and 7.25 stays "7.25".
            hourStr = String.format("%.2f", hour);
            if (hourStr.endsWith("0")) {
                hourStr = hourStr.substring(0, hourStr.length() - 1);
            }
        } else {
            // Otherwise only the integer part is printed, e.g. 800 shows "8".
            hourStr = String.format("%d", (int)hour);
        }
        viewHolder.workHourText.setText(hourStr + "小时");
        float income = bean.getDayWage() / 100.0F;
        viewHolder.incomeText.setText(String.format("%.2f元", income));

        viewHolder.deleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // WorkTimeActivity receives this event and asks its presenter to delete the record
                // by this id.
                EventBusHelper.getInstance().post(new WorkHourEventBean(bean.getUserWorkHoursId()));
            }
        });
        viewHolder.editIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AddWorkTimeActivity.class);
                // Extras match what AddWorkTimeActivity reads, with month converted to 1-based.
                intent.putExtra("year", calendar1.get(Calendar.YEAR));
                intent.putExtra("month", calendar1.get(Calendar.MONTH)+1);
                intent.putExtra("day", calendar1.get(Calendar.DAY_OF_MONTH));
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty rather than failing.
        return records != null ? records.size() : 0;
    }

    /**
     * Holds the row's views, looked up once when the row is inflated so binding does not search
     * the layout again.
     */
    static class WorkTimeViewHolder extends RecyclerView.ViewHolder {
        private TextView dateText;
        private TextView workHourText;
        private ImageView showEditIcon;
        private ImageView editIcon;
        private ImageView deleteIcon;
        private TextView incomeText;
        private View dividerView;

        public WorkTimeViewHolder(View itemView) {
            super(itemView);
            dividerView = itemView.findViewById(R.id.widget_serial_v_top);
            dateText = itemView.findViewById(R.id.date_textView);
            workHourText = itemView.findViewById(R.id.work_hour_textView);
            showEditIcon = itemView.findViewById(R.id.show_edit_imageView);
            editIcon = itemView.findViewById(R.id.edit_imageView);
            deleteIcon = itemView.findViewById(R.id.delete_imageView);
            incomeText = itemView.findViewById(R.id.income_assess_textView);
        }
    }
}
