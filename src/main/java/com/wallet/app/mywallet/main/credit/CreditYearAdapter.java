/*
 * Shows one expandable row per credit year, each holding a nested list of that year's monthly
 * records built with CreditRecordAdapter. At most one row is expanded at a time, tracked by
 * expandedPosition. A tap on a row's expand button goes through toggleExpand, which updates that
 * index and rebinds the affected rows. onBindViewHolder then redraws the status label, the arrow
 * and the nested list's visibility from the new index.
 */
package com.wallet.app.mywallet.main.credit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.entity.resmodle.GetCreditFlowRspBean;

import java.util.ArrayList;
import java.util.List;

public class CreditYearAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    class YearViewHolder extends RecyclerView.ViewHolder
    {
        private TextView yearText;
        private TextView statusText;
        private ImageView arrowIcon;
        private View expandButton;
        private RecyclerView recordRecycler;

        public YearViewHolder(@NonNull View itemView) {
            super(itemView);

            yearText = itemView.findViewById(R.id.tv_year);
            statusText = itemView.findViewById(R.id.tv_sts);
            arrowIcon = itemView.findViewById(R.id.iv_sts);
            expandButton = itemView.findViewById(R.id.bt_expand);
            recordRecycler = itemView.findViewById(R.id.recycler_view);
        }
    }

    private List<GetCreditFlowRspBean> flowList = new ArrayList<>();
    private Context context;
    /**
     * Starts at 0, so the first year opens expanded; a value of -1 means every row is collapsed.
     */
    private int expandedPosition = 0;

    public CreditYearAdapter(Context context, List<GetCreditFlowRspBean> flowList) {
        this.flowList = flowList;
        this.context = context;
    }

    /**
     * Tapping the open row collapses it, and tapping any other row moves the expansion there. For
     * example, with row 0 open, tapping row 2 sets expandedPosition to 2 and rebinds rows 0 and 2,
     * so row 0 closes and row 2 opens.
     */
    private void toggleExpand(int position)
    {
        if(position == expandedPosition)
        {
            expandedPosition = -1;
            notifyItemChanged(position);
        }
        else
        {
            int preExpandedPos = expandedPosition;
            expandedPosition = position;
            notifyItemChanged(preExpandedPos);
            notifyItemChanged(position);
        }
    }

    private void onExpandClick(int position, View v)
    {
        toggleExpand(position);
    }

    @Override
    public int getItemCount() {
        return flowList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        YearViewHolder vh = (YearViewHolder)holder;
        GetCreditFlowRspBean item = flowList.get(position);

        vh.yearText.setText(item.getYear() + "年度薪薪分");
        if(expandedPosition == position)
        {
            vh.statusText.setText("收起");
            vh.arrowIcon.setImageDrawable(context.getResources().
                    getDrawable(R.drawable.icon_credit_record_arr_up));
            vh.recordRecycler.setVisibility(View.VISIBLE);
        }
        else
        {
            vh.statusText.setText("查看更多");
            vh.arrowIcon.setImageDrawable(context.getResources().
                    getDrawable(R.drawable.icon_credit_record_arr_down));
            vh.recordRecycler.setVisibility(View.GONE);
        }
        // The listener captures the position that this row is being bound at.
        vh.expandButton.setOnClickListener(v -> onExpandClick(position, v));

        // A new layout manager and CreditRecordAdapter are created on every bind, collapsed rows
        // included, so the nested list reflects the bound year's records.
        vh.recordRecycler.setLayoutManager(new LinearLayoutManager(context));
        CreditRecordAdapter adapter = new CreditRecordAdapter(context, item.getRecordList());
        vh.recordRecycler.setAdapter(adapter);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).
                inflate(R.layout.item_credit_record_year, parent, false);
        return new YearViewHolder(v);
    }
}
