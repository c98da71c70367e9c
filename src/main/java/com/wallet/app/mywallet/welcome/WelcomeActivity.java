/*
 * Launch screen that routes the user to the main or login screen once privacy consent, a WDALS
 * handshake and a token check are done. initView asks the presenter for the server time. It then
 * either shows the privacy dialog or, if consent was saved earlier, starts the handshake straight
 * away. A successful handshake stores its result and runs initApp, which initialises SDKs and
 * services and then calls refreshToken. Each token outcome rewrites or clears the saved login and
 * ends in canLogin. canLogin reads the saved login back and, after a short delay, opens the next
 * screen and finishes this one.
 */
package com.wallet.app.mywallet.welcome;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.talrator.tu.base.app.App;
import com.talrator.tu.base.base.BaseMvpActivity;
import com.baidu.location.LocationClient;
import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.ZxxApplication;
import com.wallet.app.mywallet.entity.resmodle.LoginResBean;
import com.wallet.app.mywallet.entity.resmodle.RefreshTokenRes;
import com.wallet.app.mywallet.login.LoginActivity;
import com.wallet.app.mywallet.main.MainActivity;
import com.wallet.app.mywallet.service.OutlineClockService;
import com.wallet.app.mywallet.utils.DataResourceCache;
import com.wallet.app.mywallet.utils.SerializedPrefsStore;
import com.wallet.app.mywallet.utils.UrlConstants;
import com.wallet.app.mywallet.wdals.utils.JsonUtils;
import com.wallet.app.mywallet.web.WebActivity;
import com.wallet.app.mywallet.http.ZxxRetrofitHelper;

import app.handshake2.WdAlsBean;
import callback.RefreshTokenCallback;
import callback.WdalsCallback;
import app.dialog.ActionDialogHelper;
import app.dialog.PrivacyDialog;
import app.dialog.RightBlueTitleTipDialog;
import app.handshake.TokenRefresher;
import app.handshake.WdalsHandshake;
import app.util.PrefsUtil;

public class WelcomeActivity extends BaseMvpActivity<WelcomePresenter> implements WelcomeView {
    private static final int PERMISSION_REQUESTCODE = 1;
    /**
     * Milliseconds canLogin waits before opening the next screen.
     */
    private final static int delayMills = 200;

    protected String[] needPermission = {
            Manifest.permission.READ_PHONE_STATE
    };
    private int[] type={1};

    /**
     * 判断是否是登录状态 token是否失效
     */
    private void canLogin() {
        LoginResBean loginInfo = SerializedPrefsStore.getLoginRes(mContext);
        boolean isLogin = false;
        // A session counts as logged in only with a saved login, a non-zero user id, a non-empty
        // token and an expiry still ahead. The expiry is kept in seconds and scaled to
        // milliseconds before the comparison, e.g. 100 becomes 100000 and is compared with
        // System.currentTimeMillis().
        if (loginInfo != null && loginInfo.getUserID() != 0 && !TextUtils.isEmpty(loginInfo.getToken())) {
            if (loginInfo.getUserID() != 0 && System.currentTimeMillis() < loginInfo.getTokenExpireTimeStamp() * 1000L) {
                isLogin = true;
            }
        }
        // The lambda below needs an effectively final copy of the result.
        boolean finalIsLogin = isLogin;
        // Callers reach canLogin on the UI thread, so the no-argument Handler posts to that
        // thread's looper.
        new Handler().postDelayed(() -> {
            if (finalIsLogin) {
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("come_type", 1);
                startActivity(intent);
                // Finishing removes the welcome screen from the back stack, so Back from the next
                // screen does not return here.
                finish();
            } else {
                goLogin();
            }
        }, delayMills);
    }

    private void goLogin() {
        Intent intent = new Intent(mContext, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * 初始化 App 基础信息
     */
    private void initApp() {
        // initApp is reached only after the handshake, and the handshake starts only after consent
        // was given or saved, so SDK setup always follows consent.
        LocationClient.setAgreePrivacy(true);
        ((ZxxApplication) App.getInstance()).initSDK();
        DataResourceCache.getInstance().getDeviceId();
        OutlineClockService.setServiceAlarm(getApplicationContext(), true);
        // Token refresh runs last because every path through it ends in navigation away from this
        // screen.
        refreshToken();
    }


    /**
     * 退出提示弹框
     */
    private void initExitDialog() {
        RightBlueTitleTipDialog dialog = new RightBlueTitleTipDialog(mContext);
        dialog.setTitle("提示");
        dialog.setMessage("不同意将无法使用周薪薪哦，您可以返回上一页面点击《用户协议》与《隐私政策》了解详情");
        dialog.show();

        dialog.setButtons("退出APP", "返回");
        // Choosing exit finishes this activity; the other two actions are handed to
        // ActionDialogHelper together with the listener itself.
        dialog.setActionListener(new RightBlueTitleTipDialog.RightBlueActionListener() {
            @Override
            public void onYes() {
                finish();
            }

            @Override
            public void onNo() {
                ActionDialogHelper.fireCancel(this);
            }

            @Override
            public void onCancel() {
                ActionDialogHelper.fireNo(this);
            }
        });
    }

    /**
     * 隐私弹框
     */
    private void initPolicyDialog() {
        PrivacyDialog dialog = new PrivacyDialog(mContext);
        dialog.show();
        dialog.setListener(new PrivacyDialog.PrivacyListener() {
            @Override
            public void agree() {
                // Saving the consent flag makes the next launch skip this dialog, because initView
                // then calls initWdals directly.
                initWdals();
                LocationClient.setAgreePrivacy(true);
                SerializedPrefsStore.saveUserPrivacyPolicySts(mContext, true);
                dialog.cancel();
            }

            @Override
            public void refuse() {
                // Refusing does not cancel the privacy dialog here; it only opens the exit
                // confirmation.
                initExitDialog();
            }

            @Override
            public void showPolicy() {
                // The policy and agreement pages open in WebActivity, which reads its title and
                // url from the extras; the dialog is not cancelled, so it remains for the user's
                // decision.
                Intent intent = new Intent(mContext, WebActivity.class);
                intent.putExtra("title", "隐私政策");
                intent.putExtra("url", UrlConstants.privacyPolicyUrl);
                startActivity(intent);
            }

            @Override
            public void showAgreement() {
                Intent intent = new Intent(mContext, WebActivity.class);
                intent.putExtra("title", "用户协议");
                intent.putExtra("url", UrlConstants.serviceTermsUrl);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void backMethod() {

    }

    public void error(String msg) {
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        // The extra's key is a string resource. Only the value 1998 clears the saved session and
        // logs out through App. Any other value, or a missing extra (which defaults to 0), leaves
        // the session alone.
        int type = getIntent().getIntExtra(getResources().getString(R.string.written_off_str), 0);
        if (type == 1998) {
            SerializedPrefsStore.clearSessionData(mContext);
            App.getInstance().LogoutApp(this);
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void getSysTemTimeStep() {
        // The presenter calls this once the server-time request ends, whether it succeeded or
        // failed; here it only logs.
        Log.i("lisi", "getSysTemTimeStep ok ");
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initInject() {
        mPresenter = new WelcomePresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        // The server-time request runs independently of the consent and handshake flow below;
        // nothing here waits for its result.
        mPresenter.requestServerTime();
        if (!SerializedPrefsStore.isUserPrivacyPolicySts(mContext)) {
            initPolicyDialog();
        } else {
            initWdals();
        }
    }

    /**
     * 初始化WDALS
     */
    public void initWdals() {
        // Both outcomes are posted with runOnUiThread before they touch the activity, whatever
        // thread the callback arrives on.
        WdalsHandshake.startHandshake(this, new WdalsCallback() {
            private void showWdalsError() {
                WelcomeActivity.this.showError("WDALS 请求失败！");
            }

            private void onHandshakeDone() {
                WelcomeActivity.this.initApp();
            }


            @Override
            public void onFailure(String errInfo) {
                Log.e("WDALS", "WDALS 请求失败！" + errInfo);
                // On failure only showError runs, so initApp and the routing in canLogin are never
                // reached from this path.
                WelcomeActivity.this.runOnUiThread(() -> showWdalsError());
            }

            @Override
            public void onSuccess(WdAlsBean wdAlsBean) {
                Log.i("WDALS", "WDALS 获取成功===>" + wdAlsBean.toString());
                // The handshake result is stored as JSON under ZxxRetrofitHelper.AAS_INFO before
                // initApp starts, so it is already in prefs when the token refresh begins.
                PrefsUtil.putString(WelcomeActivity.this, ZxxRetrofitHelper.AAS_INFO,
                        JsonUtils.toJson(wdAlsBean));
                WelcomeActivity.this.runOnUiThread(() -> onHandshakeDone());
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    public void refreshToken() {
        LoginResBean loginInfo = SerializedPrefsStore.getLoginRes(mContext);
        // Without a stored token there is nothing to refresh, and canLogin decides the route from
        // the stored login as it is.
        boolean hasToken = loginInfo != null && !TextUtils.isEmpty(loginInfo.getToken());
        if (hasToken) {
            TokenRefresher.refreshTokenAsync(loginInfo.getToken(), new RefreshTokenCallback() {
                private void handleError(RefreshTokenRes res) {
                    // Shows the server's description, clears both the stored and the in-memory
                    // login, then lets canLogin pick the route from what is now stored.
                    WelcomeActivity.this.showError(res.getDesc());
                    SerializedPrefsStore.saveLoginRes(WelcomeActivity.this.mContext, null);
                    DataResourceCache.getInstance().setLoginInfo(null);
                    WelcomeActivity.this.canLogin();
                }

                // Same clearing as handleError but without a message; used when the token is
                // rejected.
                private void handleFailure() {
                    SerializedPrefsStore.saveLoginRes(WelcomeActivity.this.mContext, null);
                    DataResourceCache.getInstance().setLoginInfo(null);
                    WelcomeActivity.this.canLogin();
                }

                private void handleSuccess(RefreshTokenRes res) {
                    // The stored login is updated in place with the new token and expiry. It must
                    // be saved before canLogin, because canLogin reads the stored copy rather than
                    // this object.
                    LoginResBean oldToken = SerializedPrefsStore.getLoginRes(WelcomeActivity.this.mContext);
                    oldToken.setToken(res.getToken());
                    oldToken.setTokenExpireTimeStamp(res.getExpire().intValue());
                    SerializedPrefsStore.saveLoginRes(WelcomeActivity.this.mContext, oldToken);
                    DataResourceCache.getInstance().setLoginInfo(oldToken);
                    WelcomeActivity.this.canLogin();
                }

                // Each callback only hops to the UI thread; the private handlers above do the work
                // there.
                @Override // callback.RefreshTokenCallback
                public void onFailure(RefreshTokenRes res) {
                    WelcomeActivity.this.runOnUiThread(() -> handleError(res));
                }

                @Override // callback.RefreshTokenCallback
                public void onTokenRejected() {
                    WelcomeActivity.this.runOnUiThread(() -> handleFailure());
                }

                @Override // callback.RefreshTokenCallback
                public void onSuccess(RefreshTokenRes res) {
                    WelcomeActivity.this.runOnUiThread(() -> handleSuccess(res));
                }
            });
        } else {
            canLogin();
        }
    }

    @Override
    public void showError(String msg) {

    }
}
