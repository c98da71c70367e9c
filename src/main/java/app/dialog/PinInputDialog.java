/*
 * Collects a PIN typed by the user, with confirm and cancel buttons and a retry text that calls
 * ResendListener and then stays disabled through a 60-second countdown. A java.util.Timer ticks
 * once a second on its own thread and posts each tick to the UI thread, where the shared seconds
 * counter and retryText are updated. onStop cancels any running countdown and restores the retry
 * text, and the next retry click starts a fresh Timer. Views exist only after onCreate, so setPin
 * and getPin must be called on a created dialog.
 */
package app.dialog;

import android.annotation.SuppressLint;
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

public class PinInputDialog extends Dialog {

    public PinInputDialog(Context context) {
        super(context, R.style.zxx_dialog);
        this.context = context;
    }

    private String message = "";
    private String pinNum = "";
    private String getPinAgain = "";
    public TextView messageText;
    public TextView retryText;
    private EditText pinInput;
    private Button confirmButton;
    private Button cancelButton;
    private Timer downTimer;
    /**
     * Seconds left in the countdown. It is decremented before being displayed, and reset to 60
     * when the countdown ends or the dialog stops.
     */
    private int seconds = 60;
    private CancelListener cancelListener;
    private ResendListener resendListener;
    private ConfirmListener confirmListener;
    private Context context;

    public void setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public interface CancelListener {
        void onCancel();
    }

    public void setResendListener(ResendListener resendListener) {
        this.resendListener = resendListener;
    }

    public interface ResendListener {
        void onResend();
    }

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public interface ConfirmListener {
        void onConfirm();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zxx_dialog_10);
        setCanceledOnTouchOutside(false);
        initView();
        initFill();
        initEvent();
    }

    /**
     * Only non-empty values replace the texts from the layout; empty fields leave the layout
     * defaults in place.
     */
    private void initFill() {
        if (!TextUtils.isEmpty(message)) {
            messageText.setText(message);
        }
        if (!TextUtils.isEmpty(pinNum)) {
            pinInput.setText(pinNum);
        }
        if (!TextUtils.isEmpty(getPinAgain)) {
            retryText.setText(getPinAgain);
        }
    }

    private void initEvent() {
        retryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled at once so that repeated taps cannot start a second Timer while this
                // countdown is running.
                retryText.setClickable(false);
                startTimer();
                resendListener.onResend();
            }
        });

        // Neither confirm nor cancel dismisses the dialog; the listener decides what happens next.
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmListener.onConfirm();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelListener.onCancel();
            }
        });
    }

    private void initView() {
        messageText = findViewById(R.id.message);
        pinInput = findViewById(R.id.pin_num);
        retryText = findViewById(R.id.get_pin_num_again);
        confirmButton = findViewById(R.id.yes);
        cancelButton = findViewById(R.id.no);
    }

    private void startTimer() {
        downTimer = new Timer();

        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void run() {
                        // Trace: the first tick, at time zero, shows 59 followed by the retry
                        // string. The sixtieth tick, about 59 seconds later, brings seconds to 0,
                        // stops the Timer and restores the clickable retry text.
                        seconds--;
                        if (seconds < 1) {
                            downTimer.cancel();
                            seconds = 60;
                            retryText.setClickable(true);
                            retryText.setText(R.string.zxx_get_pin_again);
                        } else {
                            retryText.setText(seconds + context.getResources().getString(R.string.retry));
                            retryText.setClickable(false);
                        }
                    }
                });
            }
        };
        // The zero delay makes the first update immediate, and the 1000 ms period gives one tick
        // per second.
        downTimer.schedule(timerTask, 0, 1000);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Only a dialog whose countdown was started has a Timer to cancel. The reset lets the next
        // showing begin with retry enabled and the count back at 60.
        if (downTimer != null) {
            downTimer.cancel();
            seconds = 60;
            retryText.setClickable(true);
            retryText.setText(R.string.zxx_get_pin_again);
        }
    }

    public void setPin(String pin) {
        pinNum = pin;
        // Requires a created dialog, since pinInput is null before onCreate. The value is also
        // kept in pinNum, which initFill writes into the input only during onCreate.
        pinInput.setText(pin);
    }

    public String getPin() {
        // Returns whatever is currently typed, which may be empty.
        return pinInput.getText().toString();
    }
}
