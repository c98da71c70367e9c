/*
 * Shows a message, an optional fixed image and yes/no buttons, forwarding each tap to its own
 * listener. The message and image flag are stored by setters and applied once in onCreate, after
 * initView binds the views and before initEvent wires the buttons. Neither button closes the
 * dialog by itself. It inflates its own layout, which must provide the ids yes, no, image and
 * message.
 */
package com.wallet.app.mywallet.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.wallet.app.mywallet.R;

public class ZxxIfDialog extends Dialog {

    private Button yes;
    private Button no;
    private TextView textview;
    private ImageView imageview;
    private ZxxIfDialog.onYesOnclickListener yesOnclickListener;
    private ZxxIfDialog.onNoOnclickListener noOnclickListener;
    private String messageStr = "";
    /**
     * When true, initData shows the fixed delete picture; when false, the image view is removed
     * from the layout.
     */
    private boolean imageRes = false;

    public interface onNoOnclickListener {
        public void onNoClick();
    }

    public interface onYesOnclickListener {
        public void onYesClick();
    }

    public void setNoOnclickListener(ZxxIfDialog.onNoOnclickListener noOnclickListener) {
        this.noOnclickListener = noOnclickListener;
    }

    public void setYesOnclickListener(ZxxIfDialog.onYesOnclickListener yesOnclickListener) {
        this.yesOnclickListener = yesOnclickListener;
    }

    public ZxxIfDialog(Context context) {
        super(context, R.style.zxx_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zxx_dialog_13);
        // Outside touches do not close it; only the listeners or the caller can.
        setCanceledOnTouchOutside(false);
        this.initView();
        this.initData();
        this.initEvent();
    }

    private void initData() {
        // Null or empty keeps the layout's message text.
        if (!TextUtils.isEmpty(messageStr)) {
            textview.setText(messageStr);
        }
        if (imageRes == true) {
            imageview.setVisibility(View.VISIBLE);
            imageview.setImageResource(R.mipmap.pic_delete_floating_window);
        } else {
            // GONE, so the message and buttons close up the space the image would take.
            imageview.setVisibility(View.GONE);
        }
    }

    private void initEvent() {
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens on a tap while no listener is registered; the no button behaves
                // the same way.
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

    private void initView() {
        yes = findViewById(R.id.yes);
        no = findViewById(R.id.no);
        imageview = findViewById(R.id.image);
        textview = findViewById(R.id.message);
    }

    /**
     * Stored only; a call after the dialog has been created does not change the shown text.
     */
    public void setMessage(String message) {
        this.messageStr = message;
    }

    /**
     * Read only during onCreate, so it must be set before the first show.
     */
    public void setImage(boolean tag) {
        this.imageRes = tag;
    }

}
