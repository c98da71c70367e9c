/*
 * Shows a message, an optional fixed image and yes/no buttons, and forwards each button tap to its
 * own listener. The text and the image flag are stored by setters and applied once in onCreate,
 * after initView has bound the views and before initEvent wires the buttons. Neither button
 * dismisses the dialog itself, so the listeners decide what happens next. The layout is the same
 * one that ZxxNetRetryDialog inflates.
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

public class ZxxDialog extends Dialog {

    private Button yes;
    private Button no;
    private TextView textview;
    private ImageView imageview;
    private onYesOnclickListener yesOnclickListener;
    private onNoOnclickListener noOnclickListener;
    private String messageStr = "";
    /**
     * When true, initData shows the fixed delete picture; the default false hides the image view.
     */
    private boolean imageRes = false;

    public interface onNoOnclickListener {
        public void onNoClick();
    }

    public interface onYesOnclickListener {
        public void onYesClick();
    }

    public void setNoOnclickListener(onNoOnclickListener noOnclickListener) {
        this.noOnclickListener = noOnclickListener;
    }

    public void setYesOnclickListener(onYesOnclickListener yesOnclickListener) {
        this.yesOnclickListener = yesOnclickListener;
    }

    public ZxxDialog(Context context) {
        super(context, R.style.zxx_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain the ids yes, no, image and message, or initView leaves a field
        // null.
        setContentView(R.layout.zxx_dialog_0);
        setCanceledOnTouchOutside(false);
        this.initView();
        this.initData();
        this.initEvent();
    }

    private void initData() {
        // A null or empty message keeps whatever text the layout defines.
        if (!TextUtils.isEmpty(messageStr)) {
            textview.setText(messageStr);
        }
        if (imageRes == true) {
            imageview.setVisibility(View.VISIBLE);
            imageview.setImageResource(R.mipmap.pic_delete_floating_window);
        } else {
            // GONE rather than INVISIBLE, so the hidden image takes no space in the layout.
            imageview.setVisibility(View.GONE);
        }
    }

    private void initEvent() {
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap with no listener registered is ignored; the same applies to the no button
                // below.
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
     * Stored only; calls made after the dialog has been created do not update the shown text.
     */
    public void setMessage(String message) {
        this.messageStr = message;
    }

    /**
     * Read only in initData, so it must be set before the first show.
     */
    public void setImage(boolean tag) {
        this.imageRes = tag;
    }

}
