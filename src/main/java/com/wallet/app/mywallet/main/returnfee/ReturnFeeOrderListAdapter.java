/*
 * Lists return-fee orders, one row per ReturnFeeNameListDetail showing company name and interview
 * date. Inside each row it builds one small status line per ReturnFeeOrderDetail. The inner list
 * is rebuilt from scratch on every bind. Each line takes its text and color from the fee status,
 * and for status 1 also from comparing today with the line's ffEndDt. Taps on a row's detail
 * button go to the OrderClickListener set through setListener.
 */
package com.wallet.app.mywallet.main.returnfee;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.entity.resmodle.ReturnFeeOrderListRspBean;

import java.util.List;

import app.util.DateUtil;
import app.util.ThrottledClickListener;

public class ReturnFeeOrderListAdapter extends RecyclerView.Adapter <RecyclerView.ViewHolder >{

    private OrderClickListener listener;
    List<ReturnFeeOrderListRspBean.ReturnFeeNameListDetail> details;
    private Context context;

    public ReturnFeeOrderListAdapter(Context context, List<ReturnFeeOrderListRspBean.ReturnFeeNameListDetail> details) {
        this.context = context;
        this.details = details;
    }


    public void setListener(OrderClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // details must not be null; with no header or footer, the count is just the list size.
        return details.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ReturnFeeOrderListRspBean.ReturnFeeNameListDetail nameDetail = details.get(position);
        ReturnFeeOrderViewHolder detailHolder = (ReturnFeeOrderViewHolder) holder;
        detailHolder.entName.setText(nameDetail.getEntName());
        detailHolder.intvDt.setText(nameDetail.getIntvDt());
        // Recycled holders still contain the previous row's lines, so those are removed before the
        // current order's lines are added.
        detailHolder.detailListLayout.removeAllViews();
        for (int j = 0; j < nameDetail.getReturnFeeOrderDetailList().size(); j++) {
            ReturnFeeOrderListRspBean.ReturnFeeOrderDetail detail = nameDetail.getReturnFeeOrderDetailList().get(j);
            View detailView = createDetailView(nameDetail.getIntvDt(), detail);
            detailHolder.detailListLayout.addView(detailView);
        }
        detailHolder.detailButton.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                // setListener must be called before any detail button can be tapped, because the
                // listener is called directly. nameDetail is captured at bind time.
                listener.onItemClick(nameDetail);
            }
        });
    }

    /**
     * 生成一个详情view
     *
     * @param intvDt 面试日期
     * @param detail 详情
     */
    private View createDetailView(String intvDt, ReturnFeeOrderListRspBean.ReturnFeeOrderDetail detail) {
        // With a null root, the layout's own root layout attributes are dropped, and addView later
        // applies the LinearLayout's defaults.
        View detailView = LayoutInflater.from(context).inflate(R.layout.item_return_fee_order_list_detail, null);
        TextView days = detailView.findViewById(R.id.tv_days);
        TextView returnFee = detailView.findViewById(R.id.tv_return_fee);
        TextView sts = detailView.findViewById(R.id.tv_sts);
        days.setText("出名单日（约）：" + detail.getFfEndDt());
        // The stored amount is divided by 100 before it is shown.
        returnFee.setText("补 " + (detail.getReturnFee() / 100) + "元");
        // Placeholder text only; every branch below replaces it.
        sts.setText(detail.getReturnFeeSts() + "");
        // Status 1 splits on date. While isBeforeWithPattern reports today before ffEndDt, both
        // read as yyyy-MM-dd, the line shows in progress in green; otherwise it shows applicable
        // in blue.
        if (detail.getReturnFeeSts() == 1) {
            // 点击申请
            if (DateUtil.isBeforeWithPattern(DateUtil.today(), detail.getFfEndDt(), "yyyy-MM-dd")) {
                // 还没到日子
                sts.setText("进行中");
                sts.setTextColor(context.getResources().getColor(R.color.zxx_green_1));
            } else {
                // 可以申请
                sts.setText("可申请");
                sts.setTextColor(context.getResources().getColor(R.color.zxx_blue_3));
            }
        } else if (detail.getReturnFeeSts() == 2) {
            // 审核中
            sts.setText("审核中");
            sts.setTextColor(context.getResources().getColor(R.color.zxx_background_4));
        } else if (detail.getReturnFeeSts() == 3) {
            // 审核未通过
            sts.setText("审核未通过");
            sts.setTextColor(context.getResources().getColor(R.color.error));
        } else if (detail.getReturnFeeSts() == 4) {
            // 已发放
            sts.setText("已发放");
            sts.setTextColor(context.getResources().getColor(R.color.zxx_text_color_4));
        } else {
            // 错误
            sts.setTextColor(context.getResources().getColor(R.color.purple));
            sts.setText("返费状态异常");
        }
        return detailView;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View detailView = LayoutInflater.from(context).inflate(R.layout.item_return_fee_order_layout, parent, false);
        ReturnFeeOrderViewHolder detailHolder = new ReturnFeeOrderViewHolder(detailView);
        return detailHolder;
    }

    interface OrderClickListener {
        void onItemClick(ReturnFeeOrderListRspBean.ReturnFeeNameListDetail item);
    }

    /**
     * Holds the row's views, including the LinearLayout that receives the per-detail status lines.
     */
    static class ReturnFeeOrderViewHolder extends RecyclerView.ViewHolder {
        private TextView entName;
        private TextView intvDt;
        private Button detailButton;
        private LinearLayout detailListLayout;

        public ReturnFeeOrderViewHolder(@NonNull View itemView) {
            super(itemView);
            entName = itemView.findViewById(R.id.tv_ent_name);
            intvDt = itemView.findViewById(R.id.tv_intv_dt);
            detailButton = itemView.findViewById(R.id.bt_detail);
            detailListLayout = itemView.findViewById(R.id.ff_list_view);
        }
    }
}
