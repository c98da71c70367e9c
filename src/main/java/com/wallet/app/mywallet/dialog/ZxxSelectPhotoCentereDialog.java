/*
 * A centered dialog that offers two choices: take a photo or select an existing one. Each button
 * calls its own optional listener and then dismisses the dialog. Outside touches do not close it.
 * There is no cancel button, so the dialog closes only through one of the two choices or the back
 * key.
 */
package com.wallet.app.mywallet.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wallet.app.mywallet.R;

/**
 * Inherits the shared zxx_dialog style, like the other dialogs here.
 */
public class ZxxSelectPhotoCentereDialog extends Dialog {
    private RelativeLayout mRelativeLayout;
    private TextView btTake;
    private TextView btSelect;

    private OnTakePhotoClickListener onTakePhotoClickListener;
    private OnSelectPhotoClickListener onSelectPhotoClickListener;
    private Activity context;

    public ZxxSelectPhotoCentereDialog(Context context) {
        super(context, R.style.zxx_dialog);
        // The cast requires an Activity; passing any other Context throws ClassCastException at
        // construction.
        this.context = (Activity) context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zxx_dialog_bottom_menu_pic_center);
        setCanceledOnTouchOutside(false);

        initView();
        initData();
        initEvent();
    }

    private void initEvent() {
        btTake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs while the dialog is still showing, and the dialog is dismissed
                // right after.
                if (onTakePhotoClickListener != null)
                    onTakePhotoClickListener.onTakePhotoClick();
                dismiss();
            }
        });
        btSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same order as the take button: the listener runs first, then the dialog is
                // dismissed.
                if (onSelectPhotoClickListener != null)
                    onSelectPhotoClickListener.onSelectPhotoClick();
                dismiss();
            }
        });
    }

    private void initView() {
        mRelativeLayout = findViewById(R.id.relative_layout);
        btTake = findViewById(R.id.bt_take_photo);
        btSelect = findViewById(R.id.bt_select_photo);
    }

    public void setOnTakePhotoClickListener(OnTakePhotoClickListener onTakePhotoClickListener) {
        this.onTakePhotoClickListener = onTakePhotoClickListener;
    }

    public void setOnSelectPhotoClickListener(OnSelectPhotoClickListener onSelectPhotoClickListener) {
        this.onSelectPhotoClickListener = onSelectPhotoClickListener;
    }


    private void initData() {

    }


    public interface OnTakePhotoClickListener {
        void onTakePhotoClick();
    }

    public interface OnSelectPhotoClickListener {
        void onSelectPhotoClick();
    }
}
