/*
 * Offers the choice between two verification buttons and a close button, sliding its panel in from
 * below when shown and out again when dismissed. getInstance caches one static dialog and builds a
 * new one only when the context passed differs by reference from the cached one's. show skips a
 * second call while visible, then plays a 1000 ms slide-up. dismiss plays a 200 ms slide-down
 * whose end callback performs the real close, unless the Activity is finishing. The context must
 * be an Activity, because dismiss casts it.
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

/**
 * 认证方式弹窗
 */
public class ZxxIDCardAuthDialog extends Dialog {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed dialog
     * to other threads.
     */
    private static volatile ZxxIDCardAuthDialog mInstance;
    private ZxxIDCardAuthDialog.onIdCardOnclickListener onIdCardOnclickListener;
    private ZxxIDCardAuthDialog.onAliCnclickListener onAliCnclickListener;
    private ZxxIDCardAuthDialog.onCloseClickListener onCloseClickListener;
    private Button btAli;
    private Button btIdCard;
    private View btClose;
    /**
     * Kept for the identity check in getInstance and the isFinishing check in dismiss.
     */
    private Context context;
    /**
     * The panel the slide animations move; the rest of the window does not move.
     */
    private RelativeLayout mRelativeLayout;

    /**
     * Calls with the same context get the same dialog. A call with a different context gets a new
     * dialog bound to that context.
     */
    public static ZxxIDCardAuthDialog getInstance(Context context) {
        // Contexts are compared by reference, not with equals.
        if (mInstance == null || mInstance.context != context) {
            synchronized (ZxxIDCardAuthDialog.class) {
                // Checked again under the lock, so two threads racing past the first check build
                // only one dialog.
                if (mInstance == null || mInstance.context != context) {
                    mInstance = new ZxxIDCardAuthDialog(context);
                }
            }
        }

        return mInstance;
    }

    public interface onCloseClickListener {
        public void onCloseClick();
    }

    public interface onAliCnclickListener {
        public void onAliClick();
    }

    public interface onIdCardOnclickListener {
        public void onIdCardClick();
    }

    public void setOnIdCardOnclickListener(ZxxIDCardAuthDialog.onIdCardOnclickListener onIdCardOnclickListener) {
        this.onIdCardOnclickListener = onIdCardOnclickListener;
    }

    public void setOnAliCnclickListener(ZxxIDCardAuthDialog.onAliCnclickListener onAliCnclickListener) {
        this.onAliCnclickListener = onAliCnclickListener;
    }

    /**
     * Public, so a dialog built here directly is separate from the one getInstance caches.
     */
    public ZxxIDCardAuthDialog(Context context) {
        super(context, R.style.zxx_dialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zxx_dialog_88);
        setCanceledOnTouchOutside(false);
        this.initView();
        this.initData();
        this.initEvent();
    }


    public void setOnCloseClickListener(ZxxIDCardAuthDialog.onCloseClickListener onCloseClickListener) {
        this.onCloseClickListener = onCloseClickListener;
    }

    private void initEvent() {
        btAli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onAliCnclickListener != null) {
                    onAliCnclickListener.onAliClick();
                }
            }
        });

        btIdCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onIdCardOnclickListener != null) {
                    onIdCardOnclickListener.onIdCardClick();
                }
            }
        });

        // The close listener only receives the tap; closing the dialog is up to it, for example by
        // calling dismiss.
        btClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCloseClickListener != null) {
                    onCloseClickListener.onCloseClick();
                }
            }
        });
    }

    private void initView() {
        btAli = findViewById(R.id.bt_ali);
        btIdCard = findViewById(R.id.bt_idcard);
        mRelativeLayout = findViewById(R.id.relative_layout);
        btClose = findViewById(R.id.bt_close);
    }

    @Override
    public void show() {
        // A repeated show while visible returns here, so the slide-in animation is not restarted.
        if (isShowing()) {
            return;
        }
        super.show();

        // The panel starts 1000 px below its place and rises to 0 over 1000 ms.
        animationShow(1000);
    }

    @Override
    public void dismiss() {
        // The real close happens in the hide animation's end callback. While the activity is
        // finishing, the dialog closes at once without the animation.
        if (!((Activity) context).isFinishing()) {
            animationHide(200);
        } else {
            super.dismiss();
        }
    }

    /**
     * The AnimatorSet holds a single animator; showTime is its duration in milliseconds.
     */
    private void animationShow(int showTime) {
        AnimatorSet translationYAnimation = new AnimatorSet();
        translationYAnimation.playTogether(
                ObjectAnimator.ofFloat(mRelativeLayout, "translationY", 1000, 0).setDuration(showTime)
        );
        translationYAnimation.start();
    }

    /**
     * Despite its name, showTime is the hide duration, 200 ms from dismiss, moving the panel from
     * 0 to 1000 px down.
     */
    private void animationHide(int showTime) {
        AnimatorSet translationYAnimation = new AnimatorSet();
        translationYAnimation.playTogether(
                ObjectAnimator.ofFloat(mRelativeLayout, "translationY", 0, 1000).setDuration(showTime)
        );
        translationYAnimation.start();
        // Adding the listener just after start still works, because the end event comes on a later
        // animation frame.
        translationYAnimation.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Calls Dialog's own dismiss; calling the override here would start the hide
                // animation again and never close.
                ZxxIDCardAuthDialog.super.dismiss();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    private void initData() {

    }

}
