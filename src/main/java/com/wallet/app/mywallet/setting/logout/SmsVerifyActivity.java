/*
 * Checks an SMS code sent to the logged-in user's mobile number before opening the next page. The
 * masked number from the cached login info is shown on screen. Tapping the code button asks
 * SmsVerifyPresenter to send a code, and a confirmed send starts a once-per-second countdown that
 * keeps the button disabled. Typing any text enables the next button, which submits the code. A
 * reply with sub code 1 opens the page chosen by the flag extra, and any other reply shows an
 * error toast.
 */
package com.wallet.app.mywallet.setting.logout;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talrator.tu.base.base.BaseMvpActivity;
import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.entity.resmodle.LogoutVerifySMSRsp;
import com.wallet.app.mywallet.utils.DataResourceCache;

import java.util.Timer;
import java.util.TimerTask;

import app.util.ToastUtil;

public class SmsVerifyActivity extends BaseMvpActivity<SmsVerifyPresenter> implements SmsVerifyView{
    private View btBack;
    private TextView title;
    private TextView btCode;
    private EditText etCode;
    private TextView tvMobile;
    private View btNext;
    /**
     * Filled in initView from the cached login info and sent as-is when a code is requested.
     */
    private String mMobile = "";
    /**
     * Countdown seconds; set back to 60 when the countdown ends, so the next send starts over.
     */
    private int time = 60;
    private Timer timer;
    /**
     * Set from the "flag" extra, or 0 when the extra is absent; read only by goNextPage.
     */
    private int mCtxFlag = 0;

    @Override
    protected int getLayout() {
        return R.layout.activity_sms_verify;
    }

    @Override
    protected void backMethod() {

    }

    /**
     * Masks the four characters after the first three, so an 11-character value abcdefghijk
     * becomes abc****hijk. Null, empty, or six-character-or-shorter values come back unchanged.
     */
    private String getCoverMobile(String mobile){
        if(!TextUtils.isEmpty(mobile) && mobile.length() > 6){
            return mobile.substring(0,3)+"****"+mobile.substring(7);
        }
        return mobile;
    }

    private TextWatcher getTextWather(){
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any text at all enables submitting; the code's length or format is not checked
                // here.
                if(s.length() > 0){
                    btNext.setEnabled(true);
                }else{
                    btNext.setEnabled(false);
                }
            }
        };
    }

    // The flag handed over by the caller selects the page that follows the verification
    private void goNextPage(){
        Intent intent = new Intent();
        if(mCtxFlag == 1998){
            intent.setClass(mContext, WrittenOffActivity.class);
        }else if(mCtxFlag == 1997){
            intent.setClass(mContext, IDCardUnbindActivity.class);
        }
        startActivity(intent);
    }


    // Counts down once per second until the code can be requested again
    private void updateTime(){
        timer = new Timer();
        TimerTask tt = new TimerTask() {
            @Override
            public void run() {
                // A TimerTask runs on the Timer's background thread, so the view updates are
                // posted to the UI thread.
                SmsVerifyActivity.this.runOnUiThread(() ->tick());
            }

            private void tick(){
                // With a zero delay the first tick runs at once, so the label starts at 59s, and
                // the reset comes about 59 seconds after the send.
                time--;
                if(time<1){
                    // Stops this timer's schedule, and the button becomes usable again for a new
                    // request.
                    timer.cancel();
                    time = 60;
                    btCode.setEnabled(true);
                    btCode.setText("获取验证码");
                }else{
                    btCode.setText(time+"s");
                    btCode.setEnabled(false);
                }
            }
        };
        timer.schedule(tt,0,1000);
    }

    @Override
    protected void onDestroy() {
        // Cancels a running countdown so no tick reaches the views of a destroyed activity.
        if(timer != null){
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void getIntentData() {
        mCtxFlag = getIntent().getIntExtra("flag",0);
    }

    @Override
    protected void initEvent() {
        // Uses the views assigned in initView, so initView must have run first.
        super.initEvent();

        btBack.setOnClickListener(view ->finish());
        etCode.addTextChangedListener(getTextWather());
        btCode.setOnClickListener(view -> {
            showWaitDialog();
            mPresenter.sendSmsCode(mMobile);
        });
        btNext.setOnClickListener(view -> {
            showWaitDialog();
            mPresenter.verifySmsCode(etCode.getText().toString());
        });
    }

    @Override
    protected void initInject() {
        mPresenter = new SmsVerifyPresenterImpl();
    }

    @Override
    protected void initView() {
        super.initView();

        btBack = findViewById(R.id.backspace_btn);
        tvMobile = findViewById(R.id.tv_mobile);
        btCode = findViewById(R.id.bt_code);
        etCode = findViewById(R.id.et_code);
        btNext = findViewById(R.id.bt_next);
        title = findViewById(R.id.title);
        title.setText("设置");

        btNext.setEnabled(false);
        btCode.setEnabled(true);

        mMobile = DataResourceCache.getInstance().getLoginInfo(mContext).getMobile();
        tvMobile.setText("申请注销手机号 " + getCoverMobile(mMobile));
    }

    @Override
    public void logoutSendSMSFailed(String message) {
        hideWaitDialog();
        ToastUtil.showShort(mContext, "发送失败，请稍后重试");
    }

    @Override
    public void logoutSendSMSSuccess() {
        hideWaitDialog();
        ToastUtil.showShort(mContext, "发送成功");
        // The countdown starts only on a confirmed send; after a failure the button stays enabled
        // as initView left it.
        updateTime();
    }

    @Override
    public void logoutVerifySMSSuccess(LogoutVerifySMSRsp logoutVerifySMSRsp) {
        hideWaitDialog();
        if(logoutVerifySMSRsp.getSubCode() == 1){
            goNextPage();
        }else{
            ToastUtil.showShort(mContext,"验证码错误");
        }
    }

    @Override
    public void showError(String message) {
        hideWaitDialog();
        ToastUtil.showShort(mContext, message);
    }
}
