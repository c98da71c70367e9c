/*
 * Shows bank cards, followed by one trailing row whose buttons open AddBankActivity and, when
 * enabled, SaveMoneyQaActivity. The add row is always the last position, getItemCount() - 1, in
 * both getItemViewType and onBindViewHolder. For each card, the audit status picks the colours,
 * the backgrounds and the card image. Only status 2 loads the remote picture with Glide, while
 * statuses 1 and 3 show a local icon. The constructor's type decides whether the Q&A button is
 * shown.
 */
package com.wallet.app.mywallet.main.bank;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.entity.resmodle.GetBankCardListResBean;
import com.wallet.app.mywallet.main.savemoney.SaveMoneyQaActivity;

import java.util.List;

public class NewBankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<GetBankCardListResBean.RecordListBean> data;
    private int bankType = 0;
    private int addType = 1;
    /**
     * Only the value 1 shows the Q&A button in the add row. Any other value hides it.
     */
    private int type = 0;
    private OnItemLongClick onItemLongClick;

    public NewBankAdapter(Context context, int type, List<GetBankCardListResBean.RecordListBean> data) {
        this.mContext = context;
        this.data = data;
        this.type = type;
    }

    public void setOnItemLongClick(OnItemLongClick onItemLongClick) {
        this.onItemLongClick = onItemLongClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than 0 inflates the add row.
        if (viewType == bankType) {
            return new BackViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_bank_card_layout, parent, false));
        } else {
            return new AddViewHolder(LayoutInflater.from(mContext).inflate(R.layout.bank_add_item, parent, false));

        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The last position is the add row, matching getItemViewType.
        if (position == getItemCount() - 1) {
            ((AddViewHolder) holder).initData(mContext, type);
        } else {
            // Positions below the last map straight to list indexes, so position 0 is data.get(0).
            GetBankCardListResBean.RecordListBean recordListBean = data.get(position);
            ((BackViewHolder) holder).initData(mContext, recordListBean, onItemLongClick);
        }
    }

    @Override
    public int getItemCount() {
        if (data != null) {
            // With a null list the count is 1. Position 0 then resolves to the add row in both
            // getItemViewType and onBindViewHolder, and data is never read.
            return data.size() + 1;
        } else {
            return 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == getItemCount() - 1) {
            return addType;
        } else {
            return bankType;
        }
    }


    static class BackViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivCard;
        private TextView tvName;
        private TextView tvSts;
        private TextView tvType;
        private View bankCardItem;

        public BackViewHolder(View itemView) {
            super(itemView);
            bankCardItem = itemView.findViewById(R.id.bank_item_layout);
            ivCard = itemView.findViewById(R.id.iv_img);
            tvName = itemView.findViewById(R.id.tv_name);
            tvType = itemView.findViewById(R.id.tv_type);
            tvSts = itemView.findViewById(R.id.tv_sts);
        }


        /**
         * The card number must be non-null. A number of four or fewer characters adds no suffix,
         * and 12345678 gives 5678.
         */
        public void initData(Context context, GetBankCardListResBean.RecordListBean recordListBean, OnItemLongClick onItemLongClick) {
            StringBuilder bankInfo = new StringBuilder();
            bankInfo.append(recordListBean.getBankName());
            if (recordListBean.getBankCardNum().length() > 4)
                bankInfo.append("（尾号" + recordListBean.getBankCardNum().substring(recordListBean.getBankCardNum().length() - 4) + "）");
            tvName.setText(bankInfo.toString());
            // Statuses 1 and 3 get the same grey styling and differ only in text. With no default
            // branch, any other status keeps whatever styling and image the holder's previous
            // record set.
            switch (recordListBean.getAuditSts()) {
                case 1: {
                    tvSts.setText("审核中");
                    tvSts.setTextColor(context.getResources().getColor(R.color.zxx_text_color_4));
                    tvSts.setBackground(context.getResources().getDrawable(R.drawable.bg_card_sts_grey));
                    // Removes the highlighted border that status 2 may have left on this recycled
                    // row.
                    bankCardItem.setBackground(null);
                    tvType.setTextColor(context.getResources().getColor(R.color.zxx_blue_3));
                    tvType.setBackground(context.getResources().getDrawable(R.drawable.bg_rectangle_stroke_blue_r2));
                    // Clearing cancels any Glide load still pending for this ImageView, so a late
                    // remote image cannot overwrite the local icon set next.
                    Glide.with(context).clear(ivCard);
                    ivCard.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_bank_card_0));
                    break;
                }
                case 2: {
                    tvSts.setText("审核通过");
                    tvSts.setTextColor(context.getResources().getColor(R.color.white));
                    tvSts.setBackground(context.getResources().getDrawable(R.drawable.bg_card_sts_blue));
                    // Only approved cards get the green-bordered row background.
                    bankCardItem.setBackground(context.getResources().getDrawable(R.drawable.bg_rectangle_stroke_green_r8));

                    tvType.setTextColor(context.getResources().getColor(R.color.white));
                    tvType.setBackground(context.getResources().getDrawable(R.drawable.bg_rectangle_solid_green_r2));
                    // The same icon serves as placeholder and as error image.
                    // DiskCacheStrategy.RESOURCE caches the decoded, transformed result on disk
                    // rather than the original download.
                    Glide.with(context)
                            .load(recordListBean.getPicUrl())
                            .placeholder(R.mipmap.icon_bank_card_1)
                            .error(R.mipmap.icon_bank_card_1)
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .into(ivCard);
                    break;
                }
                case 3: {
                    tvSts.setText("审核失败");
                    tvSts.setTextColor(context.getResources().getColor(R.color.zxx_text_color_4));
                    tvSts.setBackground(context.getResources().getDrawable(R.drawable.bg_card_sts_grey));
                    bankCardItem.setBackground(null);
                    tvType.setTextColor(context.getResources().getColor(R.color.zxx_blue_3));
                    tvType.setBackground(context.getResources().getDrawable(R.drawable.bg_rectangle_stroke_blue_r2));
                    Glide.with(context).clear(ivCard);
                    ivCard.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_bank_card_0));
                    break;
                }
            }
            // Returning true consumes the long press. The listener is captured at bind time
            // without a null check, so setOnItemLongClick must be set before rows bind.
            bankCardItem.setOnLongClickListener(v -> {
                onItemLongClick.onItemLongClick(recordListBean);
                return true;
            });
        }
    }


    static class AddViewHolder extends RecyclerView.ViewHolder {
        private View addView;
        private View add;
        private View qa;

        public AddViewHolder(View itemView) {
            super(itemView);
            addView = itemView.findViewById(R.id.add_layout);
            add = itemView.findViewById(R.id.bt_add);
            qa = itemView.findViewById(R.id.bt_qa);
        }

        public void initData(Context context, int type) {
            if (type == 1) {
                qa.setVisibility(View.VISIBLE);
            } else {
                qa.setVisibility(View.GONE);
            }
            // Starts AddBankActivity directly with the adapter's Context, with no callback to the
            // host.
            add.setOnClickListener(v -> {
                context.startActivity(new Intent(context, AddBankActivity.class));
            });
            // The listener is attached even when qa is hidden, but it can only fire when type is
            // 1.
            qa.setOnClickListener(v -> {
                context.startActivity(new Intent(context, SaveMoneyQaActivity.class));
            });
        }
    }

    /**
     * Receives the long-pressed card's record. There is no add-row interface, because that row
     * starts its activities itself.
     */
    interface OnItemLongClick {
        void onItemLongClick(GetBankCardListResBean.RecordListBean recordListBean);
    }
}
