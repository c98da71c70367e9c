/*
 * Lets the user pick one of four fixed deletion reasons from a list and hands the chosen reason
 * text to ReasonConfirmListener. The reasons list, the adapter and selectPosition are shared
 * state. The adapter's selection callback rewrites every entry's state flag and the index, and the
 * confirm button reads the entry at that index. Neither button dismisses the dialog, so closing it
 * is up to the code that handles the callbacks, and tapping outside does not close it either.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.entity.resmodle.DeleteReason;

import java.util.ArrayList;
import java.util.List;

public class DeleteReasonDialog extends Dialog {

    public DeleteReasonDialog(Context context) {
        super(context, R.style.zxx_dialog);
        this.context = context;
    }

    private String title = "";
    /**
     * Index of the selected reason. It starts at 0 to match the first entry, which initData
     * creates already marked selected.
     */
    private int selectPosition = 0;
    private TextView titleView;
    private Button confirmButton;
    private Button cancelButton;
    private RecyclerView reasonList;
    private DeleteReasonAdapter reasonAdapter;
    private Context context;
    private List<DeleteReason> reasons;
    private ReasonConfirmListener confirmListener;
    private DeleteCancelListener cancelListener;

    public void setCancelListener(DeleteCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public interface DeleteCancelListener {
        void onCancel();
    }

    public void setConfirmListener(ReasonConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public interface ReasonConfirmListener {
        void onConfirm(String reason);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zxx_dialog_6);
        setCanceledOnTouchOutside(false);

        // initView must run before initData, which writes to titleView and attaches an adapter to
        // reasonList. initData must run before initEvent, which registers on the adapter that
        // initData creates.
        initView();
        initData();
        initEvent();
    }

    private void initEvent() {
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmListener!=null){
                    // Sends the text of the entry at selectPosition, so the first reason is
                    // reported if the user has made no selection yet.
                    confirmListener.onConfirm(reasons.get(selectPosition).getReason());
                }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelListener!=null){
                    cancelListener.onCancel();
                }
            }
        });

        reasonAdapter.setListener(new DeleteReasonAdapter.ReasonSelectListener() {
            @Override
            public void onReasonSelected(int position) {
                // Marks only the tapped row: for position 2, the four state flags become false,
                // false, true, false and selectPosition becomes 2. A position outside 0 to 3
                // clears every flag and leaves selectPosition unchanged.
                for (int i =0;i<reasons.size();i++){
                    if (position==i){
                        selectPosition =position;
                        reasons.get(i).setState(true);
                    }else{
                        reasons.get(i).setState(false);
                    }
                }
                // Redraws every row, so the previously selected row loses its mark as well.
                reasonAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initData() {
        reasons =new ArrayList<>();
        reasons.add(new DeleteReason(context.getString(R.string.delete_reson_0),true));
        reasons.add(new DeleteReason(context.getString(R.string.delete_reson_1),false));
        reasons.add(new DeleteReason(context.getString(R.string.delete_reson_2),false));
        reasons.add(new DeleteReason(context.getString(R.string.delete_reson_3),false));

        if (!TextUtils.isEmpty(title)){
            titleView.setText(title);
        }

        reasonAdapter =new DeleteReasonAdapter(context,reasons);
        reasonList.setAdapter(reasonAdapter);
    }

    private void initView() {
        confirmButton = findViewById(R.id.yes);
        cancelButton = findViewById(R.id.no);
        titleView = findViewById(R.id.title);
        // Sets the default heading; a non-empty title field replaces it later, in initData.
        titleView.setText(R.string.please_choose_delete_reson);
        reasonList = findViewById(R.id.recycler_view);
        reasonList.setLayoutManager(new LinearLayoutManager(context));
    }
}
