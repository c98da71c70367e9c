/*
 * Lists the month-by-month records of one credit year. Each row shows a record's score with a
 * suffix and a month label cut from its add date. CreditYearAdapter creates one of these adapters
 * per year row and gives it that year's record list.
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

public class CreditRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    class RecordViewHolder extends RecyclerView.ViewHolder
    {
        private TextView monthText;
        private TextView creditText;

        public RecordViewHolder(@NonNull View itemView) {
            super(itemView);

            monthText = itemView.findViewById(R.id.tv_month);
            creditText = itemView.findViewById(R.id.tv_credit);
        }
    }

    private List<GetCreditFlowRspBean.RecordBean> recordList = new ArrayList<>();
    private Context context;

    public CreditRecordAdapter(Context context, List<GetCreditFlowRspBean.RecordBean> recordList) {
        // The caller's list replaces the empty default and is kept by reference, so changes the
        // caller makes to it appear after a notify call.
        this.recordList = recordList;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return recordList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RecordViewHolder vh = (RecordViewHolder) holder;
        GetCreditFlowRspBean.RecordBean item = recordList.get(position);

        vh.creditText.setText(item.getShowScore() + "分");
        // addDt needs at least seven characters, because substring(5, 7) takes the characters at
        // indexes 5 and 6. For example, "yyyy-MM-dd" yields "MM" with any leading zero kept, while
        // a shorter string throws StringIndexOutOfBoundsException.
        String addDate = item.getAddDt();
        // month part of a "yyyy-MM..." date
        String month = addDate.substring(5, 7);
        vh.monthText.setText( month + "月份 薪薪分");
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_credit_record, parent, false);

        return new RecordViewHolder(v);
    }
}
