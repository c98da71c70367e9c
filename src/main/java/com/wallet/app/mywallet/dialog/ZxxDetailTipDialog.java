/*
 * Shows a message and a title with a single close image. The setters only store text, and onCreate
 * copies any non-empty text into the views. onCreate binds the views first, then fills the text,
 * then attaches the click handler, because the last two steps use the view fields that the first
 * one sets. Clicking the close image only forwards to the registered listener, so the dialog stays
 * open unless that listener closes it.
 */
package com.wallet.app.mywallet.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.wallet.app.mywallet.R;

/**
 * 详情提示弹窗
 */
public class ZxxDetailTipDialog extends Dialog {

    private ImageView no;
    private TextView title;
    private TextView textview;
    private ZxxDetailTipDialog.onNoOnclickListener noOnclickListener;
    /**
     * An empty string means the layout's own text stays; the same holds for titleStr.
     */
    private String messageStr = "";
    private String titleStr = "";

    public interface onNoOnclickListener {
        public void onNOClick();
    }

    public void setNoOnclickListener(ZxxDetailTipDialog.onNoOnclickListener noOnclickListener) {
        this.noOnclickListener = noOnclickListener;
    }

    public ZxxDetailTipDialog(Context context) {
        super(context, R.style.zxx_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zxx_dialog_4);
        // Only a touch outside is blocked; whether the back key cancels is left to the Dialog
        // default.
        setCanceledOnTouchOutside(false);
        this.initView();
        this.initData();
        this.initEvent();
    }

    private void initData() {
        // TextUtils.isEmpty is true for both null and "", so either value keeps the layout's text.
        if (!TextUtils.isEmpty(messageStr)) {
            textview.setText(messageStr);
        }
        if (!TextUtils.isEmpty(titleStr)) {
            title.setText(titleStr);
        }
    }

    private void initEvent() {
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap does nothing and the dialog remains visible.
                if (noOnclickListener != null) {
                    noOnclickListener.onNOClick();
                }
            }
        });
    }

    private void initView() {
        no = findViewById(R.id.no);
        textview = findViewById(R.id.message);
        title = findViewById(R.id.title);
    }

    /**
     * Only stores the value, so it takes effect only if called before the dialog is first created
     * on show.
     */
    public void setTitleStr(String titleStr) {
        this.titleStr = titleStr;
    }

    public void setMessage(String message) {
        this.messageStr = message;
    }

}
