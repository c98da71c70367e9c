/*
 * Shows a one-button dialog with an image and a countdown that keeps the button disabled for a few
 * seconds after show(). show() starts a java.util.Timer whose task posts its work to the UI thread
 * of the stored context, so that context must be an Activity. The countdown state lives in the
 * time field. When the count drops below one, the task cancels its timer and re-enables the
 * button. Pressing the button dismisses the dialog and then calls the optional listener.
 */
package com.wallet.app.mywallet.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import image.ImageLoader;
import com.wallet.app.mywallet.R;

import java.util.Timer;
import java.util.TimerTask;

public class ZxxUserMsgDialog extends Dialog {

	private Button yes;
	private OnOkClickListener onOkClickListener;//支持回调自定义点击事件
	/**
	 * Decremented once per timer tick, starting at the moment show() is called.
	 */
	private int time = 5;
	private TextView timeText;
	private Timer timer;
	private ImageView imageView;
	private Context context;

	public ZxxUserMsgDialog(Context context) {
		super(context, R.style.zxx_dialog);
		this.context = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.zxx_dialog_12);
		initView();
		initEvent();
		setCanceledOnTouchOutside(false);

	}

	@Override
	public void show() {
		super.show();
		// The countdown starts only after super.show(), once the views bound in onCreate exist.
		updateTime();
	}

	private void initEvent() {
		yes.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
				if (onOkClickListener != null)
					onOkClickListener.onOkClickListener();
			}
		});
	}

	private void initView() {
		yes = findViewById(R.id.yes);
		imageView = findViewById(R.id.image);
		timeText = findViewById(R.id.time);

	}

	private void updateTime() {

		final Timer currentTimer = new Timer();
		// The task cancels the local currentTimer rather than the field, so it always stops the
		// timer that scheduled it.
		timer = currentTimer;

		TimerTask task = new TimerTask() {
			@Override
			public void run() {
				((Activity) context).runOnUiThread(() -> {
					time--;
					// Ticks run at 0 ms and then every 1000 ms. Starting from 5, the first tick
					// shows (4) and greys the button, and the ticks at 1 s to 3 s show (3) to (1).
					// The tick at 4 s reaches 0, makes the button clickable and blue, and hides
					// the counter.
					if (time < 1) {//时间走完则取消 timer
						currentTimer.cancel();
						yes.setClickable(true);
						yes.setBackground(context.getResources().getDrawable(R.drawable.blue_rectangle_4));
						timeText.setVisibility(View.GONE);
						return;
					}
					timeText.setText("(" + time + ")");
					yes.setClickable(false);
					yes.setBackground(context.getResources().getDrawable(R.drawable.grey_rectangle_4));
				});
			}
		};
		timer.schedule(task, 0, 1000);

	}

	/**
	 * Loads path into the image view through ImageLoader; this only works after onCreate has bound
	 * imageView.
	 */
	public void loadImage(String path) {
		ImageLoader.load(context, path, imageView, 15);
	}

	public void setOnOkClickListener(OnOkClickListener onOkClickListener) {
		this.onOkClickListener = onOkClickListener;
	}

	public interface OnOkClickListener {
		void onOkClickListener();
	}

}
