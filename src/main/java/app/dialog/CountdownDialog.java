/*
 * Shows a modal dialog with an image and a confirm button that cannot be clicked while a countdown
 * runs. Each show() resets the count and starts a Timer whose ticks are posted to the UI thread.
 * When the count drops below 1, the timer stops, the button turns clickable and blue, and the
 * count label is hidden. Clicking confirm dismisses the dialog first, then notifies the optional
 * listener.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.wallet.app.mywallet.R;

import java.util.Timer;
import java.util.TimerTask;

import image.ImageLoader;

public class CountdownDialog extends Dialog {

    private ConfirmListener listener;
    private Timer timer;
    /**
     * Reset to 5 by show(). The first tick fires at once, so the label reads (4), (3), (2), (1)
     * and the button enables on the fifth tick, about four seconds after showing.
     */
    private int countdown = 5;
    private Button confirmButton;
    private ImageView adImage;
    private TextView timeText;
    private Context context;

    public CountdownDialog(Context context) {
        super(context, R.style.zxx_dialog);
        this.context = context;
    }

    private void bindClicks() {
        confirmButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
    }

    private void initViews() {
        confirmButton = findViewById(R.id.yes);
        adImage = findViewById(R.id.image);
        timeText = findViewById(R.id.time);
    }

    private void startCountdown() {
        timer = new Timer();
        TimerTask tt = new TimerTask() {
            public void run() {
                ((Activity) context).runOnUiThread(() -> {
                    countdown--;
                    if (countdown < 1) {
                        timer.cancel();
                        confirmButton.setClickable(true);
                        confirmButton.setBackground(context.getResources().getDrawable(R.drawable.blue_rectangle_4));
                        timeText.setVisibility(View.GONE);
                    } else {
                        timeText.setText("(" + countdown + ")");
                        confirmButton.setClickable(false);
                        confirmButton.setBackground(context.getResources().getDrawable(R.drawable.grey_rectangle_4));
                    }
                });
            }
        };
        timer.schedule(tt, 0, 1000);
    }

    /**
     * adImage is assigned only in initViews, which runs from onCreate, so call this after the
     * dialog has been shown.
     */
    public void loadImage(String url) {
        ImageLoader.load(context, url, adImage, 15);
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zxx_dialog_12);
        initViews();
        bindClicks();
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void show() {
        // super.show() must come first: on the first show it runs onCreate, which binds timeText.
        super.show();
        countdown = 5;
        timeText.setVisibility(View.VISIBLE);
        startCountdown();
    }

    public interface ConfirmListener {

        void onConfirm();
    }
}
