/*
 * A consent dialog for the privacy policy, with agree and decline buttons and two text links.
 * Every click goes to one OnclickListener that has four callbacks. The dialog never dismisses
 * itself, and setCancelable(false) blocks both the back key and outside touches. It therefore
 * stays open until the listener closes it.
 */
package com.wallet.app.mywallet.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.wallet.app.mywallet.R;

public class ZxxPrivacyPolicyDialog extends Dialog {
    private Button yes;
    private Button no;
    private TextView btPolicy;
    private TextView btAgrmt;

    private OnclickListener onClickListener;

    public void setOnclickListener(OnclickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public ZxxPrivacyPolicyDialog(Context context) {
        super(context, R.style.zxx_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.zxx_dialog_privacey);
        setCancelable(false);
        initView();
        initEvent();
    }

    private void initEvent() {
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, every control does nothing and the dialog cannot be
                // closed.
                if (onClickListener != null)
                    onClickListener.onYesClick();
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null)
                    onClickListener.onNoClick();
            }
        });
        // The policy link goes to goH5.
        btPolicy.setOnClickListener(v -> {
            if (onClickListener != null)
                onClickListener.goH5();
        });
        // The agreement link goes to goAgrmt.
        btAgrmt.setOnClickListener(v -> {
            if (onClickListener != null)
                onClickListener.goAgrmt();
        });
    }

    private void initView() {
        yes = findViewById(R.id.yes);
        no = findViewById(R.id.no);
        btPolicy = findViewById(R.id.bt_policy);
        btAgrmt = findViewById(R.id.bt_agrmt);
    }

    public interface OnclickListener {
        public void onYesClick();

        public void onNoClick();

        public void goH5();

        public void goAgrmt();
    }

}
