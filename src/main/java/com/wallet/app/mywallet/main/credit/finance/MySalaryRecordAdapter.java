/*
 * Renders salary records in a RecyclerView, one row per list entry, showing month plus title, an
 * audit status badge and the amount. The adapter keeps the caller's list reference, so edits to
 * that list appear once the caller notifies the adapter.
 */
package com.wallet.app.mywallet.main.credit.finance;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.entity.resmodle.GetUserSalaryListRspBean;

import java.util.List;

class MySalaryRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private List<GetUserSalaryListRspBean.GetUserSalaryListDetail> datas;
    private Context context;

    public MySalaryRecordAdapter(Context context, List<GetUserSalaryListRspBean.GetUserSalaryListDetail> datas) {
        this.context = context;
        this.datas = datas;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false so RecyclerView attaches the row itself; every row uses
        // the same layout whatever the viewType.
        RecyclerView.ViewHolder holder= new ItemHoler(
                LayoutInflater.from(context).inflate(R.layout.item_xxf_my_salary_record_layout,parent,false)
        );
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemHoler holer=(ItemHoler)holder;
        GetUserSalaryListRspBean.GetUserSalaryListDetail data=datas.get(position);
        // Keeps the first seven characters of the month string and appends the salary title with
        // no separator, so substring needs a month of at least seven characters.
        holer.tvName.setText(data.getMonth().substring(0,7)+data.getSalaryTitle());
        // Status 2 shows a "valid" badge, 3 an "invalid" badge, and every other value falls to the
        // "review" badge; each branch sets both text and tint because holders are reused.
        if(data.getAuditSts()==2){
            holer.tvSts.setText("有效");
            ViewCompat.setBackgroundTintList(holer.tvSts, ColorStateList.valueOf(context.getResources().getColor(R.color.zxx_blue_0)));
        }else{
            if(data.getAuditSts()==3){
                holer.tvSts.setText("无效");
                ViewCompat.setBackgroundTintList(holer.tvSts, ColorStateList.valueOf(context.getResources().getColor(R.color.zxx_background_6)));
            }else{
                holer.tvSts.setText("审核");
                ViewCompat.setBackgroundTintList(holer.tvSts, ColorStateList.valueOf(context.getResources().getColor(R.color.zxx_background_4)));
            }
        }
        // The stored amount is divided by 100 before display and prefixed with the currency sign
        // and a space.
        holer.tvAmt.setText("¥ "+data.getSalaryAmt()/100);

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of throwing.
        return datas==null?0:datas.size();
    }

    /**
     * Caches the three TextViews found once per inflated row, so binding does no repeated
     * findViewById lookups.
     */
    class ItemHoler extends RecyclerView.ViewHolder{
        private TextView tvSts;
        private TextView tvName;
        private TextView tvAmt;
        public ItemHoler(@NonNull View itemView) {
            super(itemView);
            tvSts=itemView.findViewById(R.id.tv_sts);
            tvName=itemView.findViewById(R.id.tv_name);
            tvAmt=itemView.findViewById(R.id.tv_amt);
        }
    }
}
