/*
 * Registration screen that collects a user name, card number, mobile number and verification code,
 * and hands the work to `RegisterPresenter`. `onCreate` creates the presenter and attaches this
 * fragment to it. `initView` sets the layout, titles the toolbar and prefills the mobile field
 * from the "mobile" argument. Taps on the code and commit buttons call `presenter.sendCode` and
 * `presenter.submit`. The getters and UI methods implement `RegisterContract.View`, the interface
 * through which the attached presenter reads input and updates buttons, loading state and
 * navigation.
 */
package com.wallet.app.mywallet.function.register;

import android.graphics.Bitmap;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.OnClick;

import com.common.app.base.widget.CountdownButton;
import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.base.BasePresenterFragment;
import com.wallet.app.mywallet.function.main.MainFragment;

public class RegisterFragment extends BasePresenterFragment<RegisterPresenter> implements RegisterContract.View {


    @Bind(R.id.common_toolbar)
    Toolbar common_toolbar;

    @Bind(R.id.fragment_register_ed_user_name)
    AppCompatEditText fragment_register_ed_user_name;

    @Bind(R.id.fragment_register_ed_card_num)
    AppCompatEditText fragment_register_ed_card_num;

    @Bind(R.id.widget_code_mobile_btn_code_ed_mobile)
    AppCompatEditText widget_code_mobile_btn_code_ed_mobile;

    @Bind(R.id.widget_code_mobile_btn_code_ed_code)
    AppCompatEditText widget_code_mobile_btn_code_ed_code;

    @Bind(R.id.widget_code_mobile_btn_code)
    Button widget_code_mobile_btn_code;

    @Bind(R.id.fragment_register_btn_commit)
    Button fragment_register_btn_commit;


    private Bitmap bitmap;


    @Override
    public void onCreate() {
        super.onCreate();
        presenter = new RegisterPresenter();
        // `attachView` gives the presenter this fragment, so it can read fields and call back
        // through the View methods.
        presenter.attachView(this);
    }

    @Override
    public void initView() {
        super.initView();
        // The toolbar and edit fields are used only after the content layout is set.
        setContentLayout(R.layout.fragment_card_info_save);
        setupToolbar(common_toolbar, true);
        common_toolbar.setTitle("注册");
        // The "" default means a missing "mobile" key leaves the field empty rather than setting
        // null text.
        widget_code_mobile_btn_code_ed_mobile.setText(getArguments().getString("mobile", ""));
    }


    @OnClick({R.id.fragment_register_btn_commit, R.id.widget_code_mobile_btn_code, R.id.fragment_register_btn_camera})
    public void onClickView(View v) {

        // One method serves several buttons, so it dispatches on view id. Any id other than commit
        // or code falls into the empty default branch.
        switch (v.getId()) {
            case R.id.fragment_register_btn_commit:
                presenter.submit();
                break;
            case R.id.widget_code_mobile_btn_code:
                presenter.sendCode();
                break;
            default:

                break;
        }

    }

    @Override
    public String getCardNumber() {
        // Every getter here trims its text, so surrounding spaces never reach the presenter. For
        // example, "  abc " comes back as "abc".
        return fragment_register_ed_card_num.getText().toString().trim();
    }

    @Override
    public void setCodeButtonEnabled(boolean enabled) {
        widget_code_mobile_btn_code.setEnabled(enabled);
    }


    @Override
    public String getMobile() {
        return widget_code_mobile_btn_code_ed_mobile.getText().toString().trim();
    }

    @Override
    public void onSubmitStarted() {
        // Commit stays disabled until `onSubmitFinished` enables it again, which blocks a second
        // submit while one is in progress.
        fragment_register_btn_commit.setEnabled(false);
        showLoading();
    }

    @Override
    public String getCode() {
        return widget_code_mobile_btn_code_ed_code.getText().toString().trim();
    }

    @Override
    public String getUserName() {
        return fragment_register_ed_user_name.getText().toString().trim();
    }


    @Override
    public void goToMain() {
        replaceFragment(MainFragment.newInstance2());
    }

    @Override
    public void onSubmitFinished() {
        fragment_register_btn_commit.setEnabled(true);
        hideLoading();
    }


    @Override
    public void startCountdown() {
        // Each call builds a new `CountdownButton` on the code button and starts it.
        new CountdownButton(widget_code_mobile_btn_code, "获取验证码", 60, 1).start();
    }

    @Override
    public Bitmap getBitmap() {
        return bitmap;
    }
}
