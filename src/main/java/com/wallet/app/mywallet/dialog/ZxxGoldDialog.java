/*
 * Shows a message with a close button, drops four coin images with a bounce and plays a sound
 * shortly after showing. show first lets the Dialog create its views, then starts the four
 * staggered coin animations and schedules the sound 600 ms later through a Handler. dismiss closes
 * the window, cancels a sound that has not yet started and releases the player if one exists. The
 * Handler is bound to the Looper of the thread that builds the dialog, so construction has to
 * happen on a thread with a Looper, normally the main thread.
 */
package com.wallet.app.mywallet.dialog;

import android.animation.Animator;
import android.app.Dialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.wallet.app.mywallet.R;

/**
 * 金币弹窗
 */
public class ZxxGoldDialog extends Dialog {

    private ImageView btCancel;
    private TextView textview;
    /**
     * 金币
     */
    private ImageView gold1, gold2, gold3, gold4;
    private String messageStr = "";
    /**
     * Non-null only between playMp3 and the next dismiss or replay.
     */
    private MediaPlayer mMediaPlayer;
    private final Handler mHandler = new Handler();
    /**
     * One shared Runnable instance, so removeCallbacks in show and dismiss can find the pending
     * post.
     */
    private final Runnable mPlayRunnable = () -> playMp3();

    public ZxxGoldDialog(Context context) {
        super(context, R.style.zxx_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zxx_dialog_gold);
        // Only outside touches are blocked; the close button in initEvent is the explicit way out.
        setCanceledOnTouchOutside(false);
        this.initView();
        this.initData();
        this.initEvent();
    }

    private void initData() {
        if (!TextUtils.isEmpty(messageStr)) {
            textview.setText(messageStr);
        }

    }

    private void initEvent() {
        // Goes through the overridden dismiss below, so the pending sound and the player are
        // cleaned up too.
        btCancel.setOnClickListener(v -> {
            dismiss();
        });
    }

    private void initView() {
        btCancel = findViewById(R.id.bt_cancel);
        textview = findViewById(R.id.message);
        gold1 = findViewById(R.id.gold1);
        gold2 = findViewById(R.id.gold2);
        gold3 = findViewById(R.id.gold3);
        gold4 = findViewById(R.id.gold4);
    }

    public void setMessage(String message) {
        this.messageStr = message;
    }

    @Override
    public void show() {
        super.show();
        // The animations run after super.show because the first show triggers onCreate, which
        // binds gold1 to gold4; before that the fields are null.
        initGlodAnim1();
        initGlodAnim2();
        initGlodAnim3();
        initGlodAnim4();

        //延时播放音效
        mHandler.removeCallbacks(mPlayRunnable);
        // The sound is delayed 600 ms, the same as the longest coin start delay used by gold4. Any
        // earlier pending post is removed first, so repeated show calls leave only one pending
        // sound.
        mHandler.postDelayed(mPlayRunnable, 600);
    }

    @Override
    public void dismiss() {
        // The player is released only after the window is gone. If dismiss comes before the
        // delayed sound has started, the pending sound is cancelled and nothing is released.
        super.dismiss();
        mHandler.removeCallbacks(mPlayRunnable);
        if (mMediaPlayer != null) {
            mMediaPlayer.release();//释放音频资源
            mMediaPlayer = null;
        }
    }

    private void initGlodAnim1() {
        // rotation and translationY are absolute targets: the coin spins to -360 degrees and moves
        // 450 px down over 2000 ms after a 200 ms delay. withLayer renders it on a hardware layer
        // while it moves.
        gold1.animate()
                .setDuration(2000)
                .rotation(-360)
                .translationY(450)
                .setInterpolator(new BounceInterpolator())
                .setStartDelay(200)
                .withLayer()
                .setListener(new Animator.AnimatorListener() {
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
                })
                .withEndAction(() -> {

                })
                .withStartAction(() -> {

                })
                .start();
    }

    private void initGlodAnim2() {
        // Starts at 500 ms and ends 420 px down; with the other delays, the coins start in the
        // order gold1 at 200, gold3 at 300, gold2 at 500 and gold4 at 600.
        gold2.animate()
                .setDuration(2000)
                .rotation(300)
                .translationY(420)
                .setInterpolator(new BounceInterpolator())
                .setStartDelay(500)
                .withLayer()
                .setListener(new Animator.AnimatorListener() {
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
                })
                .withEndAction(() -> {

                })
                .withStartAction(() -> {

                })
                .start();
    }

    private void initGlodAnim3() {
        // Spins to -450 degrees, more than one full turn, and lands 400 px down after a 300 ms
        // delay.
        gold3.animate()
                .setDuration(2000)
                .rotation(-450)
                .translationY(400)
                .setInterpolator(new BounceInterpolator())
                .setStartDelay(300)
                .withLayer()
                .setListener(new Animator.AnimatorListener() {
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
                })
                .withEndAction(() -> {

                })
                .withStartAction(() -> {

                })
                .start();
    }

    private void initGlodAnim4() {
        // The last coin to start, at 600 ms, when the delayed sound is also posted.
        gold4.animate()
                .setDuration(2000)
                .rotation(270)
                .translationY(400)
                .setInterpolator(new BounceInterpolator())
                .setStartDelay(600)
                .withLayer()
                .setListener(new Animator.AnimatorListener() {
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
                })
                .withEndAction(() -> {

                })
                .withStartAction(() -> {

                })
                .start();
    }

    private void playMp3(){
        // A player from an earlier show is released before a new one replaces the reference.
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
        }
        // create both builds and prepares the player for the raw resource, so start can follow
        // directly.
        mMediaPlayer = MediaPlayer.create(getContext(), R.raw.diaoluo_da);
        mMediaPlayer.start();
    }



}
