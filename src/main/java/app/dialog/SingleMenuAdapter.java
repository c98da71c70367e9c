/*
 * Binds a list of strings to single-line rows and forwards a tap on a row's text to an
 * ItemClickListener, with that row's position. The list is kept by reference, so a caller that
 * changes the list and then calls notifyDataSetChanged sees the new rows without passing in a new
 * list.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wallet.app.mywallet.R;

import java.util.List;

class SingleMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<String> items;
    private ItemClickListener listener;

    public SingleMenuAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    private void onItemClick(int position, View view) {
        // There is no null check, so setListener must be called before any row can be tapped.
        listener.onItemClick(position);
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder vh = (ItemViewHolder) holder;
        vh.tvName.setText(items.get(position));
        // The click is attached to the text view, not the whole row, and it reports the position
        // captured at this bind.
        vh.tvName.setOnClickListener(v->onItemClick(position, v));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.zxx_dialog_bottom_menu_single_item, parent, false));
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        private TextView tvName;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }
}
