/*
 * Shows a dismissable list of text options in a RecyclerView and reports the tapped row's index to
 * a SelectListener. The dialog's items list is handed to SingleMenuAdapter by reference, so
 * setItems refills that shared list in place and then asks the adapter to redraw. The adapter
 * exists only after onCreate, so setItems needs the dialog to have been created first. A tap
 * dismisses the dialog and then passes the row index to the listener.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wallet.app.mywallet.R;

import java.util.ArrayList;
import java.util.List;

public class BottomMenuDialog extends Dialog {

    private List<String> items = new ArrayList<>();

    private SelectListener listener;
    private SingleMenuAdapter adapter;
    private Activity activity;

    private RecyclerView recyclerView;
    private RelativeLayout layoutRoot;


    public BottomMenuDialog(@NonNull Context context) {
        super(context, R.style.zxx_dialog);
        // The context is cast to Activity, so passing any other kind of Context throws
        // ClassCastException here.
        activity = (Activity) context;
    }

    private void initExtras() {
    }

    private void bindAdapterListener() {
        adapter.setListener(this::onItemSelected);
    }

    private void initRecyclerView() {
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new SingleMenuAdapter(activity, items);
        recyclerView.setAdapter(adapter);
        layoutRoot = findViewById(R.id.relative_layout);
    }

    private void onItemSelected(int position) {
        dismiss();
        // There is no null check here, so a select listener must be set before any row can be
        // tapped.
        listener.onSelect(position);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void setItems(List<String> items) {
        this.items.clear();
        this.items.addAll(items);
        adapter.notifyDataSetChanged();
    }

    public void setSelectListener(SelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zxx_dialog_bottom_menu_single);
        setCanceledOnTouchOutside(true);
        initRecyclerView();
        initExtras();
        bindAdapterListener();
    }

    @Override
    public void show() {
        super.show();
    }

    public interface SelectListener {
        void onSelect(int position);
    }
}
