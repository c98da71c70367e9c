/*
 * Turns the month list into rows, followed by one footer row after the last month. Tapping a month
 * starts SignRecordMonthDetailActivity with that month's year and month as extras. It shares its
 * list with SignRecordActivity, which fills the list and calls notifyDataSetChanged.
 */
package com.wallet.app.mywallet.main.sign;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.entity.resmodle.GetZxxClockMonthResBean;

import java.util.List;

/**
 * 打卡明细
 */
public class SignRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<GetZxxClockMonthResBean.MonthCalenderBean> monthList;
    private Context context;
    private static final int TYPE_FOOTER = 0;
    private static final int TYPE_ITEM = 1;

    public SignRecordAdapter(Context context, List<GetZxxClockMonthResBean.MonthCalenderBean> monthList) {
        this.context = context;
        this.monthList = monthList;
    }

    @Override
    public int getItemCount() {
        // The footer is counted only when months exist: three months give four items, while an
        // empty or null list gives zero, so no lone footer appears.
        return monthList != null && monthList.size() > 0 ? monthList.size() + 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The position right after the last month is the footer; with three months that is
        // position 3.
        if (position == monthList.size()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer holder has nothing to bind, and this guard keeps it from being cast to
        // ItemViewHolder.
        if (position < monthList.size()) {
            ItemViewHolder itemView = (ItemViewHolder) holder;
            GetZxxClockMonthResBean.MonthCalenderBean bean = monthList.get(position);
            itemView.textView.setText(bean.getYear() + "-" + bean.getMonth());
            // The listener is set again on every bind, so a recycled row opens the month it now
            // shows rather than the one it showed before.
            itemView.monthLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, SignRecordMonthDetailActivity.class);
                    // The keys "year" and "month" must match the getIntExtra reads in
                    // SignRecordMonthDetailActivity, which defaults both to 0 and then skips
                    // loading.
                    intent.putExtra("year", bean.getYear());
                    intent.putExtra("month", bean.getMonth());
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            return new FooterViewHolder(LayoutInflater.from(context).inflate(R.layout.last_item_layout, parent, false));
        }
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.sign_record_item, parent, false));
    }

    static class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        private View monthLayout;
        private TextView textView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            monthLayout = itemView.findViewById(R.id.sign_month_layout);
            textView = itemView.findViewById(R.id.text);
        }
    }
}
