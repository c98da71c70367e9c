/*
 * Runs the phone-number login screen. The agreement box must be ticked before any action. The user
 * then either passes a captcha, receives an SMS code and logs in with phone plus code, or uses
 * OneKeyLoginManager, which pre-fetches the number, opens its auth page and returns a token.
 * Requests go through LoginPresenter, and results come back through the LoginView callbacks here.
 * A login succeeds either by saving the session and opening MainActivity, or, when the server
 * flags an ID-card check, by first asking for the last four ID digits or a fresh SMS code. The
 * fields pinType, tag, isNeedRegAgain and loginResBean carry state between these asynchronous
 * steps.
 */
package com.wallet.app.mywallet.login;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.talrator.tu.base.app.App;
import com.talrator.tu.base.base.BaseMvpActivity;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.entity.reqmodle.OneKeyReq;
import com.wallet.app.mywallet.entity.resmodle.AppVersionResBean;
import com.wallet.app.mywallet.entity.resmodle.IDCardCheckResBean;
import com.wallet.app.mywallet.entity.resmodle.LoginResBean;
import com.wallet.app.mywallet.entity.resmodle.OneKeyRsp;
import com.wallet.app.mywallet.main.MainActivity;
import com.wallet.app.mywallet.utils.AppUpdater;
import com.wallet.app.mywallet.utils.DataResourceCache;
import com.wallet.app.mywallet.utils.LoginDialogFactory;
import com.wallet.app.mywallet.utils.LogUtil;
import com.wallet.app.mywallet.utils.SerializedPrefsStore;
import com.wallet.app.mywallet.utils.UrlConstants;
import com.wallet.app.mywallet.web.WebActivity;
import com.wallet.app.mywallet.widget.idcardkeyboard.MyKeyboardView;
import com.wallet.app.mywallet.wdals.utils.JsonUtils;
import com.wallet.app.mywallet.http.ZxxRetrofitHelper;

import app.handshake2.WdAlsBean;
import callback.WdalsCallback;
import app.dialog.ConfirmDialog;
import app.dialog.MessageDialog;
import app.dialog.PinInputDialog;
import app.dialog.VerificationCodeDialog;
import app.handshake.WdalsHandshake;
import keyboard.CustomKeyboard;
import app.util.PrefsUtil;
import app.util.ToastUtil;

import pub.devrel.easypermissions.EasyPermissions;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements LoginView so the presenter can report each result here, and EasyPermissions
 * callbacks, both of which lead into onkeyLogin.
 */
public class LoginActivity extends BaseMvpActivity<LoginPresenter> implements LoginView, EasyPermissions.PermissionCallbacks {

    /**
     * The phone-state permission that the denial message in onPermissionsDenied ties to one-key
     * login.
     */
    protected String[] needPermission = {Manifest.permission.READ_PHONE_STATE};

    private static final String SCENE_ID = "zsqfpbq4";
    /**
     * Matched in onActivityResult to pick out the captcha result; both the main code button and
     * the PIN dialog resend use it, and pinType tells them apart.
     */
    private static final int REQUEST_CAPTCHA_CODE = 42;
    /**
     * Only this request code is forwarded to EasyPermissions; code 1005 is handled on its own
     * branch.
     */
    private static final int PERMISSION_REQUESTCODE = 1;

    private EditText phoneEdit, pinEdit;
    private TextView getPinNum, tvAgree, tvYyzz, tvRlzy, tvJbdh;
    private View loginBtn, oneKeyLogin;
    private CheckBox ckAgree;

    /**
     * Used only when checkVersionSuccess delivers a version response.
     */
    private AppUpdater appUpdater;

    /**
     * Created anew each time the user takes the ID-card path; checkIDCardSuccess and the retry
     * dialog read its codeView, so both depend on it having been created first.
     */
    private VerificationCodeDialog idCardCodeDialog;
    /**
     * Dialog for an SMS code sent to the registered mobile; getCodeSuccess fills it when pinType
     * is 1.
     */
    private PinInputDialog pinInputDialog;
    /**
     * Built and wired on the first ID-check error, then only re-shown on later errors.
     */
    private ConfirmDialog netRetryDialog;

    /**
     * 键盘控制类
     **/
    private CustomKeyboard mCustomKeyboard;
    /**
     * 安全键盘所在的弹窗
     */
    private BottomSheetDialog sheetDialog;

    //一键登录相关
    private boolean isNeedRegAgain = false;

    /**
     * Countdown seconds for the code button: updateTime decrements it each tick and resets it to
     * 60 at zero, and getCodeError may overwrite it with a server value.
     */
    private int time = 60;
    /**
     * 0 means the code was asked for from the main button, 1 from the PIN dialog resend; it
     * decides which mobile onActivityResult sends and where getCodeSuccess puts the code.
     */
    private int pinType = 0;
    /**
     * 0 lets a successful login show the identity prompt; the PIN dialog sets 1 so its follow-up
     * login goes straight to saving the session.
     */
    private int tag;
    /**
     * Holds the code returned for the PIN dialog, and later the PIN typed into it.
     */
    private String pinNumStr = "";
    /**
     * Last login response: the PIN dialog login, the ID-card check, its retry and the resend all
     * take the mobile from it, and saveLoginData stores it.
     */
    private LoginResBean loginResBean;
    //创建定时器
    private Timer timer;

    @Override
    protected void initInject() {
        this.mPresenter = new LoginPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        super.initView();

        tag = 0;
        phoneEdit = findViewById(R.id.edit_phone_number);
        pinEdit = findViewById(R.id.edit_pin_number);
        getPinNum = findViewById(R.id.get_pin_num);
        loginBtn = findViewById(R.id.login_btn);
        tvAgree = findViewById(R.id.tv_agree);
        ckAgree = findViewById(R.id.ck_agree);
        tvYyzz = findViewById(R.id.tv_yyzz);
        tvRlzy = findViewById(R.id.tv_rlzy);
        tvJbdh = findViewById(R.id.tv_jbdh);
        oneKeyLogin = findViewById(R.id.one_key_login_btn);


        // Created once; it is used only after the version check in getIntentData succeeds.
        appUpdater = new AppUpdater(mContext);

        setSpanString();

        LogUtil.logWarning("LoginPage_Entry");
    }


    @Override
    protected void initEvent() {
        super.initEvent();

        getPinNum.setOnClickListener(view -> {
            // Every action button checks the agreement box first, and checkAgree shows its own
            // toast when the box is unticked.
            if (!checkAgree()) return;

            LogUtil.logWarning("LoginPage_GetCode");
            //请求验证码
            pinType = 0;
            // The phone must be exactly 11 characters and start with '1': "13800001111" passes,
            // and "2380000111" fails on both length and first digit. Unlike the login button, this
            // text is not trimmed, so a trailing space gives 12 characters.
            if (!TextUtils.isEmpty(phoneEdit.getText().toString())) {
                //验证手机号输入是否正确
                if (phoneEdit.getText().toString().length() == 11 && phoneEdit.getText().toString().charAt(0) == '1') {
                    // The button stays disabled until the captcha returns, the code arrives or an
                    // error comes back, so repeated taps cannot open several captcha screens.
                    getPinNum.setClickable(false);
                    // The scene id actually sent to the server is the one the captcha returns.
                    CaptchaActivity.start(this, SCENE_ID, REQUEST_CAPTCHA_CODE);
                } else {
                    ToastUtil.showShort(mContext, "手机号格式不正确哦～");
                }
            } else {
                ToastUtil.showShort(mContext, "请输入手机号～");
            }
        });

        loginBtn.setOnClickListener(view -> {
            if (!checkAgree()) return;

            // Trimmed values are checked and sent; an empty code also logs a failed-login event.
            if (TextUtils.isEmpty(phoneEdit.getText().toString().trim())) {
                ToastUtil.showShort(mContext, "请输入手机号～");
            } else if (TextUtils.isEmpty(pinEdit.getText().toString().trim())) {
                ToastUtil.showShort(mContext, "请输入验证码～");

                LogUtil.logEvent("LoginPage_Login", "Login_Sts", "验证码为空");
            } else {
                showWaitDialog();
                // Every login sends the device id and the current isNeedRegAgain; the wait dialog
                // is hidden by the result callbacks or by onDestroy.
                mPresenter.login(phoneEdit.getText().toString().trim(), pinEdit.getText().toString().trim(), DataResourceCache.getInstance().getDeviceId()
                        , isNeedRegAgain);
            }
        });

        oneKeyLogin.setOnClickListener(view -> {
            if (!checkAgree()) return;

            // Starts the pre-fetch step; the auth page opens only if that step reports success.
            onkeyLogin();

        });

        //营业执照
        tvYyzz.setOnClickListener(view -> {
            // Each of the three info links opens WebActivity with a title and a URL from
            // UrlConstants.
            Intent intent = new Intent(mContext, WebActivity.class);
            intent.putExtra("title", "营业执照");
            intent.putExtra("url", UrlConstants.businessLicenseUrl);
            startActivity(intent);
        });

        //人力资源服务许可证
        tvRlzy.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, WebActivity.class);
            intent.putExtra("title", "人力资源服务许可证");
            intent.putExtra("url", UrlConstants.humanResourceLicenseUrl);
            startActivity(intent);
        });

        //举报电话
        tvJbdh.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, WebActivity.class);
            intent.putExtra("title", "举报电话");
            intent.putExtra("url", UrlConstants.informantsHotlineUrl);
            startActivity(intent);
        });

    }

    @Override
    protected void getIntentData() {
        super.getIntentData();

        Intent intent = getIntent();
        // The extra key is the logout_str string resource. A value of 1999 clears the session and
        // skips the version check; any other value, including the default 0, asks for an update
        // check.
        int type = intent.getIntExtra(getResources().getString(R.string.logout_str), 0);
        if (type == 1999) {
            //退出登陆时候清空登陆信息
            SerializedPrefsStore.clearSessionData(mContext);
            App.getInstance().LogoutApp(LoginActivity.this);
        } else {
            //请求版本更新
            mPresenter.checkVersion("ZXX", 1);
        }
    }

    @Override
    public void getCodeSuccess(String pinNumStr) {
        hideWaitDialog();

        // With pinType 0 the code goes straight into the code field and the countdown starts; with
        // pinType 1 it is kept and shown in the PIN dialog, if that dialog exists.
        if (0 == pinType) {
            getPinNum.setClickable(true);
            pinEdit.setText(pinNumStr);
            //开始计时
            updateTime();
        } else {
            this.pinNumStr = pinNumStr;

            if (null != pinInputDialog) {
                pinInputDialog.retryText.setClickable(true);
                pinInputDialog.setPin(this.pinNumStr);
            }
        }
    }

    @Override
    public void getCodeError(String message) {
        hideWaitDialog();
        //如果反回的异常中包含302，则倒计时间
        if (message.contains(String.valueOf(302))) {
            // Expects a message such as "302,45": the part after the first comma becomes the
            // countdown, here 45 seconds, and updateTime restarts the button timer. Any message
            // containing "302" anywhere takes this branch.
            time = Integer.parseInt(message.split(",")[1]);
            updateTime();
        } else {
            // Other errors only re-enable the button so the user can try again.
            getPinNum.setClickable(true);
        }
    }

    @Override
    public void getLoginInfoSuccess(LoginResBean loginResBean) {
        // SMS and one-key logins both report here, so the one-key auth page is closed in either
        // case.
        OneKeyLoginManager.getInstance().finishAuthActivity();

        LogUtil.logEvent("LoginPage_Login", "Login_Sts", "登陆成功");
        this.loginResBean = loginResBean;
        LogUtil.logInfo(loginResBean.getUserID() + "");
        // The identity prompt appears only when the server asks for the ID check and this is not
        // the follow-up login from the PIN dialog, which sets tag to 1.
        if (loginResBean.isCheckIDCard() && 0 == tag) {
            hideWaitDialog();

            LogUtil.logWarning("LoginPage_SeltVerify");

            final MessageDialog messageDialog = new MessageDialog(mContext);
            messageDialog.show();
            messageDialog.setMessage("您的手机号已被注册，请确认您是" + loginResBean.getUserName() + "吗？");
            // The confirm listener leads to the SMS-code path through the PIN dialog; the cancel
            // listener leads to the ID-card path.
            messageDialog.setConfirmListener(() -> {
                LogUtil.logWarning("LoginPage_SeltVerify_NO");

                messageDialog.dismiss();
                //获取验证码
                initZxxGetPinNum();
            });
            messageDialog.setCancelListener(() -> {
                LogUtil.logWarning("LoginPage_SeltVerify_OK");

                messageDialog.dismiss();
                //验证身份
                idCardCodeDialog = new VerificationCodeDialog(mContext);
                idCardCodeDialog.show();
                idCardCodeDialog.setMessage("请输入身份证后4位验证");
                idCardCodeDialog.setCodeListener(s -> {
                    //身份验证
                    showWaitDialog();
                    // Uses the mobile from the login response, as does the retry in initDialog.
                    mPresenter.checkIDCard(loginResBean.getMobile(), s, DataResourceCache.getInstance().getDeviceId());
                });
                // Must run after idCardCodeDialog is assigned, because initKeyBoardDialog
                // reads its codeView.
                initKeyBoardDialog();
            });
        } else {
            // Path without the check: persist the session, then replace this screen with
            // MainActivity, passing come_type 0 as the ID-check success path also does.
            saveLoginData();
            Intent intent = new Intent(mContext, MainActivity.class);
            intent.putExtra("come_type", 0);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void getLoginInfoError(String message) {
        hideWaitDialog();

        OneKeyLoginManager.getInstance().finishAuthActivity();

        // Only the exact wrong-code message from the server is shown as it is; every other failure
        // shows a generic network hint.
        if (message.equals("验证码错误")) {
            ToastUtil.showShort(mContext, message);
            LogUtil.logEvent("LoginPage_Login", "Login_Sts", "验证码错误");
        } else {
            ToastUtil.showShort(mContext, "请检查网络情况");
        }
    }


    @Override
    public void checkIDCardSuccess(IDCardCheckResBean idCardCheckResBean) {
        hideWaitDialog();

        // A correct check closes the ID dialog and finishes login as the path without the check
        // does; a wrong one clears the four digits and leaves the dialog open for another try.
        if (idCardCheckResBean.isCheckResult()) {
            idCardCodeDialog.dismiss();
            //身份验证正确
            saveLoginData();

            Intent intent = new Intent(mContext, MainActivity.class);
            intent.putExtra("come_type", 0);
            startActivity(intent);
            finish();
        } else {
            idCardCodeDialog.codeView.clear();
            //身份验证失败，重新输入
            ToastUtil.showShort(mContext, "输入的身份证后4位有误");
        }
    }

    @Override
    public void checkIDCardError(String message) {
        hideWaitDialog();

        ToastUtil.showShort(mContext, message);
        // Any error from the check offers the retry dialog, which resends the digits currently
        // entered.
        initDialog();
    }

    /**
     * Reached only when getIntentData asked for a version check, that is, when the screen was not
     * opened for logout.
     */
    @Override
    public void checkVersionSuccess(AppVersionResBean resVersionModel) {
        appUpdater.showUpdateDialog(resVersionModel, true);
    }

    @Override
    public void error(String error) {

    }

    @Override
    public void showError(String error) {

    }


    public Context getContext() {
        return this;
    }

    @Override
    protected void onResume() {
        // Each time this screen comes to the front, the stored session is cleared and the app is
        // logged out, and then the WDALS account data is fetched again.
        super.onResume();

        //清空登录信息
        SerializedPrefsStore.clearSessionData(mContext);
        App.getInstance().LogoutApp(LoginActivity.this);

        //获取WDALS aas账号信息
        initWdals();
    }

    @Override
    protected void backMethod() {
    }

    /**
     * 配置并拉起一键登录页面
     */
    private void goOneKeyLoginPage() {
        // The theme is set before openLoginAuth is called; the view callback given to the config
        // factory closes the auth page.
        OneKeyLoginManager.getInstance().setAuthThemeConfig(LoginDialogFactory.buildOneKeyLoginConfig(App.getInstance(),
                view -> {
                    //关闭拉取
                    OneKeyLoginManager.getInstance().finishAuthActivity();
                }
        ), null);

        // The first callback reports whether the auth page opened: 1000 shows nothing, 1003 and
        // 1008 ask for mobile data, 1009 for a SIM card, 1031 asks the user to wait, and every
        // other code suggests SMS login.
        OneKeyLoginManager.getInstance().openLoginAuth(false, (code, s) -> {
            Log.i("OneKeyLoginManager", "getOpenLoginAuthStatus code=" + code + "result=" + s);
            switch (code) {
                case 1000:
                    //成功时不提示
                    break;
                case 1003:
                case 1008:
                    ToastUtil.showShort(App.getInstance(), "使用免密登录要开启手机流量哦");
                    break;
                case 1009:
                    ToastUtil.showShort(App.getInstance(), "使用免密登录要使用电话卡哦");
                    break;
                case 1031:
                    ToastUtil.showShort(App.getInstance(), "使用免密登录太频繁了 等下再试试吧");
                    break;
                default:
                    ToastUtil.showShort(App.getInstance(), "免密登陆暂时不能用哦 试试短信登录吧");
                    break;
            }
        }, (code, result) -> {
            Log.i("OneKeyLoginManager", "getOneKeyLoginStatus code=" + code);
            // Only code 1000 with a result shaped like a JSON object is parsed. Its token goes to
            // the presenter with plat type 103; any other result ends here with no toast.
            if (code == 1000 && result.startsWith("{")
                    && result.endsWith("}")) {

                //授权登录，得到token
                OneKeyRsp tokenResult = new Gson().fromJson(result,
                        OneKeyRsp.class);

                OneKeyReq oneKeyReq = new OneKeyReq();
                oneKeyReq.setAccessToken(tokenResult.getToken());
                oneKeyReq.setPlatType(103);

                Log.i("OneKeyLoginManager", "Sample.getOneKeyLoginStatus 239");

                mPresenter.oneKeyLogin(oneKeyReq, DataResourceCache.getInstance().getDeviceId(), isNeedRegAgain);
            }
        });
    }

    /**
     * 一键登录预取号
     */
    private void onkeyLogin() {
        showWaitDialog();
        // The wait dialog covers the pre-fetch. The SDK result is moved onto the UI thread, where
        // 1022 opens the auth page and other codes show a toast with a reason, and the dialog is
        // hidden in every case.
        OneKeyLoginManager.getInstance().getPhoneInfo((i, s) -> {
            Log.i("OneKeyLoginManager", "预取号code=" + i + "result=" + s);

            runOnUiThread(() -> {
                switch (i) {
                    case 1022:
                        //预取号成功，拉起一键登录页面
                        goOneKeyLoginPage();
                        break;
                    case 1009:
                        ToastUtil.showShort(App.getInstance(), "使用免密登录要使用电话卡哦");
                        break;
                    case 1008:
                        ToastUtil.showShort(App.getInstance(), "使用免密登录要开启手机流量哦");
                        break;
                    case 1031:
                        ToastUtil.showShort(App.getInstance(), "使用免密登录太频繁了 等下再试试吧");
                        break;
                    default:
                        ToastUtil.showShort(App.getInstance(), "免密登陆暂时不能用哦 试试短信登录吧");
                        break;
                }

                hideWaitDialog();
            });
        });
    }

    /**
     * 连接失败重试的窗口
     */
    private void initDialog() {
        // The listeners read the fields idCardCodeDialog and loginResBean when tapped, not when
        // wired, so re-showing the one dialog uses current values.
        if (null == netRetryDialog) {
            netRetryDialog = new ConfirmDialog(mContext);
            netRetryDialog.show();
            netRetryDialog.setMessage("连接服务器失败，是否重试？");
            netRetryDialog.setConfirmListener(() -> {
                netRetryDialog.dismiss();

                String str = idCardCodeDialog.codeView.getInputContent();
                // Resends whatever the code view holds now, together with the mobile from the login response.
                mPresenter.checkIDCard(loginResBean.getMobile(), str, DataResourceCache.getInstance()
                        .getDeviceId());

            });
            // Cancel also closes the keyboard sheet and the ID dialog, which ends the ID-card
            // path; each is checked for null and for being shown first.
            netRetryDialog.setCancelListener(() -> {
                netRetryDialog.dismiss();

                if (null != sheetDialog && sheetDialog.isShowing()) {
                    sheetDialog.dismiss();
                }

                if (null != idCardCodeDialog && idCardCodeDialog.isShowing()) {
                    idCardCodeDialog.dismiss();
                }
            });
        } else {
            if (!netRetryDialog.isShowing())
                netRetryDialog.show();
        }
    }

    /**
     * 初始安全键盘
     */
    private void initKeyBoardDialog() {

        // Keeps the system keyboard from opening for the ID field so only the custom keyboard
        // types into it. API 10 or below just drops the input type; newer levels hide soft input
        // for the window and call setShowSoftInputOnFocus(false) through reflection, and a failure
        // there is only printed.
        if (Build.VERSION.SDK_INT <= 10) {
            idCardCodeDialog.codeView.getEditText().setInputType(InputType.TYPE_NULL);
        } else {
            this.getWindow().setSoftInputMode(LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            try {
                Class<EditText> cls = EditText.class;
                Method setSoftInputShownOnFocus = cls.getMethod("setShowSoftInputOnFocus", boolean.class);
                setSoftInputShownOnFocus.setAccessible(true);
                setSoftInputShownOnFocus.invoke(idCardCodeDialog.codeView.getEditText(), false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        View view = View.inflate(mContext, R.layout.zxx_popup_board, null);
        // Tapping outside cannot close the sheet, and its transparent background leaves only the
        // keyboard layout visible.
        sheetDialog = new BottomSheetDialog(mContext, R.style.BottomSheetDialogStyle);
        sheetDialog.setContentView(view);
        sheetDialog.setCanceledOnTouchOutside(false);
        sheetDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        sheetDialog.show();

        MyKeyboardView keyboardView = view.findViewById(R.id.customKeyboard);
        // Once attached, the custom keyboard writes into the ID dialog's code view.
        mCustomKeyboard = new CustomKeyboard(mContext, keyboardView, idCardCodeDialog.codeView);
        mCustomKeyboard.attach();

        // Tapping the field reopens the keyboard sheet if it was dismissed; returning false lets
        // the field handle the touch as usual.
        idCardCodeDialog.codeView.getEditText().setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (null != sheetDialog) {
                    if (!sheetDialog.isShowing()) {
                        sheetDialog.show();
                    }
                }
                return false;
            }
        });

    }

    /**
     * 手动获取验证码
     */
    private void initZxxGetPinNum() {
        // A new PIN dialog is created each time the user picks the SMS path from the identity
        // prompt.
        pinInputDialog = new PinInputDialog(mContext);
        pinInputDialog.show();

        // Resend goes through the captcha first. pinType 1 makes the code go to loginResBean's
        // mobile and into this dialog.
        pinInputDialog.setResendListener(() -> {
            //重新发送验证码
            pinType = 1;
            CaptchaActivity.start(this, SCENE_ID, REQUEST_CAPTCHA_CODE);
        });

        pinInputDialog.setCancelListener(() -> {
            pinInputDialog.dismiss();
        });

        // Confirm sets isNeedRegAgain to true and tag to 1, then logs in with the registered
        // mobile and the typed code. isNeedRegAgain stays true for later logins from this screen,
        // one-key logins included. An empty code keeps the dialog open and shows a toast.
        pinInputDialog.setConfirmListener(() -> {
            //需要重新注册
            isNeedRegAgain = true;
            //验证码登录
            pinNumStr = pinInputDialog.getPin();

            if (!TextUtils.isEmpty(pinNumStr)) {
                tag = 1;
                mPresenter.login(loginResBean.getMobile(), pinNumStr, DataResourceCache.getInstance()
                        .getDeviceId(), isNeedRegAgain);
                pinInputDialog.dismiss();
            } else {
                ToastUtil.showShort(mContext, getString(R.string.please_input_pin_code));
            }
        });
    }


    /**
     * 更新计时
     */
    private void updateTime() {
        //创建一个定时任务
        if (null != timer) {
            // Cancels any running countdown so that only the new timer schedules ticks.
            timer.cancel();
        }
        timer = new Timer();

        //创建定时器任务
        TimerTask timerTask = new TimerTask() {
            // Runs on the timer thread; each tick is posted to the UI thread, which decrements
            // time and updates the button there.
            @Override
            public void run() {
                //返回主线程
                runOnUiThread(new Runnable() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void run() {
                        // Starting from 60, the first tick runs at once and shows 59 with the
                        // retry text. The tick that reaches 0 stops the timer, resets time to 60
                        // and restores the get-code text, about 59 seconds after the first tick.
                        time--;
                        if (time < 1) {
                            timer.cancel();
                            time = 60;
                            getPinNum.setClickable(true);
                            getPinNum.setText(R.string.zxx_get_pin);
                        } else {
                            //设置重新获取按钮的状态
                            getPinNum.setText(time + mContext.getResources().getString(R.string.retry));
                            getPinNum.setClickable(false);
                        }
                    }
                });
            }
        };
        //一秒钟更新一次
        timer.schedule(timerTask, 0, 1000);

    }

    /**
     * 设置富文本
     */
    private void setSpanString() {

        // Both spans open WebActivity and turn off the underline, so the ForegroundColorSpan below
        // supplies the only link styling.
        ClickableSpan clickableSpanAgreement = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(mContext, WebActivity.class);
                intent.putExtra("title", "用户协议");
                intent.putExtra("url", UrlConstants.serviceTermsUrl);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);//去除超链接的下划线
            }
        };

        ClickableSpan clickableSpanPrivacy = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(mContext, WebActivity.class);
                intent.putExtra("title", "隐私政策");
                intent.putExtra("url", UrlConstants.privacyPolicyUrl);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);//去除超链接的下划线
            }
        };

        String setStr = "同意《用户协议》和《隐私政策》，未注册的手机号将自动完成账号注册";
        SpannableString spanString = new SpannableString(setStr);
        // Offsets index into setStr: 2 to 8 covers 《用户协议》 (indexes 2 to 7), and 9 to 15 covers
        // 《隐私政策》. Changing the sentence means updating all four offset pairs.
        spanString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.zxx_blue_0)), 2, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.zxx_blue_0)), 9, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(clickableSpanAgreement, 2, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(clickableSpanPrivacy, 9, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the clickable spans would not receive taps.
        tvAgree.setMovementMethod(LinkMovementMethod.getInstance());
        tvAgree.setText(spanString);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAPTCHA_CODE) {
            //图形验证通过后请求短信验证码
            if (resultCode == RESULT_OK && data != null) {
                String sceneId = data.getStringExtra("scene_id");
                String verifyParam = data.getStringExtra("captcha_verify_param");
                showWaitDialog();
                // A resend from the PIN dialog goes to the mobile from the login response.
                String mobile = 1 == pinType ? loginResBean.getMobile() : phoneEdit.getText().toString().trim();
                mPresenter.getCode(mobile, sceneId, verifyParam);
            } else {
                // A cancelled captcha or one with no data re-enables the main code button.
                getPinNum.setClickable(true);
            }
        }
    }


    /**
     * 保存登录信息
     */
    private void saveLoginData() {
        // Does nothing before a login response arrives; after that it writes the response both to
        // storage and to the in-memory cache.
        if (null != loginResBean) {
            SerializedPrefsStore.saveLoginRes(mContext, loginResBean);
            DataResourceCache.getInstance().setLoginInfo(loginResBean);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Hides any wait dialog left open and stops the countdown timer from scheduling further
        // ticks.
        hideWaitDialog();
        if (null != timer) {
            timer.cancel();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // For code 1005, a grant retries the SMS login with the current fields, and a denial asks
        // the user to enable phone-state access.
        if (requestCode == 1005) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                mPresenter.login(phoneEdit.getText().toString().trim(), pinEdit.getText().toString().trim(), DataResourceCache.getInstance().getDeviceId()
                        , isNeedRegAgain);
            } else {
                ToastUtil.showShort(mContext, "请开启手机状态权限哦～");
            }
        }

        // Forwarded only for request code PERMISSION_REQUESTCODE with exactly one result,
        // which matches the single needPermission entry.
        if (PERMISSION_REQUESTCODE == requestCode && 1 == grantResults.length) {
            EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // A grant starts the one-key pre-fetch directly.
        onkeyLogin();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // A denial also reaches onkeyLogin, but only after the user taps the dialog's single
        // button.
        new AlertDialog.Builder(LoginActivity.this)
                .setMessage("获取手机信息、电话权限未开启，无法使用一键登录，" + "请打开权限或者使用手机验证码登录").setPositiveButton("知道了", (dialog, id) -> onkeyLogin())
                .show();
    }


    /**
     * Returns false and shows a toast when the box is unticked; every login action checks this
     * first.
     */
    private boolean checkAgree() {
        if (!ckAgree.isChecked()) {
            ToastUtil.showShort(mContext, "请勾选同意后再登录");
            return false;
        } else {
            return true;
        }
    }

    /** 初始化 WDALS 请求，获取aas账号信息 */
    public void initWdals() {
        // Called from onResume. A failure is logged and passed to showError on the UI thread; a
        // success stores the bean as JSON in preferences under ZxxRetrofitHelper.AAS_INFO.
        WdalsHandshake.startHandshake(this, new WdalsCallback() {
            @Override
            public void onFailure(String failureMsg) {
                Log.e("WDALS", "WDALS 请求失败！" + failureMsg);
                LoginActivity.this.runOnUiThread(this::showRequestError);
            }

            private void showRequestError() {
                LoginActivity.this.showError("WDALS 请求失败！");
            }

            @Override
            public void onSuccess(WdAlsBean wdAlsBean) {
                Log.i("WDALS", "WDALS 获取成功===>" + wdAlsBean.toString());
                // 请求成功，aas账号信息保存本地
                PrefsUtil.putString(
                        LoginActivity.this,
                        ZxxRetrofitHelper.AAS_INFO,
                        JsonUtils.toJson(wdAlsBean)
                );
            }
        });
    }
}
