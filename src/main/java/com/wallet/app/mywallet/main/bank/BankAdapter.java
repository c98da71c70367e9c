/*
 * Lists a user's bank cards in a RecyclerView, followed by one trailing add-card row. The position
 * equal to data.size() marks the add row in both getItemViewType and onBindViewHolder, so the
 * created holder always matches the cast at bind time. A card row shows the bank name, the card
 * number's last four characters, an optional image and an audit-status badge. A long press passes
 * the record to OnItemLongClick, and the add button calls OnItemClick.onAddNewCard.
 */
package com.wallet.app.mywallet.main.bank;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import image.ImageLoader;
import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.entity.resmodle.GetBankCardListResBean;

import java.util.List;

public class BankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<GetBankCardListResBean.RecordListBean> data;
    /**
     * View type codes are 0 for a card row and 1 for the add row. onCreateViewHolder tests only
     * for bankType, so any other value inflates the add layout.
     */
    private int bankType = 0;
    private int addType = 1;
    private OnItemClick onItemClick;
    private OnItemLongClick onItemLongClick;

    public BankAdapter(Context context, List<GetBankCardListResBean.RecordListBean> data) {
        this.mContext = context;
        this.data = data;
    }

    public void setOnItemLongClick(OnItemLongClick onItemLongClick) {
        this.onItemLongClick = onItemLongClick;
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == bankType) {
            return new BackViewHolder(LayoutInflater.from(mContext).inflate(R.layout.bank_item, parent, false));
        } else {
            return new AddViewHolder(LayoutInflater.from(mContext).inflate(R.layout.bank_add_item, parent, false));

        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // With three cards, positions 0 to 2 bind records and position 3 binds the add row. The
        // test must stay identical to the one in getItemViewType, or a holder is cast to the wrong
        // class.
        if (position == data.size()) {
            ((AddViewHolder) holder).initData(mContext, onItemClick);
        } else {
            GetBankCardListResBean.RecordListBean recordListBean = data.get(position);
            ((BackViewHolder) holder).initData(mContext, recordListBean, onItemLongClick);
        }
    }

    @Override
    public int getItemCount() {
        // The extra slot is the add row. A null list gives a count of 1.
        if (data != null) {
            return data.size() + 1;
        } else {
            return 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Calls data.size() directly, so unlike getItemCount this path needs a non-null list.
        if (position == data.size()) {
            return addType;
        } else {
            return bankType;
        }
    }


    static class BackViewHolder extends RecyclerView.ViewHolder {
        private ImageView bankCardImageView;
        private TextView bankText;
        private TextView bankStatus;
        private TextView bankType;
        private View bankCardItem;

        public BackViewHolder(View itemView) {
            super(itemView);
            bankCardItem = itemView.findViewById(R.id.bank_item_layout);
            bankCardImageView = itemView.findViewById(R.id.bank_image);
            bankText = itemView.findViewById(R.id.bank_text);
            bankStatus = itemView.findViewById(R.id.bank_status);
            bankType = itemView.findViewById(R.id.bank_type);
        }


        /**
         * The label is the bank name plus a suffix holding the card number's last four characters.
         * The suffix appears only when the number is longer than four. For example, 12345678 gives
         * 5678, and 1234 gives no suffix. The card number must be non-null.
         */
        public void initData(Context context, GetBankCardListResBean.RecordListBean recordListBean, OnItemLongClick onItemLongClick) {
            StringBuilder bankInfo = new StringBuilder();
            bankInfo.append(recordListBean.getBankName());
            // With an empty picUrl, no load is made and the ImageView keeps whatever a recycled
            // holder showed before.
            if (!TextUtils.isEmpty(recordListBean.getPicUrl()))
                ImageLoader.load(context, recordListBean.getPicUrl(), bankCardImageView);
            if (recordListBean.getBankCardNum().length() > 4)
                bankInfo.append("（尾号" + recordListBean.getBankCardNum().substring(recordListBean.getBankCardNum().length() - 4) + "）");
            bankText.setText(bankInfo.toString());
            // Statuses 1, 2 and 3 each set the text, colours and background. Any other value
            // hides the status view.
            switch (recordListBean.getAuditSts()) {
                case 1: {
                    // Each status sets VISIBLE again because a recycled holder may have been
                    // hidden by the default branch.
                    bankStatus.setVisibility(View.VISIBLE);
                    bankStatus.setText(R.string.no_check);
                    bankStatus.setTextColor(context.getResources().getColor(R.color.zxx_text_color_5));
                    bankStatus.setBackground(context.getResources().getDrawable(R.drawable.grey_rectangle_1));
                    break;
                }
                case 2: {
                    bankStatus.setText(R.string.pass_str);
                    bankStatus.setVisibility(View.VISIBLE);
                    bankStatus.setTextColor(context.getResources().getColor(R.color.zxx_background_5));
                    bankStatus.setBackground(context.getResources().getDrawable(R.drawable.red_rectangle_0));

                    break;
                }
                case 3: {
                    bankStatus.setVisibility(View.VISIBLE);
                    bankStatus.setText(R.string.no_pass_str);
                    bankStatus.setTextColor(context.getResources().getColor(R.color.zxx_background_6));
                    bankStatus.setBackground(context.getResources().getDrawable(R.drawable.red_rectangle_1));
                    break;
                }
                default: {
                    bankStatus.setVisibility(View.GONE);
                    break;
                }
            }
            // Returning true consumes the long press. The listener is captured at bind time and
            // called without a null check, so setOnItemLongClick must be called before rows are
            // bound.
            bankCardItem.setOnLongClickListener(v -> {
                onItemLongClick.onItemLongClick(recordListBean);
                return true;
            });
        }
    }


    static class AddViewHolder extends RecyclerView.ViewHolder {
        private View addView;

        public AddViewHolder(View itemView) {
            super(itemView);
            addView = itemView.findViewById(R.id.bt_add);
        }

        public void initData(Context context, OnItemClick onItemClick) {
            // onItemClick is captured when the row binds, so setOnItemClick must be called before
            // binding, or the tap calls a null listener.
            addView.setOnClickListener(v -> onItemClick.onAddNewCard());
        }
    }

    /**
     * Receives the record of the card row that was long-pressed.
     */
    interface OnItemLongClick {
        void onItemLongClick(GetBankCardListResBean.RecordListBean recordListBean);
    }

    /**
     * Fired only by the add row's bt_add button.
     */
    interface OnItemClick {
        void onAddNewCard();
    }
}
