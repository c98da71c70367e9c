/*
 * Binds a list of monthly clock records into rows showing the record date and the clock-in and
 * clock-out times. Each time gets a label after it, or is left blank. The adapter keeps the list
 * object passed to its constructor rather than a copy. Each row's views are looked up once in the
 * holder and then reused on every bind.
 */
package com.wallet.app.mywallet.main.sign;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.entity.resmodle.GetZxxClockMonthDetailResBean;

import java.util.List;

public class SignRecordMonthDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * May be null, which getItemCount reports as zero rows, so onBindViewHolder is never asked to
     * read it.
     */
    private List<GetZxxClockMonthDetailResBean.RecordsBean> data;
    private Context context;

    public SignRecordMonthDetailAdapter(Context context,List<GetZxxClockMonthDetailResBean.RecordsBean> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,@SuppressLint("RecyclerView") int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // gives the inflated root its layout params.
        return new SignRecordMonthDetailViewHolder(LayoutInflater.from(context).inflate(R.layout.sign_record_month_detail_item,parent,false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,@SuppressLint("RecyclerView") int position) {

        // The cast always holds, since onCreateViewHolder creates only this holder type whatever
        // the viewType.
        SignRecordMonthDetailViewHolder thisHolder = (SignRecordMonthDetailViewHolder) holder;

        GetZxxClockMonthDetailResBean.RecordsBean recordsBean = data.get(position);

        // The date string is shown exactly as received, with no parsing or formatting.
        thisHolder.date.setText(recordsBean.getClockDt());

        // A time is shown only when it is non-empty and not the all-zero value "0000-00-00
        // 00:00:00". Otherwise that TextView is cleared in this bind.
        if(!"0000-00-00 00:00:00".equals(recordsBean.getClockOutTm()) && !TextUtils.isEmpty(recordsBean.getClockOutTm())) {
            // The clock-out time fills downTime and the clock-in time fills upTime, each with its
            // own label appended.
            thisHolder.downTime.setText(recordsBean.getClockOutTm() + " (下班卡)");
        } else {
            thisHolder.downTime.setText("");
        }

        if(!"0000-00-00 00:00:00".equals(recordsBean.getClockInTm()) && !TextUtils.isEmpty(recordsBean.getClockInTm())){
            thisHolder.upTime.setText(recordsBean.getClockInTm() + " (上班卡)");
        } else {
            thisHolder.upTime.setText("");
        }

    }

    @Override
    public int getItemCount() {
        // A null list yields 0 rather than throwing, so an adapter built before data arrives shows
        // an empty list.
        return (data!=null?data.size() : 0);
    }

    static class SignRecordMonthDetailViewHolder extends RecyclerView.ViewHolder{

        private TextView date,upTime,downTime;

        public SignRecordMonthDetailViewHolder(@NonNull View itemView) {
            super(itemView);

            date = itemView.findViewById(R.id.date);
            upTime = itemView.findViewById(R.id.up_time);
            downTime = itemView.findViewById(R.id.down_time);

        }

    }

}
