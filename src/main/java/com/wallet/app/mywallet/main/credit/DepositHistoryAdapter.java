/*
 * Inflates deposit-history rows from item_xxf_deposit_history_layout for DeposittHistoryActivity.
 * getItemCount returns a fixed 10 regardless of the items list, and onBindViewHolder writes
 * nothing, so each row shows the layout exactly as inflated.
 */
package com.wallet.app.mywallet.main.credit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wallet.app.mywallet.R;

import java.util.List;

class DepositHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<String> items;
    private Context context;

    public DepositHistoryAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    class DepositHistoryViewHolder extends RecyclerView.ViewHolder
    {

        /**
         * The holder keeps no view references; it only wraps the inflated row.
         */
        public DepositHistoryViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_xxf_deposit_history_layout, parent, false);
        return new DepositHistoryViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 10;
    }
}
