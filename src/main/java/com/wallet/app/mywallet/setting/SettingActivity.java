package com.wallet.app.mywallet.setting;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.talrator.tu.base.base.BaseMvpActivity;
import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.entity.resmodle.AppVersionResBean;
import com.wallet.app.mywallet.main.idcard.AddIDCardRetryActivity;
import com.wallet.app.mywallet.setting.introduce.IntroduceActivity;
import com.wallet.app.mywallet.setting.logout.LogoutActivity;
import com.wallet.app.mywallet.setting.newscenter.NewsCenterActivity;
import com.wallet.app.mywallet.utils.AnalyticsUtils;
import com.wallet.app.mywallet.utils.AppUpdater;
import com.wallet.app.mywallet.utils.LogUtil;

import app.util.AppInfo;
import app.util.ToastUtil;

/**
 * 设置：身份证（SZ-01）、账号与安全（SZ-02：退出登录、注销账号、解绑身份证）、消息中心、重要说明、版本信息。
 * 点版本信息时检查更新，有新版本弹更新框，否则提示已是最新版本。
 */
public class SettingActivity extends BaseMvpActivity<AppVersionPresenter> implements AppVersionView {

    private View backspaceBtn;
    private TextView title;
    private View idCardLayout;
    private View accountLayout;
    private View messageLayout;
    private View introduceLayout;
    private View versionLayout;
    private TextView versionText;

    private AppUpdater appUpdater;

    @Override
    protected int getLayout() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initInject() {
        mPresenter = new AppVersionPresenter();
    }

    @Override
    protected void backMethod() {
    }

    @Override
    protected void initView() {
        super.initView();
        backspaceBtn = findViewById(R.id.backspace_btn);
        title = findViewById(R.id.title);
        idCardLayout = findViewById(R.id.id_card_layout);
        accountLayout = findViewById(R.id.account_layout);
        messageLayout = findViewById(R.id.message_layout);
        introduceLayout = findViewById(R.id.introduce_layout);
        versionLayout = findViewById(R.id.version_layout);
        versionText = findViewById(R.id.version_text);

        title.setText("设置");
        versionText.setText("V" + AppInfo.getVersionName());
        appUpdater = new AppUpdater(mContext);
        LogUtil.logWarning("Setting_Entry");
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        backspaceBtn.setOnClickListener(v -> finish());
        idCardLayout.setOnClickListener(v -> {
            AnalyticsUtils.trackEvent("SZ-01");
            startActivity(new Intent(mContext, AddIDCardRetryActivity.class));
        });
        accountLayout.setOnClickListener(v -> {
            AnalyticsUtils.trackEvent("SZ-02");
            startActivity(new Intent(mContext, LogoutActivity.class));
        });
        messageLayout.setOnClickListener(v -> startActivity(new Intent(mContext, NewsCenterActivity.class)));
        introduceLayout.setOnClickListener(v -> startActivity(new Intent(mContext, IntroduceActivity.class)));
        versionLayout.setOnClickListener(v -> {
            showWaitDialog();
            mPresenter.checkVersion("ZXX", 1);
        });
    }

    @Override
    public void checkVersionSuccess(AppVersionResBean resBean) {
        hideWaitDialog();
        // 手动检查：没有新版本时提示“已是最新版本”
        appUpdater.showUpdateDialog(resBean, false);
    }

    @Override
    public void error(String e) {
        hideWaitDialog();
        ToastUtil.showShort(mContext, "检查更新失败，请检查网络情况");
    }

    @Override
    public void showError(String msg) {
        hideWaitDialog();
    }
}
