/*
 * Binds repair-clock history rows into a RecyclerView, one row per record in the list passed to
 * the constructor. Each row shows the clock date with its Chinese weekday, then the clock-in and
 * clock-out times. Each time is labelled as a repair clock or a normal clock according to its type
 * code.
 */
package com.wallet.app.mywallet.main.repairclock;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DateUtil;
import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.entity.resmodle.GetZxxRepairClockListResBean;

import java.util.List;

/**
 * 补卡记录adapter
 */
public class RprClkRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<GetZxxRepairClockListResBean.RecordBean> data;

    public RprClkRecordAdapter(Context context, List<GetZxxRepairClockListResBean.RecordBean> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SignRecordMonthDetailViewHolder(LayoutInflater.from(context).inflate(R.layout.repair_clock_record_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SignRecordMonthDetailViewHolder viewHolder = (SignRecordMonthDetailViewHolder) holder;
        GetZxxRepairClockListResBean.RecordBean recordBean = data.get(position);
        // The weekday comes from DateUtil.getChineseWeekday applied to the same clock date string,
        // and it is wrapped in full-width parentheses.
        viewHolder.date.setText(recordBean.getClockDt() + "（" + DateUtil.getChineseWeekday(recordBean.getClockDt()) + "）");

        // An empty value or the all-zero timestamp means no clock-out was recorded, and the
        // down-time text is cleared.
        if ("0000-00-00 00:00:00".equals(recordBean.getClockOutTm()) || TextUtils.isEmpty(recordBean.getClockOutTm())) {
            viewHolder.downTime.setText("");

        } else {
            // Type 3 selects the repair clock-out label. Any other value, including unknown codes,
            // gets the ordinary clock-out label.
            if (recordBean.getClockOutType() == 3) {//补卡类型
                // substring(0, 16) keeps the first 16 characters, which for a date followed by
                // hours:minutes:seconds ends at the minutes. A non-empty value shorter than 16
                // characters throws StringIndexOutOfBoundsException.
                viewHolder.downTime.setText(recordBean.getClockOutTm().substring(0, 16) + " (补下班卡)");
            } else {
                viewHolder.downTime.setText(recordBean.getClockOutTm().substring(0, 16) + " (下班卡)");
            }
        }

        // The clock-in time follows the same rules as the clock-out time: an empty or all-zero
        // value clears the text, and type 3 gets the repair label.
        if ("0000-00-00 00:00:00".equals(recordBean.getClockInTm()) || TextUtils.isEmpty(recordBean.getClockInTm())) {
            viewHolder.upTime.setText("");
        } else {
            if (recordBean.getClockInType() == 3) {//补卡类型
                viewHolder.upTime.setText(recordBean.getClockInTm().substring(0, 16) + " (补上班卡)");
            } else {
                viewHolder.upTime.setText(recordBean.getClockInTm().substring(0, 16) + " (上班卡)");
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of throwing.
        return data != null ? data.size() : 0;
    }

    /**
     * Holds the three text views, looked up once per inflated row, so binding does not search the
     * layout again.
     */
    static class SignRecordMonthDetailViewHolder extends RecyclerView.ViewHolder {
        private TextView date;
        private TextView upTime;
        private TextView downTime;

        public SignRecordMonthDetailViewHolder(View itemView) {
            super(itemView);
            date = itemView.findViewById(R.id.date);
            upTime = itemView.findViewById(R.id.up_time);
            downTime = itemView.findViewById(R.id.down_time);
        }
    }
}
