package com.talrator.tu.base.base;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.talrator.tu.base.widget.GoogleProgressDialog;
import com.wallet.app.mywallet.R;

/**
 * Screen template. onCreate sets the layout from getLayout(), then runs initView, getIntentData,
 * initEvent and backMethod in this order (backMethod is the first data load). Also offers the
 * wait dialog and the tip shown at the top while a runtime permission is asked.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Activity mContext;

    private GoogleProgressDialog waitDialog;
    private Dialog permissionTipsDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        mContext = this;
        bindPresenter();
        initView();
        getIntentData();
        initEvent();
        backMethod();
    }

    /** BaseMvpActivity creates and attaches its presenter here, before initView. */
    void bindPresenter() {
    }

    protected abstract int getLayout();

    protected void initView() {
    }

    protected void getIntentData() {
    }

    protected void initEvent() {
    }

    protected abstract void backMethod();

    public void showWaitDialog() {
        showWaitDialog(getString(R.string.base_wait_dialog_text));
    }

    public void showWaitDialog(String msg) {
        if (isFinishing()) {
            return;
        }
        if (waitDialog == null) {
            waitDialog = new GoogleProgressDialog(this);
        }
        waitDialog.setTextDialog(msg);
        if (!waitDialog.isShowing()) {
            waitDialog.show();
        }
    }

    public void hideWaitDialog() {
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }

    /**
     * Shows why a permission is asked (title and text) at the top of the screen, above the
     * system permission dialog. Touching outside or dismissPermissionDialogTips() closes it.
     */
    public void showPermissionDialogTips(String title, String msg) {
        if (isFinishing()) {
            return;
        }
        dismissPermissionDialogTips();
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        content.setPadding(pad, pad, pad, pad);
        content.setBackgroundColor(Color.WHITE);
        TextView titleView = new TextView(this);
        titleView.setText(title);
        titleView.setTextColor(Color.BLACK);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        TextView msgView = new TextView(this);
        msgView.setText(msg);
        msgView.setTextColor(Color.DKGRAY);
        msgView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        content.addView(titleView);
        content.addView(msgView);

        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.TOP);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        permissionTipsDialog = dialog;
        dialog.show();
    }

    public void dismissPermissionDialogTips() {
        if (permissionTipsDialog != null) {
            if (permissionTipsDialog.isShowing()) {
                permissionTipsDialog.dismiss();
            }
            permissionTipsDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        hideWaitDialog();
        dismissPermissionDialogTips();
        super.onDestroy();
    }
}
