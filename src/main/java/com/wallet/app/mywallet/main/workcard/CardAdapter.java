/*
 * Lists companies by short name and reports which one the user taps. A caller supplies the list at
 * construction and registers a listener through setOnItemClick. Each bind wires a click on the
 * name text to pass the bound company bean to that listener.
 */
package com.wallet.app.mywallet.main.workcard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.entity.resmodle.CompanyListResBean;

import java.util.List;

public class CardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<CompanyListResBean.CompanyListBean> data;
    private Context mContext;
    /**
     * Read when a tap happens rather than at bind time, so setting it after rows are bound still
     * takes effect.
     */
    private OnItemClick onItemClick;

    public CardAdapter(Context context, List<CompanyListResBean.CompanyListBean> data){
        mContext = context;
        this.data = data;
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, @SuppressLint("RecyclerView") int viewType) {
        // Uses the shared simple_list_item layout, whose R.id.text view holds the company name.
        return new CardViewHolder(LayoutInflater.from(mContext).inflate(R.layout.simple_list_item,parent,false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {

        CardViewHolder thisHolder = (CardViewHolder) holder;

        // Captured by the anonymous click listener below, so each tap reports the bean bound at
        // that moment, not one looked up later by position.
        CompanyListResBean.CompanyListBean companyListBean = data.get(position);

        thisHolder.companyName.setText(companyListBean.getEntShortName());

        // The listener sits on the text view only, and each rebind replaces the previous listener
        // on a recycled row.
        thisHolder.companyName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.onItemClick(companyListBean);
            }
        });

    }

    @Override
    public int getItemCount() {
        return (data != null ? data.size() : 0);
    }

    static class CardViewHolder extends RecyclerView.ViewHolder {

        private TextView companyName;

        public CardViewHolder(@NonNull View itemView) {
            super(itemView);

            companyName = itemView.findViewById(R.id.text);

        }

    }

    /**
     * Callback receiving the tapped company bean.
     */
    public interface OnItemClick{

        void onItemClick(CompanyListResBean.CompanyListBean companyListBean);

    }

}
