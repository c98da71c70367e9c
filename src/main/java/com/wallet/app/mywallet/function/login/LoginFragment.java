/*
 * Drives the login screen: a mobile number and code come from two edit texts, and clicks are
 * routed through onClickView to a LoginPresenter created in onCreate. The presenter answers
 * through the LoginContract.LoginView methods. These toggle the login button and loading
 * indicator, start the code countdown, show the unregistered-number dialog, or open the main, ID
 * upload or verify-code screens. An optional entry argument from newInstance decides in onCreate
 * whether stored login info is cleared or an existing login jumps straight to the main screen.
 */
package com.wallet.app.mywallet.function.login;

import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.afollestad.materialdialogs.f;
import com.common.app.base.utils.CountdownButton;
import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.base.MvpFragment;
import com.wallet.app.mywallet.function.main.MainFragment;
import com.wallet.app.mywallet.function.register.uploadidcard.TakePhoneFragment;
import com.wallet.app.mywallet.function.register.verifycode.VerifyCodeFragment;
import com.wallet.app.mywallet.function.user.findaccount.verifyid1.VerifyIDFragment;
import com.wallet.app.mywallet.utils.LoginUtils;

public class LoginFragment extends MvpFragment<LoginPresenter> implements LoginContract.LoginView{

    @Bind(R.id.common_toolbar)
    Toolbar common_toolbar;

    @Bind(R.id.fragment_login_btn_login)
    Button fragment_login_btn_login;

    @Bind(R.id.fragment_login_btn_go_register)
    TextView fragment_login_btn_go_register;

    @Bind(R.id.widget_code_mobile_btn_code_ed_mobile)
    AppCompatEditText widget_code_mobile_btn_code_ed_mobile;

    @Bind(R.id.widget_code_mobile_btn_code_ed_code)
    AppCompatEditText widget_code_mobile_btn_code_ed_code;

    @Bind(R.id.widget_code_mobile_btn_code)
    Button widget_code_mobile_btn_code;

    /**
     * Only the first vararg is stored. With no argument the key is left out, so onCreate reads the
     * default 0 and runs the logged-in check, while newInstance(1) stores 1 and makes onCreate
     * clear login info instead.
     */
    public static LoginFragment newInstance(int... entry){

        Bundle bundle = new Bundle();
        if(entry.length > 0){
            bundle.putInt("entra_entry",entry[0]);
        }
        LoginFragment fragment = new LoginFragment();
        fragment.g(bundle);
        return fragment;

    }

    @Override
    public String getMobile() {
        // Trimmed so spaces typed around the number never reach the presenter; getCode trims the
        // code the same way.
        return widget_code_mobile_btn_code_ed_mobile.getText().toString().trim();
    }

    @Override
    public void setCodeButtonEnabled(boolean enable) {
        widget_code_mobile_btn_code.setEnabled(enable);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        int entry = j().getInt("entra_entry",0);

        // The presenter must be attached before isLoggedIn is asked and before any click reaches
        // onClickView, which uses presenter without a null check.
        presenter = new LoginPresenter();
        presenter.attachView(this);

        if(entry == 1){
            //如果等于1则是登录退出然后跳到此处来的
            LoginUtils.clearLoginInfo();
        }else{
            // Any entry other than 1, including the default 0, checks the stored login and leaves
            // the login screen at once when one exists.
            if(presenter.isLoggedIn()){
                goToMain();
            }
        }
    }

    @Override
    public void initView() {
        super.initView();
        setContentLayout(R.layout.fragment_login);
        common_toolbar.setTitle("   登录");
    }

    @Override
    public String getCode() {
        return widget_code_mobile_btn_code_ed_code.getText().toString().trim();
    }

    @Override
    public void goToUploadIdCard(String type) {
        a(TakePhoneFragment.newInstance(type));
    }

    @Override
    public void showLoginLoading() {
        // Disabling the login button while loading blocks a second login request; hideLoginLoading
        // is the matching call that re-enables it.
        fragment_login_btn_login.setEnabled(false);
        showLoading();
    }

    @Override
    public void goToMain() {
        a(MainFragment.newInstance());
    }

    @Override
    public void startCountdown() {
        // A new CountdownButton is built on every call, wrapping the same code button and its
        // label text.
        CountdownButton countdownButton = new CountdownButton(widget_code_mobile_btn_code, "获取验证码", 60, 1);
        countdownButton.start();
    }

    @Override
    public void showUnregisteredDialog() {
        // The two callbacks open VerifyIDFragment or VerifyCodeFragment, and the latter re-reads
        // the mobile number at click time.
        new f.a_2(k()).b("你输入的号码未注册").c("找回账号").e("去注册").a(new f.j() {
            @Override
            public void a(f dialog, com.afollestad.materialdialogs.b_2 which) {
                LoginFragment.this.a(new VerifyIDFragment().newInstance());
            }
        }).b(new f.j() {
            @Override
            public void a(f dialog, com.afollestad.materialdialogs.b_2 which) {
                LoginFragment.this.a(VerifyCodeFragment.newInstance(getMobile()));
            }
        }).d();
    }

    @Override
    public void goToVerifyCode() {
        a(VerifyCodeFragment.newInstance(getMobile()));
    }

    @Override
    public void hideLoginLoading() {
        fragment_login_btn_login.setEnabled(true);
        hideLoading();
    }

    @OnClick({R.id.widget_code_mobile_btn_code,R.id.fragment_login_btn_login,R.id.fragment_login_btn_go_register,R.id.fragment_login_btn_lost_telephone})
    public void onClickView(View v){
        // The lost-phone link bypasses the presenter and opens VerifyIDFragment directly, while
        // the other three buttons hand the work to presenter.
        switch (v.getId()){
            case R.id.widget_code_mobile_btn_code:
                presenter.sendVerifyCode();
                break;
            case R.id.fragment_login_btn_login:
                presenter.login();
                break;
            case R.id.fragment_login_btn_go_register:
                presenter.register();
                break;
            case R.id.fragment_login_btn_lost_telephone:
                a(new VerifyIDFragment().newInstance());
                break;
        }
    }



}
