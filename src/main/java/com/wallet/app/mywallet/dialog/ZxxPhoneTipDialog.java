/*
 * A prompt dialog that shows one phone number and lets the user either place a call or close it.
 * The caller sets the number with setPhoneNum after the dialog is created. The call button sends
 * the displayed text, trimmed, back through the yes listener. Neither button dismisses the dialog,
 * so each listener has to close it. Touching outside the dialog also closes it.
 */
package com.wallet.app.mywallet.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wallet.app.mywallet.R;

public class ZxxPhoneTipDialog extends Dialog {
    private ImageView no;
    private TextView phoneNum;
    private LinearLayout btCall;

    private onYesOnclickListener onYesOnclickListener;
    private onNoOnclickListener noOnclickListener;

    public void setNoOnclickListener(onNoOnclickListener noOnclickListener) {
        this.noOnclickListener = noOnclickListener;
    }

    public void setOnYesOnclickListener(ZxxPhoneTipDialog.onYesOnclickListener onYesOnclickListener) {
        this.onYesOnclickListener = onYesOnclickListener;
    }

    public ZxxPhoneTipDialog(Context context) {
        super(context, R.style.zxx_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.zxx_dialog_5);
        setCanceledOnTouchOutside(true);

        initView();
        initEvent();
    }

    private void initEvent() {
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is dismissed here, so with no listener set the close icon has no effect.
                if (ZxxPhoneTipDialog.this.noOnclickListener != null)
                    ZxxPhoneTipDialog.this.noOnclickListener.onNOClick();
            }
        });
        btCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is read back from the TextView, so it is whatever setPhoneNum last
                // set, with surrounding whitespace removed.
                if (ZxxPhoneTipDialog.this.onYesOnclickListener != null)
                    ZxxPhoneTipDialog.this.onYesOnclickListener.onYesClick(phoneNum.getText().toString().trim());
            }
        });
    }

    private void initView() {
        no = findViewById(R.id.no);
        phoneNum = findViewById(R.id.phone_number1);
        btCall = findViewById(R.id.bt_call);
    }

    /**
     * phoneNum is bound in onCreate, so this works only after show().
     */
    public void setPhoneNum(String phoneNum) {
        this.phoneNum.setText(phoneNum);
    }

    public interface onYesOnclickListener {
        public void onYesClick(String number);
    }

    public interface onNoOnclickListener {
        public void onNOClick();
    }
}
