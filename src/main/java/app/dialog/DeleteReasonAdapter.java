/*
 * Lists delete reasons as rows with a text and a check mark, and reports a newly chosen row to a
 * ReasonSelectListener. Each row's check mark is set from the reason's state flag when it is
 * bound. A tap on the row or on the check mark marks it selected and reports the position, but
 * only if it was not already selected. The adapter never changes the state flags or clears other
 * rows' check marks itself.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.entity.resmodle.DeleteReason;

import java.util.List;

public class DeleteReasonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<DeleteReason> reasons;
    private ReasonSelectListener listener;

    public DeleteReasonAdapter(Context context, List<DeleteReason> reasons) {
        this.context = context;
        this.reasons = reasons;
    }

    public void setListener(ReasonSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter shows no rows rather than failing.
        return reasons != null ? reasons.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        ReasonViewHolder vh = (ReasonViewHolder) holder;
        DeleteReason reason = reasons.get(position);
        vh.tvReason.setText(reason.getReason());
        // Selection comes from the model on every bind, so a recycled view does not keep the
        // previous row's check mark.
        if (reason.isState()) {
            vh.checkView.setSelected(true);
        }else{
            vh.checkView.setSelected(false);
        }

        // Both click targets run the same check and report the position captured at this bind. The
        // listener has no null check, so it must be set before rows can be tapped.
        vh.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!vh.checkView.isSelected()) {
                    vh.checkView.setSelected(true);
                    listener.onReasonSelected(position);
                }
            }
        });

        vh.checkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!vh.checkView.isSelected()) {
                    vh.checkView.setSelected(true);
                    listener.onReasonSelected(position);
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ReasonViewHolder(LayoutInflater.from(context).inflate(R.layout.zxx_dialog_item, parent, false));
    }

    static class ReasonViewHolder extends RecyclerView.ViewHolder {

        private TextView tvReason;
        private ImageView checkView;
        private View itemLayout;

        public ReasonViewHolder(@NonNull View itemView) {
            super(itemView);
            tvReason = itemView.findViewById(R.id.text);
            checkView = itemView.findViewById(R.id.check_view);
            itemLayout = itemView.findViewById(R.id.dialog_item_layout);
        }
    }

    interface ReasonSelectListener {
        void onReasonSelected(int position);
    }
}
