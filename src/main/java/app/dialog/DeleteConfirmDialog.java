/*
 * Asks the user to confirm or cancel, with an optional message and an optional image, and forwards
 * each button to its own listener. setMessage and setShowImage only store values. refreshViews
 * copies them into the views once, during onCreate, so they take effect only when set before the
 * dialog is first created. Neither button dismisses the dialog here, and a touch outside it does
 * not cancel it.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.wallet.app.mywallet.R;

public class DeleteConfirmDialog extends Dialog {

    private CancelListener cancelListener;
    private ConfirmListener confirmListener;
    private String message = "";
    private boolean showImage = false;

    private Button btnYes, btnNo;
    private ImageView ivImage;
    private TextView tvMessage;


    public DeleteConfirmDialog(@NonNull Context context) {
        super(context, R.style.zxx_dialog);
    }

    private void refreshViews() {
        // An empty or null message leaves whatever text the layout defines.
        if (!TextUtils.isEmpty(message))
            tvMessage.setText(message);

        if (showImage) {
            ivImage.setVisibility(View.VISIBLE);
            ivImage.setImageResource(R.mipmap.pic_delete_floating_window);
        } else {
            ivImage.setVisibility(View.GONE);
        }
    }

    private void bindListeners() {
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each listener is optional; a missing one makes its button do nothing.
                if (confirmListener != null)
                    confirmListener.onConfirm();
            }
        });
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cancelListener != null)
                    cancelListener.onCancel();
            }
        });
    }

    private void findViews() {
        btnYes = findViewById(R.id.yes);
        btnNo = findViewById(R.id.no);
        ivImage = findViewById(R.id.image);
        tvMessage = findViewById(R.id.message);
    }

    public void setShowImage(boolean showImage) {
        this.showImage = showImage;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zxx_dialog_0);
        setCanceledOnTouchOutside(false);
        findViews();
        // refreshViews must follow findViews because it writes into the views that findViews looks
        // up.
        refreshViews();
        bindListeners();
    }

    public interface ConfirmListener {
        void onConfirm();
    }

    public interface CancelListener {
        void onCancel();
    }
}
