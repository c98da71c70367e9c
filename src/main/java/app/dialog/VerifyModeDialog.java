/*
 * Offers a choice of identity verification methods in a panel that slides up when shown and slides
 * down before the dialog closes. The Ali, ID card and close buttons only forward clicks to
 * listeners set by the caller. None of them closes the dialog, so the caller decides when to call
 * dismiss(). A text link opens and closes the ID card section and changes its own label to match.
 */
package app.dialog;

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
import android.widget.TextView;

import com.wallet.app.mywallet.R;

public class VerifyModeDialog extends Dialog {

    private Button aliButton;
    private Button idCardButton;
    private IdCardListener idCardListener;
    private AliListener aliListener;
    private Context context;
    private CloseListener closeListener;
    private View closeButton;
    private TextView switchModeText;
    private RelativeLayout layout;

    public VerifyModeDialog(Context context) {
        super(context, R.style.zxx_dialog);
        this.context = context;
    }

    private void slideOut(int duration) {
        AnimatorSet exitSet = new AnimatorSet();
        // Moves the panel 1000 px down over the given duration. The dialog stays showing until
        // this animation ends.
        ObjectAnimator slideOut = ObjectAnimator.ofFloat(layout, "translationY", 0, 1000).setDuration(duration);
        exitSet.playTogether(slideOut);
        exitSet.start();
        exitSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // This calls Dialog.dismiss directly. Calling this class's dismiss() here would
                // start another slide-out instead of closing the dialog.
                VerifyModeDialog.super.dismiss();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    private void slideIn(int duration) {
        AnimatorSet enterSet = new AnimatorSet();
        // Moves the panel from 1000 px below its place back into position. show() uses a 1000 ms
        // duration.
        ObjectAnimator slideIn = ObjectAnimator.ofFloat(layout, "translationY", 1000, 0).setDuration(duration);
        enterSet.playTogether(slideIn);
        enterSet.start();
    }

    private void bindClicks() {
        aliButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (aliListener != null) {
                    aliListener.onAliClick();
                }
            }
        });
        idCardButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (idCardListener != null) {
                    idCardListener.onIdCardClick();
                }
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (closeListener != null) {
                    closeListener.onCloseClick();
                }
            }
        });
        switchModeText.setOnClickListener(v -> {
            // The section is looked up on every click. If the layout has no such view, the click
            // does nothing.
            View idcardLayout = findViewById(R.id.rl_idcard);
            if(idcardLayout!=null){
                // The label always names the next action. While the section is hidden, it offers
                // the other verification methods; while the section is shown, it offers to
                // collapse them.
                if(idcardLayout.getVisibility() == View.GONE){
                    switchModeText.setText("收起其他认证方式△");
                    idcardLayout.setVisibility(View.VISIBLE);
                }else {
                    switchModeText.setText("无法人脸识别，使用其他认证方式▽");
                    idcardLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initViews() {
        aliButton = findViewById(R.id.bt_ali);
        idCardButton = findViewById(R.id.bt_idcard);
        layout = findViewById(R.id.relative_layout);
        closeButton = findViewById(R.id.bt_close);
        switchModeText = findViewById(R.id.tv_switch_mode);
    }

    @Override
    public void dismiss() {
        // The cast requires an Activity context. While that Activity is finishing, no slide is
        // started and the dialog is closed at once.
        if (!((Activity) context).isFinishing()) {
            slideOut(200);
        } else {
            super.dismiss();
        }
    }

    public void setAliListener(AliListener listener) {
        aliListener = listener;
    }

    public void setCloseListener(CloseListener closeListener) {
        this.closeListener = closeListener;
    }

    public void setIdCardListener(IdCardListener listener) {
        idCardListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zxx_dialog_88);
        setCanceledOnTouchOutside(false);
        initViews();
        onSetup();
        bindClicks();
    }

    @Override
    public void show() {
        // Returning early stops a repeated show() from restarting the slide-in on a panel that is
        // already visible.
        if (isShowing()) {
            return;
        }
        // On the first call this runs onCreate, so layout is bound before slideIn animates it.
        super.show();
        slideIn(1000);
    }

    private void onSetup() {

    }

    public interface AliListener {

        void onAliClick();
    }

    public interface CloseListener {

        void onCloseClick();
    }

    public interface IdCardListener {

        void onIdCardClick();
    }
}
