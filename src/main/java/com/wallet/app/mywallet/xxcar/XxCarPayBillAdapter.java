/*
 * RecyclerView adapter listing payment history rows, each with a date and an amount. Amounts
 * arrive as strings in hundredths and are shown with two decimals. Dates are cut to ten
 * characters, run through DateUtil.toChineseDate, and show the year only when it differs from the
 * current year. The divider under the last row is hidden.
 */
package com.wallet.app.mywallet.xxcar;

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
import com.wallet.app.mywallet.entity.resmodle.GetAliPayHistoryRspBean;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class XxCarPayBillAdapter extends RecyclerView.Adapter{

    private Context context;
    private List<GetAliPayHistoryRspBean.Detail> data = new ArrayList<>();

    public XxCarPayBillAdapter(Context context, List<GetAliPayHistoryRspBean.Detail> data) {
        this.context = context;
        // Keeps the caller's list by reference in place of the empty default; it must be non-null
        // because getItemCount reads it directly.
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_xx_car_pay_bill, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GetAliPayHistoryRspBean.Detail data1 = data.get(position);
        ItemHolder itemHolder = (ItemHolder) holder;
        itemHolder.tvDate.setText(getPayDate(data1.getPayTm()));
        DecimalFormat df = new DecimalFormat("0.00");
        // Double.valueOf throws on a non-numeric string; "12345" / 100 gives 123.45 and "5" gives
        // 0.05.
        String payAmt = df.format(Double.valueOf(data1.getPayAmt()) / 100);
        itemHolder.tvAmt.setText(payAmt);
        // The else branch restores the divider because holders are recycled between positions.
        if (position == data.size() - 1) {
            itemHolder.vLine.setVisibility(View.GONE);
        } else {
            itemHolder.vLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {

        private TextView tvDate;
        private TextView tvAmt;
        private TextView vLine;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            tvDate = itemView.findViewById(R.id.tv_date);
            tvAmt = itemView.findViewById(R.id.tv_amt);
            vLine = itemView.findViewById(R.id.view_line);
        }
    }

    private String getPayDate(String str) {
        // A null or empty value, or one shorter than ten characters, shows a dash placeholder.
        if (TextUtils.isEmpty(str) || str.length() < 10) {
            return "——";
        }
        String date = str.substring(0, 10);
        String ymd = DateUtil.toChineseDate(date);
        // The first four characters are taken as the year and everything from index 5 on as
        // month-day; when the years differ the year, 年 and a line break come first.
        String year = ymd.substring(0, 4);
        String nowYear = DateUtil.getYear(System.currentTimeMillis());
        String mmDD = ymd.substring(5);
        if (year.equals(nowYear)) {
            return mmDD;
        } else {
            return year + "年\n" + mmDD;
        }
    }

}
