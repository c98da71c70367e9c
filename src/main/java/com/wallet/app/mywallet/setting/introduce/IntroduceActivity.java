package com.wallet.app.mywallet.setting.introduce;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.talrator.tu.base.base.BaseMvpActivity;
import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.entity.resmodle.AppInfoResBean;

/**
 * 重要说明：使用须知，以及从服务端取得的客服电话（点击打开拨号界面）。
 */
public class IntroduceActivity extends BaseMvpActivity<AppInfoPresenter> implements AppInfoView {

    private View backspaceBtn;
    private TextView title;
    private View hotLineLayout;
    private TextView hotLineText;
    private String hotLine;

    @Override
    protected int getLayout() {
        return R.layout.activity_introduce;
    }

    @Override
    protected void initInject() {
        mPresenter = new AppInfoPresenter();
    }

    @Override
    protected void backMethod() {
    }

    @Override
    protected void initView() {
        super.initView();
        backspaceBtn = findViewById(R.id.backspace_btn);
        title = findViewById(R.id.title);
        hotLineLayout = findViewById(R.id.hot_line_layout);
        hotLineText = findViewById(R.id.tv_hot_line);
        title.setText("重要说明");
        // 客服电话取到之前不显示
        hotLineLayout.setVisibility(View.GONE);
        mPresenter.getAppInfo();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        backspaceBtn.setOnClickListener(v -> finish());
        hotLineLayout.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + hotLine));
            startActivity(intent);
        });
    }

    @Override
    public void getAppInfoSuccess(AppInfoResBean appInfoResBean) {
        hotLine = appInfoResBean.getHotLine();
        if (!TextUtils.isEmpty(hotLine)) {
            hotLineText.setText(hotLine);
            hotLineLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void error(String error) {
    }

    @Override
    public void showError(String msg) {
    }
}
