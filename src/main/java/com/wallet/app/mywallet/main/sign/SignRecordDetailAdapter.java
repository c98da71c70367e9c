/*
 * Shows one row per clock record of a month: the date, the clock-in time and the clock-out time,
 * each time with its label. It has a single view type, so every holder is a DetailViewHolder. It
 * shares its list with SignRecordMonthDetailActivity, which appends records and notifies.
 */
package com.wallet.app.mywallet.main.sign;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.entity.resmodle.GetZxxClockMonthDetailResBean;

import java.util.List;

/**
 * 打卡当月明细
 */
public class SignRecordDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<GetZxxClockMonthDetailResBean.RecordsBean> records;
    private Context context;

    public SignRecordDetailAdapter(Context context, List<GetZxxClockMonthDetailResBean.RecordsBean> records) {
        this.context = context;
        this.records = records;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty rather than failing.
        return records != null ? records.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DetailViewHolder detailViewHolder = (DetailViewHolder) holder;
        GetZxxClockMonthDetailResBean.RecordsBean bean = records.get(position);
        detailViewHolder.dateText.setText(bean.getClockDt());
        // A zeroed timestamp or an empty value means no clock-out record, so the down-time text is
        // cleared.
        if (!"0000-00-00 00:00:00".equals(bean.getClockOutTm()) && !TextUtils.isEmpty(bean.getClockOutTm())) {
            detailViewHolder.downTimeText.setText(bean.getClockOutTm() + " (下班卡)");

        } else {
            // Clearing is needed because holders are recycled; without it, a row with no clock-out
            // would keep the previous row's time.
            detailViewHolder.downTimeText.setText("");
        }
        // Clock-in follows the same rule as clock-out: a zeroed or empty value clears the text
        // instead of showing a label with no time.
        if (!"0000-00-00 00:00:00".equals(bean.getClockInTm()) && !TextUtils.isEmpty(bean.getClockInTm())) {
            detailViewHolder.upTimeText.setText(bean.getClockInTm() + " (上班卡)");
        } else {
            detailViewHolder.upTimeText.setText("");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DetailViewHolder(LayoutInflater.from(context).inflate(R.layout.sign_record_month_detail_item, parent, false));
    }

    static class DetailViewHolder extends RecyclerView.ViewHolder {
        private TextView dateText, upTimeText, downTimeText;

        public DetailViewHolder(View itemView) {
            super(itemView);
            dateText = itemView.findViewById(R.id.date);
            upTimeText = itemView.findViewById(R.id.up_time);
            downTimeText = itemView.findViewById(R.id.down_time);
        }
    }
}
