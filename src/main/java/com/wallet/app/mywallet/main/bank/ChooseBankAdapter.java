/*
 * Lists banks by name in a RecyclerView and reports the bank whose row is tapped to an
 * OnBankSelectListener that the host sets. Every row uses one layout, so the view type is ignored.
 */
package com.wallet.app.mywallet.main.bank;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.entity.resmodle.BankListResBean;

import java.util.List;

public class ChooseBankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<BankListResBean.RecordListBean> banks;

    private Context context;

    private OnBankSelectListener bankSelectListener;

    public ChooseBankAdapter(Context context, List<BankListResBean.RecordListBean> banks) {
        this.context = context;
        this.banks = banks;
    }

    /**
     * 选择银行回调
     */
    public void setBankSelectListener(OnBankSelectListener selectListener) {
        this.bankSelectListener = selectListener;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
        return banks != null ? banks.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A new click listener is attached on every bind and replaces the one left from the row's
        // previous use, so a recycled row reports its current bank.
        BankListResBean.RecordListBean bean = banks.get(position);
        ((ChooseBankViewHolder) holder).bankName.setText(bean.getBankName());
        ((ChooseBankViewHolder) holder).layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read when the click happens, not when the row is bound.
                bankSelectListener.onBankSelected(bean);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChooseBankViewHolder(LayoutInflater.from(context).inflate(R.layout.choose_back_item, parent, false));
    }

    /**
     * Caches the row's clickable layout and bank name view, which are looked up once when the row
     * is inflated.
     */
    static
    class ChooseBankViewHolder extends RecyclerView.ViewHolder {
        private View layout;
        private TextView bankName;

        public ChooseBankViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.bank_layout);
            bankName = itemView.findViewById(R.id.bank_name);
        }
    }

    /**
     * 选择银行回调接口
     */
    interface OnBankSelectListener {
        void onBankSelected(BankListResBean.RecordListBean bean);
    }
}
