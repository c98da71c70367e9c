/*
 * Shows a message with an optional image and a single confirm button that reports to a
 * ConfirmListener. setMessage and setShowImage take effect only in onCreate, so they must be set
 * before the dialog is first created. The confirm button does not dismiss the dialog itself, and
 * touches outside it do not close it.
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

public class MessageImageDialog extends Dialog {

    private ConfirmListener listener;
    private String text = "";
    private boolean showImage = false;

    private Button btnYes;
    private ImageView ivImage;
    private TextView tvMessage;
    /**
     * This view is public so callers can write into it directly. It is assigned in onCreate and
     * stays null until then.
     */
    public TextView tvMsg;


    public MessageImageDialog(@NonNull Context context) {
        super(context, R.style.zxx_dialog);
    }

    private void refreshViews() {
        // Empty text keeps the layout's own message.
        if (!TextUtils.isEmpty(text))
            tvMessage.setText(text);

        if (showImage) {
            ivImage.setVisibility(View.VISIBLE);
            ivImage.setImageResource(R.mipmap.pic_win_floating_window);
        } else {
            ivImage.setVisibility(View.GONE);
        }
    }

    private void bindListeners() {
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a listener the button does nothing.
                if (listener != null)
                    listener.onConfirm();
            }
        });
    }

    private void findViews() {
        btnYes = findViewById(R.id.yes);
        ivImage = findViewById(R.id.image);
        tvMessage = findViewById(R.id.message);
        tvMsg = findViewById(R.id.msg);
    }

    public void setShowImage(boolean showImage) {
        this.showImage = showImage;
    }

    public void setMessage(String text) {
        this.text = text;
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zxx_dialog_1);
        setCanceledOnTouchOutside(false);
        findViews();
        refreshViews();
        bindListeners();
    }
    public interface ConfirmListener {
        void onConfirm();
    }
}
