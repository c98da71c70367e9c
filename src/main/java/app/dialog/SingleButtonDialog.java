/*
 * Shows a message with one button and reports the press through SingleConfirmListener; the press
 * does not dismiss the dialog, and touches outside do not close it. setMessage and setButtonText
 * only store text, which onCreate copies into the views, so they take effect only when set before
 * the first show.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.wallet.app.mywallet.R;

public class SingleButtonDialog extends Dialog {
    public SingleButtonDialog(Context context) {
        super(context, R.style.zxx_dialog);
    }

    private String message = "";
    private String buttonText = "";
    private Button confirmButton;
    private TextView messageView;
    private SingleConfirmListener confirmListener;

    public void setConfirmListener(SingleConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public interface SingleConfirmListener {
        void onConfirm();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zxx_dialog_3);
        setCanceledOnTouchOutside(false);
        initView();
        initFill();
        initEvent();
    }

    private void initEvent() {
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the press does nothing at all, since the dialog is not
                // dismissed here.
                if (confirmListener!=null){
                    confirmListener.onConfirm();
                }
            }
        });

    }

    private void initFill() {
        // Empty values keep the layout's own text instead of blanking the view.
        if (!TextUtils.isEmpty(message)){
            messageView.setText(message);
        }
        if (!TextUtils.isEmpty(buttonText)){
            // A button text set after creation is never applied, because initFill runs only from
            // onCreate.
            confirmButton.setText(buttonText);
        }
    }

    private void initView() {
        confirmButton = findViewById(R.id.yes);
        messageView = findViewById(R.id.message);
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
