/*
 * Binds a list of repair-clock records to rows, each showing the date with its Chinese weekday,
 * the clock-in time and the clock-out time. The adapter keeps the caller's list reference, so an
 * owner that adds to that list and calls notifyDataSetChanged updates the rows. A null list yields
 * zero rows. Every row uses the holder built in onCreateViewHolder, which onBindViewHolder casts
 * back.
 */
package com.wallet.app.mywallet.main.repairclock;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.entity.resmodle.GetZxxRepairClockListResBean;

import java.util.List;

import app.util.DateUtil;

/**
 * 补卡记录的Adapter
 */
public class RepairClockRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<GetZxxRepairClockListResBean.RecordBean> records;

    public RepairClockRecordAdapter(Context context, List<GetZxxRepairClockListResBean.RecordBean> records) {
        this.context = context;
        this.records = records;
    }

    @Override
    public int getItemCount() {
        return records != null ? records.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates RepairClockRecordViewHolder.
        RepairClockRecordViewHolder vh = (RepairClockRecordViewHolder) holder;

        GetZxxRepairClockListResBean.RecordBean record = records.get(position);
        // The date text is clockDt followed by its weekday in full-width parentheses.
        vh.dateView.setText(record.getClockDt() + "（" + DateUtil.getChineseWeekday(record.getClockDt()) + "）");
        // The all-zero timestamp and an empty string both mean there was no clock-out, and the
        // view is cleared.
        if ("0000-00-00 00:00:00".equals(record.getClockOutTm()) || TextUtils.isEmpty(record.getClockOutTm())) {
            vh.downTimeView.setText("");

        } else {
            // Type 3 marks a repair punch and gets the repair clock-out label, and every other
            // type gets the normal label. substring(0, 16) cuts a "yyyy-MM-dd HH:mm:ss" value to
            // "yyyy-MM-dd HH:mm", dropping the seconds.
            if (record.getClockOutType() == 3) {
                vh.downTimeView.setText(record.getClockOutTm().substring(0, 16) + " (补下班卡)");
            } else {
                vh.downTimeView.setText(record.getClockOutTm().substring(0, 16) + " (下班卡)");
            }
        }

        // Same no-punch rule as clock-out: the sentinel or an empty value clears the view.
        if ("0000-00-00 00:00:00".equals(record.getClockInTm()) || TextUtils.isEmpty(record.getClockInTm())) {
            vh.upTimeView.setText("");

        } else {
            // Same type-3 rule and 16-character cut as clock-out, with the clock-in labels.
            if (record.getClockInType() == 3) {
                vh.upTimeView.setText(record.getClockInTm().substring(0, 16) + " (补上班卡)");
            } else {
                vh.upTimeView.setText(record.getClockInTm().substring(0, 16) + " (上班卡)");
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View recordView = LayoutInflater.from(context).inflate(R.layout.repair_clock_record_item, parent, false);
        return new RepairClockRecordViewHolder(recordView);
    }

    /**
     * Holds the three text views, looked up once per inflated row, so binding does not repeat
     * findViewById.
     */
    static class RepairClockRecordViewHolder extends RecyclerView.ViewHolder {
        private TextView dateView;
        private TextView upTimeView;
        private TextView downTimeView;

        public RepairClockRecordViewHolder(View itemView) {
            super(itemView);

            dateView = itemView.findViewById(R.id.date);
            upTimeView = itemView.findViewById(R.id.up_time);
            downTimeView = itemView.findViewById(R.id.down_time);
        }
    }
}
