/*
 * Shows payment-history entries as RecyclerView rows, each with a formatted date, an amount and a
 * divider. The list passed to the constructor is used directly, so rows follow later changes to it
 * once the adapter is notified. onCreateViewHolder inflates one row layout, and onBindViewHolder
 * fills it from the entry at the same position.
 */
package com.wallet.app.mywallet.xxcar;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.entity.resmodle.GetAliPayHistoryRspBean;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import app.util.DateUtil;


public class BillAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<GetAliPayHistoryRspBean.Detail> details = new ArrayList<>();


    /**
     * details must not be null, since getItemCount calls size() on it; the empty default list is
     * replaced by the caller's list.
     */
    public BillAdapter(Context context, List<GetAliPayHistoryRspBean.Detail> details) {
        this.context = context;
        this.details = details;

    }

    @Override
    public int getItemCount() {
        return details.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GetAliPayHistoryRspBean.Detail detail = details.get(position);
        // The cast holds because onCreateViewHolder only ever creates BillViewHolder.
        BillViewHolder viewHolder = (BillViewHolder) holder;

        viewHolder.dateView.setText(formatDate(detail.getPayTm()));
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        // Divides the raw amount by 100 and prints exactly two decimals, so 12345 shows as 123.45
        // and 5 shows as 0.05.
        String money = decimalFormat.format(Double.valueOf(detail.getPayAmt()) / 100);
        viewHolder.amountView.setText(money);
        // Only the last row hides its divider; the else branch is needed because a recycled holder
        // may still have its divider hidden.
        if (position == details.size() - 1) {
            viewHolder.lineView.setVisibility(View.GONE);
        } else {
            viewHolder.lineView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_xx_car_pay_bill, parent, false);
        BillViewHolder holder = new BillViewHolder(v);
        return holder;
    }


    /**
     * 格式化显示时间，当年只显示月日，否则前加年份并换行
     *
     * @return 格式化结果
     */
    private String formatDate(String date) {
        // Null, empty, or any string shorter than ten characters shows a dash placeholder instead
        // of a date.
        if (TextUtils.isEmpty(date) || date.length() < 10) {
            return "——";
        }
        // Only the first ten characters are converted; the lines below expect the result to start
        // with a four-character year, with month and day from index 5 onward.
        date = DateUtil.toChineseDate(date.substring(0, 10));

        String year = date.substring(0, 4);
        String currentYear = DateUtil.getYear(System.currentTimeMillis());
        String day = date.substring(5);
        StringBuilder result = new StringBuilder();
        // The year is compared as a string with the one DateUtil gives for the current time.
        if (year.equals(currentYear)) {
            result.append(day);
        } else {
            result.append(year).append("年");
            result.append("\n");
            result.append(day);
        }
        return result.toString();
    }

    static class BillViewHolder extends RecyclerView.ViewHolder {
        private TextView dateView;
        private TextView amountView;

        private TextView lineView;


        public BillViewHolder(View itemView) {
            super(itemView);
            dateView = itemView.findViewById(R.id.tv_date);
            amountView = itemView.findViewById(R.id.tv_amt);
            lineView = itemView.findViewById(R.id.view_line);
        }
    }
}
