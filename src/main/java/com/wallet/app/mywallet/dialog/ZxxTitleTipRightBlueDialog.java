/*
 * Shows a titled message dialog with an optional remark line and either a left/right button pair
 * or a single cancel button, and reports which button was pressed. The setters for title, message
 * and remark only store text; onCreate binds the views and then copies that text in, so the
 * setters must run before the first show. setButtonStr and getMessgeTextView work on the views
 * directly, so they only work after onCreate, for example after show(). Each click handler
 * dismisses the dialog before it calls the listener. The listener's callbacks all default to
 * empty, so a caller overrides only the buttons it cares about.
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

public class ZxxTitleTipRightBlueDialog extends Dialog {

    /**
     * left is bound to the view id yes and right to the view id no, so the field names do not
     * match the layout ids.
     */
    private Button left, right, cancel;
    private OnBtnOnclickListener btnOnclickListener;
    private String messageStr = "", btLeftStr = "", btRightStr = "", btCancelStr = "", title = "";
    private LinearLayout llCancel, llSelect;
    private TextView tvMsg, tvTitle, tvRemark;
    private String remark;

    public void setBtnOnclickListener(OnBtnOnclickListener btnOnclickListener) {
        this.btnOnclickListener = btnOnclickListener;
    }

    public ZxxTitleTipRightBlueDialog(Context context) {
        super(context, R.style.zxx_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.zxx_dialog_title_tip_right_blue);
        // Outside taps are ignored; back-key behaviour is left at the Dialog default.
        setCanceledOnTouchOutside(false);
        initView();
        initData();
        initEvent();
    }

    private void initData() {
        // Null or empty stored text leaves the layout's own text in place.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }

        if (!TextUtils.isEmpty(messageStr)) {
            tvMsg.setText(messageStr);
        }

        if (!TextUtils.isEmpty(btLeftStr)) {
            left.setText(btLeftStr);
        }

        if (!TextUtils.isEmpty(btRightStr)) {
            right.setText(btRightStr);
        }

        if (!TextUtils.isEmpty(btCancelStr)) {
            cancel.setText(btCancelStr);
        }
        // remark starts as null, so the remark row stays hidden unless setRemark was called before
        // show.
        if (!TextUtils.isEmpty(remark)) {
            tvRemark.setText(remark);
            tvRemark.setVisibility(View.VISIBLE);
        } else {
            tvRemark.setVisibility(View.GONE);
        }
    }

    private void initEvent() {
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal happens first in all three handlers, so a listener that opens another
                // dialog does so after this one has closed.
                dismiss();
                if (ZxxTitleTipRightBlueDialog.this.btnOnclickListener != null) {
                    btnOnclickListener.onLeftClick();
                }
            }
        });

        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (btnOnclickListener != null) {
                    btnOnclickListener.onRightClick();
                }
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (btnOnclickListener != null) {
                    btnOnclickListener.onCancelClick();
                }
            }
        });
    }

    private void initView() {
        tvTitle = findViewById(R.id.tv_title);
        tvMsg = findViewById(R.id.tv_msg);
        tvRemark = findViewById(R.id.tv_remark);
        left = findViewById(R.id.yes);
        right = findViewById(R.id.no);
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
        // No arguments gives the single cancel button a fixed default label. One argument labels
        // that button. Two or more show the left/right pair with str[0] on left and str[1] on
        // right. Extra strings are ignored.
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
            left.setText(str[0]);
            right.setText(str[1]);
        }
    }

    /**
     * Gives the caller the message view, for example to restyle it. It returns null until onCreate
     * has bound the views.
     */
    public TextView getMessgeTextView() {
        return tvMsg;
    }


    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Every callback has an empty default body, so a caller can override only onRightClick and the
     * other buttons will just dismiss.
     */
    public interface OnBtnOnclickListener {
        default void onLeftClick() {

        }

        default void onRightClick() {

        }

        default void onCancelClick() {

        }
    }
}
