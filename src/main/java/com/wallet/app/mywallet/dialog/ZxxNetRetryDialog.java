/*
 * Shows a message with yes/no buttons, forwarding each tap to its own listener. It inflates the
 * same layout as ZxxDialog but never binds that layout's image view, so the image keeps the
 * visibility the layout gives it. The message can be set before the dialog is created, when it is
 * applied in onCreate, or afterwards, when setMessage writes it straight into the view. Neither
 * button closes the dialog by itself.
 */
package com.wallet.app.mywallet.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.wallet.app.mywallet.R;

/**
 * 网络请求重试弹窗
 *
 */
public class ZxxNetRetryDialog extends Dialog {

    private Button yes;
    private Button no;
    private TextView textview;
    private com.wallet.app.mywallet.dialog.ZxxNetRetryDialog.onYesOnclickListener yesOnclickListener;
    private com.wallet.app.mywallet.dialog.ZxxNetRetryDialog.onNoOnclickListener noOnclickListener;
    /**
     * Empty by default, which leaves the layout's own message text in place.
     */
    private String messageStr = "";

    public interface onNoOnclickListener {
        public void onNoClick();
    }

    public interface onYesOnclickListener {
        public void onYesClick();
    }

    public void setNoOnclickListener(com.wallet.app.mywallet.dialog.ZxxNetRetryDialog.onNoOnclickListener noOnclickListener) {
        this.noOnclickListener = noOnclickListener;
    }

    public void setYesOnclickListener(com.wallet.app.mywallet.dialog.ZxxNetRetryDialog.onYesOnclickListener yesOnclickListener) {
        this.yesOnclickListener = yesOnclickListener;
    }

    public ZxxNetRetryDialog(Context context) {
        super(context, R.style.zxx_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zxx_dialog_0);
        // Blocks outside touches, so the user has to answer through one of the two buttons.
        setCanceledOnTouchOutside(false);
        this.initView();
        this.initData();
        this.initEvent();
    }

    private void initData() {
        // Null or empty leaves the layout's text unchanged.
        if (!TextUtils.isEmpty(messageStr)) {
            textview.setText(messageStr);
        }
    }

    private void initEvent() {
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap with no registered listener does nothing; the same rule holds for the no
                // button.
                if (yesOnclickListener != null) {
                    yesOnclickListener.onYesClick();
                }
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noOnclickListener != null) {
                    noOnclickListener.onNoClick();
                }
            }
        });
    }

    /**
     * Only three ids are looked up, unlike ZxxDialog, which also binds the image.
     */
    private void initView() {
        yes = findViewById(R.id.yes);
        no = findViewById(R.id.no);
        textview = findViewById(R.id.message);
    }

    /**
     * Unlike initData, the live path below applies the value even when it is empty or null, which
     * clears the shown message.
     */
    public void setMessage(String message) {
        this.messageStr = message;
        // 视图创建前只保存，由 initData 填入
        if (textview != null) {
            textview.setText(messageStr);
        }
    }

}
