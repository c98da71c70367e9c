/*
 * Shows each company's short name as one row of a RecyclerView and reports taps back through
 * OnItemClickListener. The list passed to the constructor is kept by reference, so the owner can
 * change its contents and call notifyDataSetChanged to refresh the rows. onCreateViewHolder
 * inflates simple_list_item, and onBindViewHolder fills its text view and attaches the click
 * handler.
 */
package com.wallet.app.mywallet.main.workcard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.entity.resmodle.CompanyListResBean;

import java.util.List;

public class CompanyListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Held by reference, not copied; a null list shows zero rows through getItemCount.
     */
    private List<CompanyListResBean.CompanyListBean> companies;

    private OnItemClickListener listener;

    public CompanyListAdapter(Context context, List<CompanyListResBean.CompanyListBean> companies) {
        this.context = context;
        this.companies = companies;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates CompanyViewHolder.
        CompanyViewHolder h = (CompanyViewHolder) holder;
        final CompanyListResBean.CompanyListBean bean = companies.get(position);
        h.label.setText(bean.getEntShortName());
        // Only the label is clickable, and setOnItemClickListener has to be called before any
        // label is tapped.
        h.label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(bean);
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return companies != null ? companies.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CompanyViewHolder(LayoutInflater.from(context).inflate(R.layout.simple_list_item, parent, false));
    }

    static class CompanyViewHolder extends RecyclerView.ViewHolder {

        private TextView label;


        public CompanyViewHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.text);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(CompanyListResBean.CompanyListBean bean);
    }
}
