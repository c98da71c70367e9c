/*
 * Shows a list of salary detail records as RecyclerView rows. onCreateViewHolder inflates one row
 * layout, and its holder looks up the status, title and amount text views once. onBindViewHolder
 * fills those views from the detail at the given position. The row count treats a null list as
 * empty.
 */
package com.wallet.app.mywallet.main.credit.finance;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.entity.resmodle.GetUserSalaryListRspBean;

import java.util.List;

/**
 * 工资记录的 recycler adapter
 */
class SalaryRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<GetUserSalaryListRspBean.GetUserSalaryListDetail> details;

    public SalaryRecordAdapter(Context context, List<GetUserSalaryListRspBean.GetUserSalaryListDetail> details) {
        this.context = context;
        this.details = details;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder is never asked to index into it.
        return details == null ? 0 : details.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates SalaryRecordViewHolder
        // instances.
        SalaryRecordViewHolder viewHolder = (SalaryRecordViewHolder) holder;

        GetUserSalaryListRspBean.GetUserSalaryListDetail detail = details.get(position);
        // Keeps the first seven characters of the month string before appending the title, so
        // "abcdefgh" becomes "abcdefg"; a month shorter than seven characters makes substring
        // throw.
        viewHolder.titleView.setText(detail.getMonth().substring(0, 7) + detail.getSalaryTitle());
        // Audit status 2 shows valid on blue, 3 shows invalid, and every other value falls through
        // to the under-review label.
        if (detail.getAuditSts() == 2) {
            viewHolder.statusView.setText("有效");
            ViewCompat.setBackgroundTintList(viewHolder.statusView, ColorStateList.valueOf(context.getResources().getColor(R.color.zxx_blue_0)));
        } else if (detail.getAuditSts() == 3) {
            viewHolder.statusView.setText("无效");
            ViewCompat.setBackgroundTintList(viewHolder.statusView, ColorStateList.valueOf(context.getResources().getColor(R.color.zxx_background_6)));
        } else {
            viewHolder.statusView.setText("审核");
            ViewCompat.setBackgroundTintList(viewHolder.statusView, ColorStateList.valueOf(context.getResources().getColor(R.color.zxx_background_4)));
        }
        viewHolder.amountView.setText("¥ " + detail.getSalaryAmt()/100);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView add the row itself, while parent still
        // supplies the layout params.
        return new SalaryRecordViewHolder(LayoutInflater.from(context).inflate(R.layout.item_xxf_my_salary_record_layout, parent, false));
    }

    /**
     * 工资记录 item view holder
     */
    class SalaryRecordViewHolder extends RecyclerView.ViewHolder {

        private TextView statusView;
        private TextView titleView;
        private TextView amountView;

        public SalaryRecordViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once per holder and reused each time the holder is rebound.
            statusView = itemView.findViewById(R.id.tv_sts);
            titleView = itemView.findViewById(R.id.tv_name);
            amountView = itemView.findViewById(R.id.tv_amt);
        }
    }
}
