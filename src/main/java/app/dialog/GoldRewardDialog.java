/*
 * Plays a reward effect: on each show() four coin images spin and fall with a bouncing motion at
 * staggered delays, and a drop sound is started 600 ms later through a Handler. A message set
 * beforehand replaces the layout's text when the dialog is created. The close button calls
 * dismiss(), which clears any pending sound start before closing and releases the player if one
 * was made. Because the animation targets are absolute values, the coins move only while they are
 * still at their starting position.
 */
package app.dialog;

import android.animation.Animator;
import android.app.Dialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.wallet.app.mywallet.R;

public class GoldRewardDialog extends Dialog {

    private MediaPlayer player;
    /**
     * Bound to the Looper of the thread that builds the dialog. dismiss() clears its queue, so a
     * sound that was scheduled for a dialog that has since closed never starts.
     */
    private final Handler handler = new Handler();
    /**
     * Read only in onCreate through showMessage, so setMessage must be called before the first
     * show(). An empty or null value keeps the text from the layout.
     */
    private String message = "";
    private ImageView goldCoin2;
    private ImageView goldCoin1;
    private ImageView goldCoin3;
    private ImageView goldCoin4;
    private ImageView closeButton;
    private TextView messageText;

    public GoldRewardDialog(Context context) {
        super(context, R.style.zxx_dialog);
    }

    private void bindCloseButton() {
        closeButton.setOnClickListener(this::onCloseClicked);
    }

    private void initViews() {
        closeButton = findViewById(R.id.bt_cancel);
        messageText = findViewById(R.id.message);
        goldCoin1 = findViewById(R.id.gold1);
        goldCoin2 = findViewById(R.id.gold2);
        goldCoin3 = findViewById(R.id.gold3);
        goldCoin4 = findViewById(R.id.gold4);
    }

    private void onCloseClicked(View v) {
        dismiss();
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public void dismiss() {
        // Removing pending callbacks first means that dismissing within 600 ms of show() drops the
        // queued sound start, so no sound begins after the dialog has closed.
        handler.removeCallbacksAndMessages(null);
        super.dismiss();
        if (player != null) {
            player.release();
        }
    }

    private void animateGoldCoin3() {
        // Coin 3 waits 300 ms, then turns to -450 degrees and moves 400 px down over 2000 ms.
        // BounceInterpolator makes it bounce at the end, and withLayer draws it on a hardware
        // layer while it runs. The listener and the start and end actions are empty.
        goldCoin3.animate().setDuration(2000).rotation(-450f).translationY(400f).setInterpolator(new BounceInterpolator()).setStartDelay(300).withLayer().setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        }).withEndAction(GoldRewardDialog::onCoin3AnimationEnd).withStartAction(GoldRewardDialog::onCoin3AnimationStart).start();
    }

    private void animateGoldCoin4() {
        // Coin 4 starts last, at 600 ms, which is the same delay as the drop sound. It turns to
        // 270 degrees and falls 400 px.
        goldCoin4.animate().setDuration(2000).rotation(270f).translationY(400f).setInterpolator(new BounceInterpolator()).setStartDelay(600).withLayer().setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        }).withEndAction(GoldRewardDialog::onCoin4AnimationEnd).withStartAction(GoldRewardDialog::onCoin4AnimationStart).start();
    }

    private static void onCoin4AnimationEnd() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zxx_dialog_gold);
        setCanceledOnTouchOutside(false);
        initViews();
        showMessage();
        bindCloseButton();
    }

    private void showMessage() {
        if (!TextUtils.isEmpty(message)) {
            messageText.setText(message);
        }
    }

    /**
     * 播放金币下落音效
     */
    private void playDropSound() {
        // A new player is created on each call, and dismiss() releases it.
        player = MediaPlayer.create(getContext(), R.raw.diaoluo_da);
        player.start();
    }

    private void animateGoldCoin1() {
        // Coin 1 starts first, at 200 ms. It makes a full -360 degree turn and has the longest
        // fall, 450 px.
        goldCoin1.animate().setDuration(2000).rotation(-360f).translationY(450f).setInterpolator(new BounceInterpolator()).setStartDelay(200).withLayer().setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        }).withEndAction(GoldRewardDialog::onCoin1AnimationEnd).withStartAction(GoldRewardDialog::onCoin1AnimationStart).start();
    }

    private void animateGoldCoin2() {
        // Coin 2 starts at 500 ms, turning to 300 degrees and falling 420 px.
        goldCoin2.animate().setDuration(2000).rotation(300f).translationY(420f).setInterpolator(new BounceInterpolator()).setStartDelay(500).withLayer().setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        }).withEndAction(GoldRewardDialog::onCoin2AnimationEnd).withStartAction(GoldRewardDialog::onCoin2AnimationStart).start();
    }

    private static void onCoin2AnimationEnd() {
    }

    private static void onCoin2AnimationStart() {
    }

    private static void onCoin3AnimationEnd() {
    }

    private static void onCoin3AnimationStart() {
    }

    private static void onCoin1AnimationEnd() {
    }

    private static void onCoin1AnimationStart() {
    }

    @Override
    public void show() {
        // On the first call this runs onCreate, which binds the coin views that the animations
        // below use.
        super.show();
        animateGoldCoin1();
        animateGoldCoin2();
        animateGoldCoin3();
        animateGoldCoin4();

        // 延迟 600ms 播放音效
        handler.postDelayed(this::startDropSound, 600);
    }

    private void startDropSound() {
        playDropSound();
    }

    private static void onCoin4AnimationStart() {
    }
}
