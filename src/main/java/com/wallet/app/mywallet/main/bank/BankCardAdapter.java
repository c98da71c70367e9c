/*
 * Shows the user's bank cards in a RecyclerView and adds one extra row at the end that holds an
 * add button. Item count, view type and binding all treat the last position as that add row, and
 * every earlier position as an index into the card list. A card row shows the bank name with the
 * last four digits, the card logo and an audit status badge, and it reports long presses. The add
 * row reports clicks. The host sets both listeners through the setters, and a row reads them when
 * it is bound.
 */
package com.wallet.app.mywallet.main.bank;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.entity.resmodle.GetBankCardListResBean;

import java.util.List;

import image.ImageLoader;

/**
 * 我的银行卡适配器
 */

public class BankCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference, not copied. It may be null, and then only the add row is shown.
     */
    private List<GetBankCardListResBean.RecordListBean> bankCards;

    private Context context;
    /**
     * View type codes that getItemViewType returns and onCreateViewHolder receives: card rows use
     * 0 and the add row uses 1.
     */
    private int viewTypeBank = 0, viewTypeAdd = 1;
    private OnBankCardLongClickListener longClickListener;
    private OnAddClickListener addClickListener;

    public BankCardAdapter(Context context, List<GetBankCardListResBean.RecordListBean> bankCards) {
        this.context = context;
        this.bankCards = bankCards;
    }

    /**
     * 点击添加按钮回调
     */
    public void setAddClickListener(OnAddClickListener addClickListener) {
        this.addClickListener = addClickListener;
    }

    /**
     * 长按卡项回调
     */
    public void setLongClickListener(OnBankCardLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    /**
     * Example: three cards give a count of 4, with positions 0 to 2 as cards and position 3 as the
     * add row. A null or empty list gives 1, which is just the add row.
     */
    @Override
    public int getItemCount() {
        //这里加1，最后一项用作添加按钮
        return bankCards != null ? bankCards.size() + 1 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        //如果等于size的话，它只可能是最后一个脚布局，因为你数据的position只可能小于它。
        return position == getItemCount() - 1 ? viewTypeAdd : viewTypeBank;
    }

    /**
     * The casts below hold because getItemViewType uses the same last-position test, so the holder
     * created for this position has the matching class.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        //绑定数据的时候先判断一下，如果是脚布局就绑定添加按钮后return
        if (position == getItemCount() - 1) {
            ((AddViewHolder) holder).bind(context, addClickListener);
            return;
        }
        // Every position before the last is below bankCards.size(), so this index stays in range.
        GetBankCardListResBean.RecordListBean data = bankCards.get(position);
        ((BankCardViewHolder)holder).bind(context,data,longClickListener);
    }

    /**
     * The second parameter carries the view type from getItemViewType, not an adapter position.
     * Any value other than the card type builds the add row.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        //创建ViewHolder的时候也要判断一下，判断ViewType，如果是脚就创建一个脚VH
        if (position == viewTypeBank) {
            return new BankCardViewHolder(LayoutInflater.from(context).inflate(R.layout.bank_item, parent, false));
        } else {
            return new AddViewHolder(LayoutInflater.from(context).inflate(R.layout.bank_add_item, parent, false));
        }
    }

    static
    class BankCardViewHolder extends RecyclerView.ViewHolder {
        private ImageView bankImage;
        private TextView bankName, bankStatus, bankType;
        private View itemLayout;

        public BankCardViewHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.bank_item_layout);
            bankImage = itemView.findViewById(R.id.bank_image);
            bankName = itemView.findViewById(R.id.bank_text);
            bankStatus = itemView.findViewById(R.id.bank_status);
            bankType = itemView.findViewById(R.id.bank_type);
        }

        /**
         * Builds the label from the bank name. For card numbers longer than four characters it
         * adds a tail with the last four digits. The logo is loaded only when a picture URL is
         * present.
         */
        @SuppressLint("SetTextI18n")
        public void bind(Context context, GetBankCardListResBean.RecordListBean bankCard, final OnBankCardLongClickListener longListener) {
            StringBuilder sb = new StringBuilder();
            sb.append(bankCard.getBankName());
            if (!TextUtils.isEmpty(bankCard.getPicUrl())) {
                ImageLoader.load(context, bankCard.getPicUrl(), bankImage);
            }
            if (bankCard.getBankCardNum().length() > 4) {
                // Example: a number of length 9 such as 123456789 gives substring(5), which is
                // 6789.
                sb.append("（尾号" + bankCard.getBankCardNum().substring(bankCard.getBankCardNum().length() - 4) + "）");
            }
            bankName.setText(sb.toString());
            //审核状态，1未审核2审核通过3审核不通过
            switch (bankCard.getAuditSts()) {
                // Each case sets visibility, text, text color and background together. Values
                // outside 1 to 3 match no case and leave the status view as it was.
                case 1:
                    bankStatus.setVisibility(View.VISIBLE);
                    bankStatus.setText(R.string.no_check);
                    bankStatus.setTextColor(context.getResources().getColor(R.color.zxx_text_color_5));
                    bankStatus.setBackground(context.getResources().getDrawable(R.drawable.grey_rectangle_1));
                    break;
                case 2:
                    bankStatus.setText(R.string.pass_str);
                    bankStatus.setVisibility(View.VISIBLE);
                    bankStatus.setTextColor(context.getResources().getColor(R.color.zxx_background_5));
                    bankStatus.setBackground(context.getResources().getDrawable(R.drawable.red_rectangle_0));
                    break;
                case 3:
                    bankStatus.setVisibility(View.VISIBLE);
                    bankStatus.setText(R.string.no_pass_str);
                    bankStatus.setTextColor(context.getResources().getColor(R.color.zxx_background_6));
                    bankStatus.setBackground(context.getResources().getDrawable(R.drawable.red_rectangle_1));
                    break;
            }
            //长按回调
            itemLayout.setOnLongClickListener(v -> {
                // Returning true marks the long press as consumed.
                longListener.onBankCardLongClick(bankCard);
                return true;
            });
        }
    }

    static
    class AddViewHolder extends RecyclerView.ViewHolder {
        private View addButton;

        public AddViewHolder(View itemView) {
            super(itemView);
            addButton = itemView.findViewById(R.id.bt_add);
        }

        public void bind(Context context, final OnAddClickListener addListener) {
            // The click forwards to the listener captured at bind time, with no arguments.
            addButton.setOnClickListener(v -> addListener.onAddClick());
        }
    }

    /**
     * 点击添加按钮回调接口
     */
    interface OnAddClickListener {

        void onAddClick();

    }

    /**
     * 长按卡项回调接口
     */
    interface OnBankCardLongClickListener {
        void onBankCardLongClick(GetBankCardListResBean.RecordListBean bankCard);
    }


}
