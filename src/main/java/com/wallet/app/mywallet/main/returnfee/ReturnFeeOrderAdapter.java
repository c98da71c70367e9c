/*
 * Lists return-fee orders, one card per company and interview date, with one inflated sub-row per
 * fee stage inside each card. Binding rebuilds a card's sub-rows from its stage list. Each sub-row
 * is labelled and coloured by its status code, and stages not yet applied for are also split by
 * comparing today with the stage's end date. The detail button passes the whole order to
 * OnDetailClickListener.
 */
package com.wallet.app.mywallet.main.returnfee;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ThrottledClickListener;
import app.util.DateUtil;
import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.entity.resmodle.ReturnFeeOrderListRspBean;

import java.util.List;

/**
 * 首页返费订单
 */
public class ReturnFeeOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    List<ReturnFeeOrderListRspBean.ReturnFeeNameListDetail> data;

    public ReturnFeeOrderAdapter(Context context, List<ReturnFeeOrderListRspBean.ReturnFeeNameListDetail> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ReturnFeeViewHolder(LayoutInflater.from(context).inflate(R.layout.item_return_fee_order_layout, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ReturnFeeOrderListRspBean.ReturnFeeNameListDetail recordsBean = data.get(position);
        ReturnFeeViewHolder returnFeeViewHolder = (ReturnFeeViewHolder) holder;
        returnFeeViewHolder.tvEntName.setText(recordsBean.getEntName());
        returnFeeViewHolder.tvIntvDt.setText(recordsBean.getIntvDt());

        // Holders are recycled, so the sub-rows left from the previously bound order are removed
        // before the new ones are added. Without this, rows from different orders would pile up in
        // one card.
        returnFeeViewHolder.ffListView.removeAllViews();
        // getReturnFeeOrderDetailList must not be null. An empty list leaves the card with no
        // sub-rows.
        for (int i = 0; i < recordsBean.getReturnFeeOrderDetailList().size(); i++) {
            returnFeeViewHolder.ffListView.addView(addFfView(recordsBean.getIntvDt(), recordsBean.getReturnFeeOrderDetailList().get(i)));
        }

        returnFeeViewHolder.btDetail.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                // onDetailClickListener must already be set. ThrottledClickListener filters out
                // repeated taps.
                onDetailClickListener.onDetail(recordsBean);
            }
        });
    }

    private View addFfView(String intvDt, ReturnFeeOrderListRspBean.ReturnFeeOrderDetail detail) {
        // Inflated with a null parent, so the layout_* attributes on the sub-row's root are
        // ignored. The LinearLayout applies its default layout params when the view is added.
        View ffView = LayoutInflater.from(context).inflate(R.layout.item_return_fee_order_list_detail, null);
        TextView tvDays = ffView.findViewById(R.id.tv_days);
        TextView tvReturnFee = ffView.findViewById(R.id.tv_return_fee);
        TextView tvSts = ffView.findViewById(R.id.tv_sts);
        tvDays.setText("出名单日（约）：" + detail.getFfEndDt());
        tvReturnFee.setText("补 " + (detail.getReturnFee() / 100) + "元");
        tvSts.setText(detail.getReturnFeeSts() + "");

        if (detail.getReturnFeeSts() == 1) {//1-未申请 2：已申请（审核中） 3：审核失败 4：发放成功（已收款）
            // Status 1 is split by date. If DateUtil reports today as before the stage end date,
            // using the yyyy-MM-dd pattern, the stage shows as in progress in green. Otherwise it
            // shows as open for application in blue.
            if (DateUtil.isBeforeWithPattern(DateUtil.today(), detail.getFfEndDt(), "yyyy-MM-dd")) {
                tvSts.setText("进行中");
                tvSts.setTextColor(context.getResources().getColor(R.color.zxx_green_1));
            } else {
                tvSts.setText("可申请");
                tvSts.setTextColor(context.getResources().getColor(R.color.zxx_blue_3));
            }
        } else if (detail.getReturnFeeSts() == 2) {
            tvSts.setText("审核中");
            tvSts.setTextColor(context.getResources().getColor(R.color.zxx_background_4));
        } else if (detail.getReturnFeeSts() == 3) {
            tvSts.setText("审核未通过");
            tvSts.setTextColor(context.getResources().getColor(R.color.error));
        } else if (detail.getReturnFeeSts() == 4) {
            tvSts.setText("已发放");
            tvSts.setTextColor(context.getResources().getColor(R.color.zxx_text_color_4));
        } else {
            tvSts.setTextColor(context.getResources().getColor(R.color.purple));
            tvSts.setText("返费状态异常");
        }
        return ffView;
    }

    @Override
    public int getItemCount() {
        // data must be non-null here, because a null list throws.
        return data.size();
    }

    /**
     * Keeps the card's views, including the LinearLayout that holds the per-stage sub-rows.
     */
    static class ReturnFeeViewHolder extends RecyclerView.ViewHolder {
        private TextView tvEntName;
        private TextView tvIntvDt;
        private Button btDetail;
        private LinearLayout ffListView;

        public ReturnFeeViewHolder(View itemView) {
            super(itemView);
            tvEntName = itemView.findViewById(R.id.tv_ent_name);
            tvIntvDt = itemView.findViewById(R.id.tv_intv_dt);
            btDetail = itemView.findViewById(R.id.bt_detail);
            ffListView = itemView.findViewById(R.id.ff_list_view);

        }
    }

    private OnDetailClickListener onDetailClickListener;

    public void setOnDetailClickListener(OnDetailClickListener onDetailClickListener) {
        this.onDetailClickListener = onDetailClickListener;
    }

    /**
     * Receives the full order of the card whose detail button was tapped.
     */
    interface OnDetailClickListener {
        void onDetail(ReturnFeeOrderListRspBean.ReturnFeeNameListDetail returnFeeNameListDetail);
    }
}
