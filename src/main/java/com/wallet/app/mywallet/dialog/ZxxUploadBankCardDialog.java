/*
 * Shows a one-button prompt with a message and an optional picture, and the button has a fixed
 * upload label. The message and the picture flag are stored by setters and applied when onCreate
 * runs, so they must be set before the dialog is first shown. The button only forwards the press
 * to the listener and never dismisses the dialog itself, so the listener must close it.
 */
package com.wallet.app.mywallet.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.wallet.app.mywallet.R;

public class ZxxUploadBankCardDialog extends Dialog {

	private Button yes;
	private ImageView imageview;
	private TextView textview;
	private onYesOnclickListener yesOnclickListener;
	private String messageStr = "";
	private boolean imageRes = false;
	/**
	 * Public so callers can write to it directly. It stays null until onCreate binds it to the
	 * view with id msg.
	 */
	public TextView msg;

	public void setYesOnclickListener(onYesOnclickListener yesOnclickListener) {
		this.yesOnclickListener = yesOnclickListener;
	}

	public ZxxUploadBankCardDialog(Context context) {
		super(context, R.style.zxx_dialog);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.zxx_dialog_1);
		setCanceledOnTouchOutside(false);
		initView();
		initData();
		initEvent();
	}

	private void initData() {
		// The button label is fixed here, so no setter can change it.
		yes.setText("去上传");
		if (!TextUtils.isEmpty(messageStr)) {
			textview.setText(messageStr);
		}
		// imageRes starts false, so the picture is hidden unless setImage(true) was called before
		// show.
		if (imageRes) {
			imageview.setVisibility(View.VISIBLE);
			imageview.setImageResource(R.mipmap.pic_win_floating_window);
		} else {
			imageview.setVisibility(View.GONE);
		}

	}

	private void initEvent() {
		yes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// No dismiss here: with no listener set, the button does nothing and the dialog
				// stays open.
				if (yesOnclickListener != null) {
					yesOnclickListener.onYesClick();
				}
			}
		});
	}

	private void initView() {
		yes = findViewById(R.id.yes);
		imageview = findViewById(R.id.image);
		textview = findViewById(R.id.message);
		msg = findViewById(R.id.msg);
	}

	public void setMessage(String message) {
		messageStr = message;
	}

	public void setImage(boolean flag) {
		this.imageRes = flag;
	}

	public interface onYesOnclickListener {
		public void onYesClick();
	}
}
