/*
 * Adapter for the single-choice list in ZxxSelectSingleDialog. It shows each string as one row and
 * reports taps by position. It holds the list by reference, so when the owner changes that list,
 * the change appears after notifyDataSetChanged.
 */
package com.wallet.app.mywallet.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wallet.app.mywallet.R;

import java.util.List;

class ZxxSelectSingleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<String> datas;
    private OnAdapterItemClickListener onAdapterItemClickListener;

    public ZxxSelectSingleAdapter(Context context, List<String> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.zxx_dialog_bottom_menu_single_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder holder1 = (ItemHolder) holder;
        holder1.tvName.setText(datas.get(position));
        // Reports the position captured at bind time. The click listener must be set before any
        // row can be tapped, because it is called directly.
        holder1.tvName.setOnClickListener(v -> {
            onAdapterItemClickListener.onItemClick(position);
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return datas == null ? 0 : datas.size();
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        private TextView tvName;

        public ItemHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }

    public void setOnAdapterItemClickListener(OnAdapterItemClickListener onAdapterItemClickListener) {
        this.onAdapterItemClickListener = onAdapterItemClickListener;
    }

    public interface OnAdapterItemClickListener {
        void onItemClick(int position);
    }
}
