/*
 * A notice dialog with a single button, and that button only dismisses it. Outside touches are
 * ignored. The back key still cancels the dialog because cancelable is left at its default.
 */
package com.wallet.app.mywallet.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.wallet.app.mywallet.R;

public class ZxxRepairCountTipDialog extends Dialog {
    private Button yes;

    private onYesOnclickListener yesOnclickListener;

    public void setYesOnclickListener(onYesOnclickListener yesOnclickListener) {
        this.yesOnclickListener = yesOnclickListener;
    }

    public ZxxRepairCountTipDialog(Context context) {
        super(context, R.style.zxx_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.zxx_dialog_repair_cnt);
        setCanceledOnTouchOutside(false);
        initView();
        initData();
        initEvent();
    }

    private void initEvent() {
        // Closes the dialog directly and calls no listener.
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void initView() {
        yes = findViewById(R.id.yes);
    }

    private void initData() {

    }

    public void setMessage(String msg) {
    }

    public void setImage(boolean isReplace) {
    }

    public interface onYesOnclickListener {
        public void onYesClick();
    }
}
