/*
 * Shows a list of return-fee records, one row per record, followed by one footer row for reaching
 * support by phone. Each record row shows company, interview date, fee amount and a button whose
 * text and enabled state follow the record's status. A second button opens DetailActivity for that
 * record. Apply taps and phone taps go to the ApplyClickListener supplied by the host. The shared
 * canApply flag is set at construction and can be changed later through setCanApply, which rebinds
 * every row.
 */
package com.wallet.app.mywallet.main.returnfee;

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

import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.entity.resmodle.GetReturnFeeDetailRseBean;
import com.wallet.app.mywallet.main.detail.DetailActivity;

import java.util.List;

import app.util.DateUtil;

public class ReturnFeeDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Shared by all rows. When true, a status-1 row offers an immediate apply; otherwise the row
     * shows the date built from serverTime. The flag is also handed to the listener on each apply
     * tap.
     */
    private boolean canApply = false;
    /**
     * Time passed in by the host and formatted as month and day; it is only read for status-1 rows
     * while canApply is false.
     */
    private long serverTime = 0;
    List<GetReturnFeeDetailRseBean.RecordsBean> records;
    private ApplyClickListener applyListener;
    private Context context;
    /**
     * telViewType marks the extra footer position, which equals records.size().
     */
    private int normalViewType = 0;
    private int telViewType = 1;

    public ReturnFeeDetailAdapter(Context context, List<GetReturnFeeDetailRseBean.RecordsBean> records, long serverTime, boolean canApply) {
        this.context = context;
        this.records = records;
        this.serverTime = serverTime;
        this.canApply = canApply;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer sits one past the last record. With 3 records, positions 0 to 2 are records
        // and position 3 is the phone row.
        if (position == records.size()) {
            return telViewType;
        } else {
            return normalViewType;
        }
    }

    public void setApplyListener(ApplyClickListener applyListener) {
        this.applyListener = applyListener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Must agree with getItemViewType, otherwise the cast to TelViewHolder fails.
        if (position == records.size()) {
            ((TelViewHolder) holder).telText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTelClick(v);
                }
            });
        } else {
            GetReturnFeeDetailRseBean.RecordsBean bean = records.get(position);
            DetailViewHolder viewHolder = (DetailViewHolder) holder;
            viewHolder.entName.setText(bean.getEntName());
            String date = DateUtil.toChineseDateFull(bean.getIntvDt());
            viewHolder.intvDt.setText(date + "面试");
            // The stored amount is divided by 100 before it is shown.
            viewHolder.returnFee.setText(bean.getReturnFee() / 100 + "");
            // Both branches set visibility because a recycled holder keeps the previous row's
            // state.
            if (bean.getTaxStrShow() == 2) {
                viewHolder.tipText.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tipText.setVisibility(View.GONE);
            }
            viewHolder.tipText.setText(bean.getTaxStr());
            // Every status branch sets the enabled state, the button text and errorText, so a
            // recycled holder never shows a stale status. Only status 1 leaves the button enabled.
            if (bean.getReturnFeeSts() == 1) {
                viewHolder.applyButton.setEnabled(true);
                if (canApply) {
                    viewHolder.applyButton.setText("点击申请领取");
                } else {
                    String nextFireDate = DateUtil.formatMonthDay(serverTime);
                    viewHolder.applyButton.setText(nextFireDate + "可申请（必须在职）");
                }
                viewHolder.errorText.setText("如有请假、旷工等情况下，补贴将延迟发放");
            } else if (bean.getReturnFeeSts() == 2) {
                viewHolder.applyButton.setEnabled(false);
                viewHolder.applyButton.setText("审核中");
                viewHolder.errorText.setText("预计审核通过后7-14天到账");
            } else if (bean.getReturnFeeSts() == 3) {
                viewHolder.applyButton.setEnabled(false);
                viewHolder.applyButton.setText("审核未通过");
                // Rejected records hide the tax hint even when taxStrShow asked for it, overriding
                // the choice made above.
                viewHolder.tipText.setVisibility(View.GONE);
                viewHolder.errorText.setText("审核未通过，如有疑问请联系客服或经纪人");
            } else if (bean.getReturnFeeSts() == 4) {
                viewHolder.applyButton.setEnabled(false);
                viewHolder.applyButton.setText("已发放");
                viewHolder.errorText.setText("如有请假、旷工等情况下，补贴将延迟发放");
            } else {
                viewHolder.applyButton.setEnabled(false);
                viewHolder.applyButton.setText("返费状态异常");
                viewHolder.errorText.setText("如有请假、旷工等情况下，补贴将延迟发放");
            }

            if (bean.getPaidRecordShow() == 2) {
                viewHolder.recordButton.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the button's space, so the row layout stays the
                // same whether or not the button shows.
                viewHolder.recordButton.setVisibility(View.INVISIBLE);
            }

            // Listeners are reattached on every bind so that they capture the bean for this
            // position, not one from the recycled row.
            viewHolder.recordButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onDetailClick(bean, v);
                }
            });
            viewHolder.applyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onApplyClick(bean, v);
                }
            });

        }
    }

    private void onTelClick(View v) {
        // setApplyListener must have been called before the footer can be tapped, since the call
        // goes straight to the listener.
        applyListener.onTelClick();
    }

    private void onDetailClick(GetReturnFeeDetailRseBean.RecordsBean bean, View v) {
        Intent intent = new Intent(context, DetailActivity.class);
        // DetailActivity receives the record's return-fee id under the key "id".
        intent.putExtra("id", bean.getRcrtOrderReturnFeeId());
        context.startActivity(intent);
    }

    private void onApplyClick(GetReturnFeeDetailRseBean.RecordsBean bean, View v) {
        if (applyListener != null) {
            applyListener.onApply(bean, canApply);
        }
    }

    public void setCanApply(boolean canApply) {
        this.canApply = canApply;
        // Rebinds all rows so that status-1 buttons switch between the apply text and the date
        // text.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields 0 items, so the footer never appears alone. Otherwise one
        // extra position holds the footer, so 5 records give 6 items.
        return records != null && records.size() > 0 ? records.size() + 1 : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == telViewType) {
            View detailView = LayoutInflater.from(context).inflate(R.layout.item_return_fee_tel_layout, parent, false);
            TelViewHolder holder = new TelViewHolder(detailView);
            return holder;
        }
        View detailView = LayoutInflater.from(context).inflate(R.layout.item_return_fee_layout, parent, false);
        DetailViewHolder holder = new DetailViewHolder(detailView);
        return holder;
    }

    interface ApplyClickListener {
        void onApply(GetReturnFeeDetailRseBean.RecordsBean item, boolean canApply);

        void onTelClick();
    }

    static
    class DetailViewHolder extends RecyclerView.ViewHolder {
        private TextView entName;
        private TextView intvDt;
        private TextView returnFee;
        private Button applyButton;
        private TextView errorText;
        private TextView tipText;
        private TextView recordButton;

        public DetailViewHolder(@NonNull View itemView) {
            super(itemView);
            entName = itemView.findViewById(R.id.tv_ent_name);
            intvDt = itemView.findViewById(R.id.tv_intv_dt);
            returnFee = itemView.findViewById(R.id.tv_return_fee);
            applyButton = itemView.findViewById(R.id.bt_apply);
            errorText = itemView.findViewById(R.id.tv_error);
            tipText = itemView.findViewById(R.id.tv_tip);
            recordButton = itemView.findViewById(R.id.bt_record);
        }
    }

    static
    class TelViewHolder extends RecyclerView.ViewHolder {
        private TextView telText;

        public TelViewHolder(@NonNull View telView) {
            super(telView);
            telText = telView.findViewById(R.id.tel_layout);
            telText.setText(Html.fromHtml("<u>400 0000 000<u/>"));
        }
    }
}
