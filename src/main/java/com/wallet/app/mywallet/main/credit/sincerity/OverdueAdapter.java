/*
 * Binds overdue payment entries into a RecyclerView, with each row showing a name, a rate and a
 * pay button. The list is kept by reference, so the owner changes it in place and then calls
 * notifyDataSetChanged. A pay tap reports the row position and that entry's pay type to the
 * listener set through setOnPayClickListener.
 */
package com.wallet.app.mywallet.main.credit.sincerity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.entity.resmodle.GetOverdueListRspBean;

import java.util.List;

class OverdueAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<GetOverdueListRspBean.GetOverdueListDetail> items;
    /**
     * Must be set before any pay button is tapped, because onPayButtonClick calls it directly.
     */
    private OnPayClickListener clickListener;

    public OverdueAdapter(Context context, List<GetOverdueListRspBean.GetOverdueListDetail> items) {
        this.context = context;
        this.items = items;
    }

    private void onPayButtonClick(int position, GetOverdueListRspBean.GetOverdueListDetail sincerityItem, View view) {
        clickListener.onPayClick(position, sincerityItem.getPayTyp());
    }

    public void setOnPayClickListener(OnPayClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OverdueViewHolder(LayoutInflater.from(context).inflate(R.layout.item_xxf_overdue_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates OverdueViewHolder instances.
        OverdueViewHolder viewHolder = (OverdueViewHolder) holder;
        GetOverdueListRspBean.GetOverdueListDetail item = items.get(position);
        viewHolder.nameView.setText(item.getPayName());
        viewHolder.rateView.setText(item.getPayRate());
        // The lambda captures the position and entry at bind time. Each rebind replaces the
        // listener, so a recycled row reports the entry it currently shows.
        viewHolder.payButton.setOnClickListener(view -> onPayButtonClick(position, item, view));
    }

    class OverdueViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView, rateView;
        private Button payButton;

        public OverdueViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_title);
            rateView = itemView.findViewById(R.id.tv_pay_rate);
            payButton = itemView.findViewById(R.id.bt_pay);
        }
    }

    /**
     * Receives the tapped row's adapter position and the pay type read from that row's entry.
     */
    public interface OnPayClickListener {
        void onPayClick(int position, int payType);
    }
}
