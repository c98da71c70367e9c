/*
 * Binds trade records into list rows and adds one footer row after them. The record list is the
 * caller's own instance and is read live on every count and bind, so the caller must call
 * notifyDataSetChanged after changing it. getItemCount, getItemViewType and onCreateViewHolder
 * agree that the position equal to the list size is the footer (type 0) and every lower position
 * is a record row (type 1). Tapping a row's content view opens ShowDetailActivity for that record.
 */
package com.wallet.app.mywallet.main.detail;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.entity.resmodle.GetUserTradeListResBean;
import com.wallet.app.mywallet.utils.AppUpdater;

import java.util.List;

public class DetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<GetUserTradeListResBean.RecordListBean> records;

    public DetailAdapter(Context context, List<GetUserTradeListResBean.RecordListBean> list) {
        this.context = context;
        records = list;
    }


    /**
     * Passes only the record id, under the "recordId" extra that ShowDetailActivity reads to fetch
     * the full record.
     */
    private void openDetail(GetUserTradeListResBean.RecordListBean record, View view){
        Intent intent = new Intent(context, ShowDetailActivity.class);
        intent.putExtra("recordId", record.getRecordID());
        context.startActivity(intent);
    }


    @Override
    public int getItemCount() {
        // A null or empty list gives no rows at all, not even the footer. Otherwise there is one
        // extra row for the footer: for example, 3 records give 4 rows, with the footer at
        // position 3.
        return records != null && records.size() > 0 ? records.size() + 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == records.size()) {
            return 0;//last item
        } else {
            return 1;//normal
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The footer position equals records.size() and holds no data, so only record positions
        // are bound.
        if (position < records.size()) {
            ItemViewHolder viewHolder = (ItemViewHolder)holder;
            GetUserTradeListResBean.RecordListBean recordsBean = records.get(position);
            // Only the top row shows the first-item view. It is hidden on every other row because
            // recycled holders keep their old visibility.
            if(position == 0) {
                viewHolder.firstItemView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.firstItemView.setVisibility(View.GONE);
            }
            // Trade types 1, 2, 5 and 6 build the title from enterprise name, month and a type
            // label. Type 4 leaves out the month, and any other type gets the fallback label.
            if (recordsBean.getTradeType() == 1) {
                viewHolder.titleText.setText(recordsBean.getEnterpriseName() + recordsBean.getMonth() + " 周薪");
            } else if (recordsBean.getTradeType() == 2) {
                viewHolder.titleText.setText(recordsBean.getEnterpriseName() + recordsBean.getMonth() + " 月薪");
            } else if (recordsBean.getTradeType() == 4) {
                viewHolder.titleText.setText(recordsBean.getEnterpriseName() + " 剩余补贴");
            }else if (recordsBean.getTradeType() == 5) {
                viewHolder.titleText.setText(recordsBean.getEnterpriseName() + recordsBean.getMonth() + " 补贴");
            } else if (recordsBean.getTradeType() == 6) {
                viewHolder.titleText.setText(recordsBean.getEnterpriseName() + recordsBean.getMonth() + " （新）会员补贴");
            } else {
                viewHolder.titleText.setText(recordsBean.getEnterpriseName() + recordsBean.getMonth() + " 其他");
            }
            viewHolder.messageText.setText("预计到账时间：" + recordsBean.getEstimateTime());
            double money = recordsBean.getAmount();
            // The amount is divided by 100 before formatting, e.g. 12345 becomes 123.45.
            double moneyShow = money/100;
            viewHolder.moneyText.setText(AppUpdater.formatPrice(moneyShow));
            // The listener is reassigned on each bind, so a recycled holder opens the record it
            // now shows.
            viewHolder.contentView.setOnClickListener((v) -> {
                openDetail(recordsBean, v);
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
           return new FooterViewHolder(LayoutInflater.from(context).inflate(R.layout.last_item_layout, parent, false));
        } else {
            return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.detail_item_layout, parent, false));
        }
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {

        private TextView titleText;
        private TextView messageText;
        private TextView moneyText;

        private View contentView;

        private View firstItemView;
        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            firstItemView = itemView.findViewById(R.id.first_item_view);
            contentView = itemView.findViewById(R.id.item_view);
            titleText = itemView.findViewById(R.id.title);
            messageText = itemView.findViewById(R.id.message);
            moneyText = itemView.findViewById(R.id.money_text);
        }
    }

    static class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

}
