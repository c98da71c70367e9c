/*
 * Shows overdue entries in a RecyclerView: each row displays an item's pay name and pay rate, and
 * its pay button reports the row position and the item's pay type to a listener set by the caller.
 * The constructor keeps a reference to the caller's list, so rows show that list's contents as
 * they are at bind time, and a null list gives zero rows.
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

/**
 * 逾期列表
 */
class OverdueListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<GetOverdueListRspBean.GetOverdueListDetail> datas;

    public OverdueListAdapter(Context context, List<GetOverdueListRspBean.GetOverdueListDetail> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same item layout, so viewType is not consulted; inflating with
        // attachToRoot false leaves adding the view to RecyclerView.
        return new OverdueListAdapter.ItemHoler(LayoutInflater.from(context).inflate(R.layout.item_xxf_overdue_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This cast holds because onCreateViewHolder creates only ItemHoler instances.
        OverdueListAdapter.ItemHoler holer = (OverdueListAdapter.ItemHoler) holder;
        final GetOverdueListRspBean.GetOverdueListDetail get = datas.get(position);
        holer.tvTitle.setText(get.getPayName());
        holer.tvPayRate.setText(get.getPayRate());
        // The listener field is read when the button is clicked, not when the row is bound, so
        // setOnItemClickListener can be called after the adapter is attached. The position passed
        // is the one captured when this row was last bound.
        holer.btPay.setOnClickListener(v -> onItemClickListener.onItemClick(position, get.getPayTyp()));


    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        public void onItemClick(int position, int payType);
    }

    class ItemHoler extends RecyclerView.ViewHolder {

        private TextView tvTitle, tvPayRate;
        private Button btPay;

        public ItemHoler(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvPayRate = itemView.findViewById(R.id.tv_pay_rate);
            btPay = itemView.findViewById(R.id.bt_pay);
        }
    }

}
