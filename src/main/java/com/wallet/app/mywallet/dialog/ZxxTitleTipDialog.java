/*
 * Shows a titled message dialog with an optional remark line and either one acknowledge button or
 * a yes/no pair. setTitle, setMessage and setRemark only store text. onCreate binds the views and
 * then copies the stored text into them, so those setters must be called before the dialog is
 * first shown. setButtonStr writes straight to the views instead, so it only works once onCreate
 * has run. Every button dismisses the dialog first and then passes the press to the one listener.
 */
package com.wallet.app.mywallet.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wallet.app.mywallet.R;

public class ZxxTitleTipDialog extends Dialog {

	/**
	 * setButtonStr shows llSelect and labels yes and no, or shows llCancel and labels cancel; the
	 * other container is set to GONE.
	 */
	private Button yes, no, cancel;
	private onYesOnclickListener yesOnclickListener;
	private String messageStr = "", btYesStr = "", btNoStr = "", btCancelStr = "", title = "";
	private LinearLayout llCancel, llSelect;
	private TextView tvMsg, tvTitle, tvRemark;
	private String remark;

	public void setYesOnclickListener(onYesOnclickListener yesOnclickListener) {
		this.yesOnclickListener = yesOnclickListener;
	}

	public ZxxTitleTipDialog(Context context) {
		super(context, R.style.zxx_dialog);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.zxx_dialog_title_tip);
		// Taps outside the dialog do not close it, so a button press is the intended way to leave.
		setCanceledOnTouchOutside(false);
		initView();
		initData();
		initEvent();
	}

	private void initData() {
		// Null or empty stored text is skipped, so the view keeps whatever text the layout already
		// gives it.
		if (!TextUtils.isEmpty(title)) {
			tvTitle.setText(title);
		}

		if (!TextUtils.isEmpty(messageStr)) {
			tvMsg.setText(messageStr);
		}

		if (!TextUtils.isEmpty(btYesStr)) {
			yes.setText(btYesStr);
		}

		if (!TextUtils.isEmpty(btNoStr)) {
			no.setText(btNoStr);
		}

		if (!TextUtils.isEmpty(btCancelStr)) {
			cancel.setText(btCancelStr);
		}
		// remark has no default value, so without a setRemark call the remark row is hidden.
		if (!TextUtils.isEmpty(remark)) {
			tvRemark.setText(remark);
			tvRemark.setVisibility(View.VISIBLE);
		} else {
			tvRemark.setVisibility(View.GONE);
		}
	}

	private void initEvent() {
		yes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dialog is dismissed before the callback runs, and a press with no listener
				// still closes it.
				dismiss();
				if (ZxxTitleTipDialog.this.yesOnclickListener != null) {
					yesOnclickListener.onYesClick();
				}
			}
		});

		no.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				if (yesOnclickListener != null) {
					yesOnclickListener.onNoClick();
				}
			}
		});

		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				if (yesOnclickListener != null) {
					yesOnclickListener.onCancelClick();
				}
			}
		});
	}

	private void initView() {
		tvTitle = findViewById(R.id.tv_title);
		tvMsg = findViewById(R.id.tv_msg);
		tvRemark = findViewById(R.id.tv_remark);
		yes = findViewById(R.id.yes);
		no = findViewById(R.id.no);
		cancel = findViewById(R.id.cancel);
		llCancel = findViewById(R.id.ll_cancel);
		llSelect = findViewById(R.id.ll_select);
	}

	public void setMessage(String message) {
		messageStr = message;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * 按钮文字
	 * <p>
	 * 无参数：默认单按钮；1 个参数：单按钮；多个参数：双按钮
	 */

	public void setButtonStr(String... str) {
		// With no arguments the single cancel button gets a fixed default label. One argument
		// labels that single button. Two or more show the yes/no pair using the first two strings,
		// and any further strings are ignored.
		if (str == null || str.length == 0) {
			llSelect.setVisibility(View.GONE);
			llCancel.setVisibility(View.VISIBLE);
			cancel.setText("我知道了");
			return;
		}

		if (str.length == 1) {
			llSelect.setVisibility(View.GONE);
			llCancel.setVisibility(View.VISIBLE);
			cancel.setText(str[0]);
		} else {
			llSelect.setVisibility(View.VISIBLE);
			llCancel.setVisibility(View.GONE);
			yes.setText(str[0]);
			no.setText(str[1]);
		}
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * All three methods are abstract, so every listener has to implement the yes, no and cancel
	 * callbacks, even ones it does not use.
	 */
	public interface onYesOnclickListener {
		public void onYesClick();

		void onNoClick();

		void onCancelClick();
	}
}
