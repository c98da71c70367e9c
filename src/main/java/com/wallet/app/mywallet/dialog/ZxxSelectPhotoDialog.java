/*
 * A bottom-sheet photo menu with take, select and cancel buttons. Its panel slides in when shown
 * and slides out when dismissed. show() displays the window and then animates the panel's
 * translationY from 500 px to 0 over 500 ms. dismiss() is overridden to run the reverse animation
 * and closes the window only when that animation ends, so every button goes through the slide-out,
 * cancel included. getInstance caches one dialog per Activity, so repeated calls reuse it along
 * with its listeners.
 */
package com.wallet.app.mywallet.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.wallet.app.mywallet.R;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class ZxxSelectPhotoDialog extends Dialog implements EasyPermissions.PermissionCallbacks {
    /**
     * volatile, so a thread that skips the synchronized block still sees a fully constructed
     * dialog.
     */
    private static volatile ZxxSelectPhotoDialog mInstance;

    private RelativeLayout mRelativeLayout;
    private Button btTake;
    private Button btSelect;
    private Button btCancel;

    private OnTakePhotoClickListener onTakePhotoClickListener;
    private OnSelectPhotoClickListener onSelectPhotoClickListener;
    private Activity context;

    /**
     * Later calls with the same context return the same dialog; a different context gets a new
     * dialog bound to that Activity.
     */
    public static ZxxSelectPhotoDialog getInstance(Context context) {
        // The comparison is by reference, so a new Activity replaces the cached dialog even if it
        // is the same class. The test is repeated inside the lock so that two threads racing past
        // the first check build only one dialog.
        if (mInstance == null || mInstance.context != context) {
            synchronized (ZxxSelectPhotoDialog.class) {
                if (mInstance == null || mInstance.context != context) {
                    mInstance = new ZxxSelectPhotoDialog(context);
                }
            }
        }
        return mInstance;
    }

    public ZxxSelectPhotoDialog(Context context) {
        super(context, R.style.zxx_dialog);
        // The cast requires an Activity; any other Context throws ClassCastException.
        this.context = (Activity) context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zxx_dialog_bottom_menu_pic);
        setCanceledOnTouchOutside(false);

        initView();
        initData();
        initEvent();
    }

    private void initEvent() {
        btTake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs first and then the slide-out starts, so the window stays
                // visible for the 500 ms animation.
                if (onTakePhotoClickListener != null)
                    onTakePhotoClickListener.onTakePhotoClick();
                dismiss();
            }
        });
        btSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSelectPhotoClickListener != null)
                    onSelectPhotoClickListener.onSelectPhotoClick();
                dismiss();

            }
        });

        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void initView() {
        mRelativeLayout = findViewById(R.id.relative_layout);
        btTake = findViewById(R.id.bt_take_photo);
        btSelect = findViewById(R.id.bt_select_photo);
        btCancel = findViewById(R.id.bt_cancel);
    }


    @Override
    public void show() {
        super.show();
        // Runs after super.show(), which calls onCreate on the first show; mRelativeLayout is null
        // before that.
        animationShow(500);
    }

    // Slides the panel out first; the dialog itself is dismissed when the animation ends
    @Override
    public void dismiss() {
        // Dialog.cancel() calls dismiss(), so the back key gets the same slide-out.
        animationHide(500);
    }

    private void animationShow(int time) {
        AnimatorSet set = new AnimatorSet();

        // Despite its name, this animates translationY. The offset is in pixels, not dp, so how
        // far down the panel starts depends on screen density.
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(mRelativeLayout, "translationY", 500, 0).setDuration(time);
        set.playTogether(alphaAnimator);
        set.start();
    }

    private void animationHide(int time) {
        AnimatorSet set = new AnimatorSet();

        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(mRelativeLayout, "translationY", 0, 500).setDuration(time);
        set.playTogether(alphaAnimator);
        set.start();
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // super.dismiss() bypasses the overridden dismiss(); calling that one would start
                // another slide-out instead of closing the window.
                ZxxSelectPhotoDialog.super.dismiss();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    public void setOnTakePhotoClickListener(OnTakePhotoClickListener onTakePhotoClickListener) {
        this.onTakePhotoClickListener = onTakePhotoClickListener;
    }

    public void setOnSelectPhotoClickListener(OnSelectPhotoClickListener onSelectPhotoClickListener) {
        this.onSelectPhotoClickListener = onSelectPhotoClickListener;
    }


    private void initData() {

    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }


    public interface OnTakePhotoClickListener {
        void onTakePhotoClick();
    }

    public interface OnSelectPhotoClickListener {
        void onSelectPhotoClick();
    }
}
