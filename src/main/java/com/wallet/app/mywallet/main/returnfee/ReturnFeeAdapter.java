/*
 * Lists return-fee records as cards, followed by one extra row that shows an underlined contact
 * number. Row count, view type and binding all compare the position with data.size(): that index
 * is the contact row and every lower index is a record. Each card's button text and enabled state
 * come from the record's status code and from canApply, which refreshData can change later. Taps
 * go to OnApplyClickListener, except the record button, which opens DetailActivity directly.
 */
package com.wallet.app.mywallet.main.returnfee;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DateUtil;
import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.entity.resmodle.GetReturnFeeDetailRseBean;
import com.wallet.app.mywallet.main.detail.DetailActivity;

import java.util.List;

/**
 * 首页返费列表
 */
public class ReturnFeeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    List<GetReturnFeeDetailRseBean.RecordsBean> data;
    /**
     * Whether applying is open now. It is read when a row is bound, for the button text, and again
     * when the button is tapped.
     */
    private boolean canApply = false;
    /**
     * Time passed to DateUtil.formatMonthDay to show when applying opens, used only while canApply
     * is false.
     */
    private long tdTime = 0;

    public ReturnFeeAdapter(Context context, List<GetReturnFeeDetailRseBean.RecordsBean> data, long tdTime, boolean canApply) {
        this.context = context;
        this.data = data;
        this.tdTime = tdTime;
        this.canApply = canApply;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == telType) {
            return new TelViewHolder(LayoutInflater.from(context).inflate(R.layout.item_return_fee_tel_layout, parent, false));
        } else {
            return new ReturnFeeViewHolder(LayoutInflater.from(context).inflate(R.layout.item_return_fee_layout, parent, false));
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Matches getItemViewType: the index one past the last record is the contact row, so the
        // holder here is always a TelViewHolder.
        if (position == data.size()) {
            TelViewHolder radiusLayoutViewHolder = (TelViewHolder) holder;
            radiusLayoutViewHolder.telView.setOnClickListener(v -> onApplyClickListener.onCall());
        } else {
            GetReturnFeeDetailRseBean.RecordsBean recordsBean = data.get(position);
            ReturnFeeViewHolder returnFeeViewHolder = (ReturnFeeViewHolder) holder;
            returnFeeViewHolder.tvEntName.setText(recordsBean.getEntName());
            String intvDt = DateUtil.toChineseDateFull(recordsBean.getIntvDt());

            returnFeeViewHolder.tvIntvDt.setText(intvDt + "面试");
            returnFeeViewHolder.tvReturnFee.setText((recordsBean.getReturnFee() / 100) + "");

            // The tip shows only when taxStrShow equals 2. A status-3 record hides it again below,
            // whatever that flag says.
            returnFeeViewHolder.tvTip.setVisibility(recordsBean.getTaxStrShow() == 2 ? View.VISIBLE : View.GONE);
            returnFeeViewHolder.tvTip.setText(recordsBean.getTaxStr());

            // Only status 1 leaves the button enabled. Statuses 2, 3 and 4, and any other value,
            // disable it and set a matching label and note.
            if (recordsBean.getReturnFeeSts() == 1) {//1-未申请 2：已申请（审核中） 3：审核失败 4：发放成功（已收款）
                returnFeeViewHolder.btApply.setEnabled(true);
                // With canApply, status 1 shows the apply label. Without it, the label shows the
                // month and day from tdTime plus a note. The button stays enabled in both cases,
                // so the listener still gets the tap, with canApply false.
                if (canApply) {
                    returnFeeViewHolder.btApply.setText("点击申请领取");
                } else {
                    String tdDate = DateUtil.formatMonthDay(tdTime);
                    returnFeeViewHolder.btApply.setText(tdDate + "可申请（必须在职）");
                }
                returnFeeViewHolder.tvError.setText("如有请假、旷工等情况下，补贴将延迟发放");
            } else if (recordsBean.getReturnFeeSts() == 2) {
                returnFeeViewHolder.btApply.setEnabled(false);
                returnFeeViewHolder.btApply.setText("审核中");
                returnFeeViewHolder.tvError.setText("预计审核通过后7-14天到账");
            } else if (recordsBean.getReturnFeeSts() == 3) {
                returnFeeViewHolder.btApply.setEnabled(false);
                returnFeeViewHolder.btApply.setText("审核未通过");
                returnFeeViewHolder.tvTip.setVisibility(View.GONE);
                returnFeeViewHolder.tvError.setText("审核未通过，如有疑问请联系客服或经纪人");
            } else if (recordsBean.getReturnFeeSts() == 4) {
                returnFeeViewHolder.btApply.setEnabled(false);
                returnFeeViewHolder.btApply.setText("已发放");
                returnFeeViewHolder.tvError.setText("如有请假、旷工等情况下，补贴将延迟发放");
            } else {
                returnFeeViewHolder.btApply.setEnabled(false);
                returnFeeViewHolder.btApply.setText("返费状态异常");
                returnFeeViewHolder.tvError.setText("如有请假、旷工等情况下，补贴将延迟发放");
            }

            if (recordsBean.getPaidRecordShow() == 2) {//2展示，其余不展示
                returnFeeViewHolder.btRecord.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the button's space, so the card layout does not
                // shift from one record to the next.
                returnFeeViewHolder.btRecord.setVisibility(View.INVISIBLE);
            }

            // Each bind replaces the previous listener, so a recycled holder opens the record it
            // now shows. The record's id is passed to DetailActivity under the extra key "id".
            returnFeeViewHolder.btRecord.setOnClickListener(v -> {
                Intent intent = new Intent(context, DetailActivity.class);
                intent.putExtra("id", recordsBean.getRcrtOrderReturnFeeId());
                context.startActivity(intent);
            });

            returnFeeViewHolder.btApply.setOnClickListener(v -> {
                if (onApplyClickListener != null) {
                    // The lambda reads the canApply field when the button is tapped, so after
                    // refreshData the listener sees the new value.
                    onApplyClickListener.onApplyReturnFee(recordsBean, canApply);
                }
            });
        }
    }

    /**
     * Stores the new flag and rebinds every row, so the status-1 buttons switch between the apply
     * text and the date text.
     */
    public void refreshData(boolean canApply) {
        this.canApply = canApply;
        notifyDataSetChanged();
    }

    // 最后一条展示客服电话布局，其余为返费布局
    private int telType = 1;
    private int ffType = 0;

    @Override
    public int getItemViewType(int position) {
        if (position == data.size()) {
            return telType;
        }
        return ffType;
    }

    @Override
    public int getItemCount() {
        // For example, 3 records give 4 rows: positions 0 to 2 are records and position 3 is the
        // contact row. A null or empty list gives 0 rows, so the contact row never appears on its
        // own.
        return data != null && data.size() > 0 ? data.size() + 1 : 0;
    }

    /**
     * Set through setOnApplyClickListener. The apply button checks it for null before calling it.
     */
    private OnApplyClickListener onApplyClickListener;

    public void setOnApplyClickListener(OnApplyClickListener onApplyClickListener) {
        this.onApplyClickListener = onApplyClickListener;
    }

    interface OnApplyClickListener {
        void onApplyReturnFee(GetReturnFeeDetailRseBean.RecordsBean recordsBean, boolean canApply);

        void onCall();
    }

    static class ReturnFeeViewHolder extends RecyclerView.ViewHolder {
        private TextView tvEntName;
        private TextView tvIntvDt;
        private TextView tvReturnFee;
        private TextView tvError;
        private Button btApply;
        private TextView btRecord;
        private TextView tvTip;

        public ReturnFeeViewHolder(View itemView) {
            super(itemView);
            tvEntName = itemView.findViewById(R.id.tv_ent_name);
            tvIntvDt = itemView.findViewById(R.id.tv_intv_dt);
            tvReturnFee = itemView.findViewById(R.id.tv_return_fee);
            btApply = itemView.findViewById(R.id.bt_apply);
            tvError = itemView.findViewById(R.id.tv_error);
            tvTip = itemView.findViewById(R.id.tv_tip);
            btRecord = itemView.findViewById(R.id.bt_record);
        }
    }

    static class TelViewHolder extends RecyclerView.ViewHolder {
        private TextView telView;

        public TelViewHolder(View itemView) {
            super(itemView);
            telView = itemView.findViewById(R.id.tel_layout);
            // Html.fromHtml renders the number with underline markup.
            telView.setText(Html.fromHtml("<u>400 0000 000<u/>"));
        }
    }
}
