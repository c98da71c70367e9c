package com.wallet.app.mywallet;

import android.util.Log;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.talrator.tu.base.app.App;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.commonsdk.UMConfigure;

import app.util.AppInfo;

/**
 * The app process. Only what needs no user consent starts in onCreate; the third-party SDKs start
 * in initSDK(), which WelcomeActivity calls once the privacy terms are agreed.
 */
public class ZxxApplication extends App {

    private static final String TAG = "ZxxApplication";

    /** Umeng analytics key and channel */
    private static final String UMENG_APP_KEY = "umeng_app_key_placeholder";
    private static final String UMENG_CHANNEL = "official";
    /** WeChat open platform app id (the same one the mini-program launches use) */
    private static final String WX_APP_ID = "wx_app_id_placeholder";
    /** ShanYan one-key login app id */
    private static final String SHANYAN_APP_ID = "shanyan_app_id_placeholder";

    @Override
    public void onCreate() {
        super.onCreate();
        AppInfo.init(this);
        Logger.addLogAdapter(new AndroidLogAdapter());
        // Umeng allows a pre-init before consent: it only records the key, nothing is collected.
        UMConfigure.preInit(this, UMENG_APP_KEY, UMENG_CHANNEL);
    }

    /**
     * Starts the SDKs after the user agreed to the privacy terms: Umeng analytics (MobclickAgent
     * events), the WeChat API (mini-program launches) and ShanYan one-key login (LoginActivity). The
     * X5 web core starts with the first X5WebView (the system WebView where it has no core). Baidu
     * location needs only its privacy flag, which the caller sets.
     */
    public void initSDK() {
        UMConfigure.init(this, UMENG_APP_KEY, UMENG_CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, null);

        IWXAPI wxApi = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        wxApi.registerApp(WX_APP_ID);

        OneKeyLoginManager.getInstance().init(this, SHANYAN_APP_ID,
                (code, result) -> Log.i(TAG, "OneKeyLoginManager init code=" + code + " result=" + result));
    }
}
