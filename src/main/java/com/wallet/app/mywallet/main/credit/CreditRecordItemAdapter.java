/*
 * Shows credit flow records in a RecyclerView, one row per RecordBean, each giving the record's
 * display score and a month taken from its date string.
 */
package com.wallet.app.mywallet.main.credit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.entity.resmodle.GetCreditFlowRspBean;

import java.util.ArrayList;
import java.util.List;

public class CreditRecordItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The constructor replaces this empty list with the caller's list, held by reference, so the
     * rows follow that list once the adapter is notified. It must not be null because getItemCount
     * calls size().
     */
    private List<GetCreditFlowRspBean.RecordBean> datas = new ArrayList<>();
    private Context context;

    public CreditRecordItemAdapter(Context context, List<GetCreditFlowRspBean.RecordBean> datas) {
        this.datas = datas;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CreditItemHolder(LayoutInflater.from(context).inflate(R.layout.item_credit_record, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CreditItemHolder creditItemHolder = (CreditItemHolder) holder;

        GetCreditFlowRspBean.RecordBean curBean = datas.get(position);

        String score = curBean.getShowScore();
        String addDt = curBean.getAddDt();

        creditItemHolder.tvCredit.setText(score + "分");

        // Characters 5 and 6 of addDt are shown as the month, so a value shaped like yyyy-MM-dd
        // yields its two-digit month. addDt needs at least seven characters or substring throws.
        creditItemHolder.tvMonth.setText(addDt.substring(5, 7) + "月份 薪薪分");
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class CreditItemHolder extends RecyclerView.ViewHolder {
        private TextView tvMonth;
        private TextView tvCredit;

        public CreditItemHolder(View itemView) {
            super(itemView);
            tvMonth = itemView.findViewById(R.id.tv_month);
            tvCredit = itemView.findViewById(R.id.tv_credit);
        }
    }
}
