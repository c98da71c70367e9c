/*
 * Settings screen offering log out, account deletion and ID card unbinding. Log out is confirmed
 * with a DeleteConfirmDialog and then opens LoginActivity with an extra value of 1999. Deletion
 * and unbinding are each confirmed with a RightBlueTitleTipDialog. Its yes button opens
 * SmsVerifyActivity with flag 1998 or 1997, and its no button returns to MainActivity; both record
 * an analytics event first. Unbinding first asks the presenter for the bound ID card and shows its
 * dialog only when the returned number is non-empty.
 */
package com.wallet.app.mywallet.setting.logout;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.talrator.tu.base.base.BaseMvpActivity;
import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.entity.resmodle.GetMyAuthIDCardRsp;
import com.wallet.app.mywallet.login.LoginActivity;
import com.wallet.app.mywallet.main.MainActivity;
import com.wallet.app.mywallet.utils.AnalyticsUtils;

import app.dialog.DeleteConfirmDialog;
import app.dialog.RightBlueTitleTipDialog;
import app.util.ToastUtil;

public class LogoutActivity extends BaseMvpActivity<AuthIdCardPresenter> implements AuthIdCardView {

    private View btBack;
    private TextView title;
    private View btExit;
    private View btWrittenOff;
    private View btUnbind;
    /**
     * Each of these three dialogs is created on first use and reused afterwards with the listeners
     * it got at creation.
     */
    private DeleteConfirmDialog exitDialog = null;
    private RightBlueTitleTipDialog writtenOffDialog = null;
    private RightBlueTitleTipDialog unbindDialog = null;

    @Override
    protected int getLayout() {
        return R.layout.activity_logout;
    }

    @Override
    protected void initInject() {
        mPresenter = new AuthIdCardPresenterImpl();
    }

    @Override
    protected void initView() {
        super.initView();
        btBack = findViewById(R.id.backspace_btn);
        btExit = findViewById(R.id.bt_exit);
        btWrittenOff = findViewById(R.id.bt_written_off);
        btUnbind = findViewById(R.id.bt_unbind);
        title = findViewById(R.id.title);
        title.setText("设置");
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Closes only this screen; no dialog or request is involved.
        btBack.setOnClickListener(v -> finish());
        btExit.setOnClickListener(v -> event_exit());
        btWrittenOff.setOnClickListener(v -> event_written_off());
        btUnbind.setOnClickListener(v -> {
            // The wait dialog is hidden by getMyAuthIDCardSuccess or showError.
            showWaitDialog();
            mPresenter.getAuthIdCard();
        });
    }

    @Override
    protected void backMethod() {

    }

    /**
     * 退出登录
     */
    private void event_exit() {
        // The first tap builds, shows and wires the dialog, and later taps only show it again.
        if (null == exitDialog) {
            exitDialog = new DeleteConfirmDialog(mContext);
            exitDialog.setMessage("确认退出");
            exitDialog.show();
            exitDialog.setConfirmListener(() -> {
                // The dialog is dismissed before LoginActivity starts, and this activity is not
                // finished here.
                exitDialog.dismiss();
                Intent intent = new Intent(mContext, LoginActivity.class);
                // The extra's key comes from the logout_str string resource, so the receiving
                // screen has to read it with that same key.
                intent.putExtra(getString(R.string.logout_str), 1999);//代表是退出登录
                startActivity(intent);

            });

            exitDialog.setCancelListener(() -> exitDialog.dismiss());
        } else {
            exitDialog.show();
        }
    }

    /**
     * 解绑身份证流程
     */
    private void event_unbind() {
        // Reached only from getMyAuthIDCardSuccess with a non-empty card number. The dialog and
        // its listener are built once and shown again on later calls.
        if (null == unbindDialog) {
            unbindDialog = new RightBlueTitleTipDialog(mContext);
            unbindDialog.setTitle("提示");
            unbindDialog.setMessage("解绑身份证后，您要使用易达app需要重新上传身份证信息");
            unbindDialog.show();
            unbindDialog.setButtons("继续解绑", "我再想想");
            unbindDialog.setActionListener(new RightBlueTitleTipDialog.RightBlueActionListener() {
                @Override
                public void onCancel() {
                    //nothing to do
                }

                @Override
                public void onNo() {
                    // Records the decline event, then returns to MainActivity with CLEAR_TOP and
                    // SINGLE_TOP, which removes this screen from above it.
                    AnalyticsUtils.trackEvent("SZ-02-AN");
                    Intent intent = new Intent(mContext, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                }

                @Override
                public void onYes() {
                    // Records the confirm event before moving on to SMS verification.
                    AnalyticsUtils.trackEvent("SZ-02-AY");
                    Intent intent = new Intent(mContext, SmsVerifyActivity.class);
                    intent.putExtra("flag", 1997);//1997代表解绑身份证
                    startActivity(intent);
                }
            });
        } else {
            unbindDialog.show();
        }
    }

    /**
     * 注销账号提示
     */
    private void event_written_off() {
        // Built on first use, as with the other dialogs. Unlike unbinding, this needs no server
        // check before it is shown.
        if (null == writtenOffDialog) {
            writtenOffDialog = new RightBlueTitleTipDialog(mContext);
            writtenOffDialog.setTitle("提示");
            writtenOffDialog.setMessage("账号一旦注销，您将无法享受易达服务");
            writtenOffDialog.show();
            writtenOffDialog.setButtons("继续注销", "我再想想");
            writtenOffDialog.setActionListener(new RightBlueTitleTipDialog.RightBlueActionListener() {
                @Override
                public void onCancel() {
                    //nothing to do
                }

                @Override
                public void onNo() {
                    // Declining deletion returns to MainActivity the same way declining unbinding
                    // does, but with its own event name.
                    AnalyticsUtils.trackEvent("SZ-02-BN");
                    Intent intent = new Intent(mContext, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                }

                @Override
                public void onYes() {
                    // The flag value passed to SmsVerifyActivity is what tells that screen this is
                    // account deletion rather than unbinding.
                    AnalyticsUtils.trackEvent("SZ-02-BY");
                    Intent intent = new Intent(mContext, SmsVerifyActivity.class);
                    intent.putExtra("flag", 1998);//1998代表注销账户
                    startActivity(intent);
                }
            });
        } else {
            writtenOffDialog.show();
        }
    }

    @Override
    public void getMyAuthIDCardSuccess(GetMyAuthIDCardRsp o) {
        hideWaitDialog();
        // TextUtils.isEmpty is true for both null and "", and either case means there is no ID
        // card to unbind, so only a toast is shown.
        if (TextUtils.isEmpty(o.getIDCardNum())) {
            ToastUtil.showShort(mContext, "您还没有绑定身份证哦");
        } else {
            event_unbind();
        }
    }

    @Override
    public void showError(String e) {
        // The wait dialog shown by the unbind button's listener is closed here when the request
        // fails.
        hideWaitDialog();
        ToastUtil.showShort(mContext, e);
    }
}
