/*
 * Lets the user enter a code in an edit field, request it again from a label that then counts
 * down, and confirm or cancel. Tapping the label disables it, starts a once-per-second Timer and
 * calls the request listener. Each tick runs on the UI thread through the Activity, decrements the
 * shared counter and rewrites the label until the counter reaches zero and the label is
 * re-enabled. onStop cancels a running countdown and restores the label, so the next show starts
 * fresh. The context passed in must be an Activity, and all three listeners must be set before
 * their views are tapped, because the calls are made without null checks.
 */
package com.wallet.app.mywallet.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.wallet.app.mywallet.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 获取验证码弹窗
 */
public class ZxxGetPinNumDialog extends Dialog {

    private EditText pinEdit;
    /**
     * Public, so callers can change the label's text or clickability directly while the countdown
     * also writes to it.
     */
    public TextView getPinAgain;
    private Button yes;
    private Button no;
    public TextView title;
    private com.wallet.app.mywallet.dialog.ZxxGetPinNumDialog.onYesOnclickListener onYesOnclickListener;
    private com.wallet.app.mywallet.dialog.ZxxGetPinNumDialog.onNoOnclickListener onNoOnclickListener;
    private com.wallet.app.mywallet.dialog.ZxxGetPinNumDialog.onPinNumClick onPinNumClick;
    private String titleStr = "";
    private String pinStr = "";
    private String getPinAgainStr = "";

    /**
     * Non-null from the first resend tap until onStop clears it; ticks check it to know whether
     * they still apply.
     */
    private Timer timer;
    private Context context;
    /**
     * Remaining seconds, reset to 60 both when the countdown ends and in onStop.
     */
    private int time = 60;

    public interface onNoOnclickListener {
        public void onNoClick();
    }

    public interface onYesOnclickListener {
        public void onYesClick();
    }

    public interface onPinNumClick {
        public void onPinNumClick();
    }

    public void setOnPinNumClick(com.wallet.app.mywallet.dialog.ZxxGetPinNumDialog.onPinNumClick onPinNumClick) {
        this.onPinNumClick = onPinNumClick;
    }

    public void setOnYesOnclickListener(com.wallet.app.mywallet.dialog.ZxxGetPinNumDialog.onYesOnclickListener onYesOnclickListener) {
        this.onYesOnclickListener = onYesOnclickListener;
    }

    public void setOnNoOnclickListener(com.wallet.app.mywallet.dialog.ZxxGetPinNumDialog.onNoOnclickListener onNoOnclickListener) {
        this.onNoOnclickListener = onNoOnclickListener;
    }

    public ZxxGetPinNumDialog(Context context) {
        super(context, R.style.zxx_dialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zxx_dialog_10);
        setCanceledOnTouchOutside(false);
        this.initView();
        this.initData();
        this.initEvent();
    }

    private void initData() {
        if (!TextUtils.isEmpty(titleStr)) {
            title.setText(titleStr);
        }
        if (!TextUtils.isEmpty(pinStr)) {
            pinEdit.setText(pinStr);
        }
        if (!TextUtils.isEmpty(getPinAgainStr)) {
            getPinAgain.setText(getPinAgainStr);
        }
    }

    private void initEvent() {
        getPinAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled at once, before the first tick runs, so a quick second tap cannot start
                // another countdown.
                getPinAgain.setClickable(false);
                updateTime();
                onPinNumClick.onPinNumClick();
            }
        });
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onYesOnclickListener.onYesClick();
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onNoOnclickListener.onNoClick();
            }
        });
    }

    private void initView() {
        // The title text goes into the view with id message.
        title = findViewById(R.id.message);
        pinEdit = findViewById(R.id.pin_num);
        getPinAgain = findViewById(R.id.get_pin_num_again);
        yes = findViewById(R.id.yes);
        no = findViewById(R.id.no);
    }

    public void setTitleStr(String titleStr) {
        this.titleStr = titleStr;
    }

    public void setPinStr(String pinStr) {
        this.pinStr = pinStr;
        // 视图创建前只保存，由 initData 填入
        if (pinEdit != null) {
            pinEdit.setText(pinStr);
        }
    }

    /**
     * Reads the live field, so it returns what the user typed; it needs onCreate to have run,
     * since pinEdit is null until then.
     */
    public String getPinStr() {
        return pinEdit.getText().toString();
    }

    public void setGetPinAgainStr(String getPinAgainStr) {
        this.getPinAgainStr = getPinAgainStr;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // 弹窗关闭时停止倒计时，下次显示可重新获取
        if (timer != null) {
            timer.cancel();
            timer = null;
            time = 60;
            getPinAgain.setClickable(true);
            getPinAgain.setText(R.string.zxx_get_pin_again);
        }
    }

    //修改时间
    private void updateTime() {
        timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A tick already posted before onStop nulled the timer returns here, so it
                        // cannot undo the reset.
                        if (timer == null) {
                            return;
                        }
                        time--;
                        // Trace: the first tick runs at once and takes 60 to 59, so the label
                        // shows 59 followed by the retry text; after 58 more ticks it shows 1, and
                        // the next tick reaches 0, stops the timer and re-enables the label about
                        // 59 seconds after the tap.
                        if (time < 1) {
                            // The timer is cancelled but not set to null, so a later onStop still
                            // runs its reset, which is harmless.
                            timer.cancel();
                            time = 60;
                            getPinAgain.setClickable(true);
                            getPinAgain.setText(R.string.zxx_get_pin_again);
                        } else {
                            // The number is concatenated in front of the localized retry string,
                            // for example 42 followed by that text.
                            getPinAgain.setText(time + context.getResources().getString(R.string.retry));
                            getPinAgain.setClickable(false);
                        }
                    }
                });
            }
        };
        // Delay 0 and period 1000 ms, so the first change shows right after the tap.
        timer.schedule(timerTask, 0, 1000);
    }
}
