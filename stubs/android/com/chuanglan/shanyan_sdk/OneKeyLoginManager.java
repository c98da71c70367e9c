// Stand-in for the ShanYan one-key login SDK (com.chuanglan.shanyan_sdk.OneKeyLoginManager), which
// no registry serves. There is no carrier gateway here, so it answers that one-key login is not
// available and the app falls back to SMS-code login.
package com.chuanglan.shanyan_sdk;

import android.content.Context;

import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

/**
 * One-key login entry. Pre-fetch answers 1023 (no number from the carrier) and opening the
 * authorization page answers 1023 too, so no page is ever shown and no token is issued.
 */
public class OneKeyLoginManager {

    /** The carrier gave no number / the authorization page cannot be opened. */
    public static final int CODE_UNAVAILABLE = 1023;
    private static final String RESULT_UNAVAILABLE = "{\"innerCode\":-1,\"innerDesc\":\"one-key login is not available\"}";

    private static OneKeyLoginManager instance;

    private ShanYanUIConfig portraitConfig;
    private ShanYanUIConfig landscapeConfig;

    public static synchronized OneKeyLoginManager getInstance() {
        if (instance == null) {
            instance = new OneKeyLoginManager();
        }
        return instance;
    }

    /** SDK start with the app id. Without a carrier gateway it answers that one-key login is not available. */
    public void init(Context context, String appId, InitListener listener) {
        if (listener != null) {
            listener.getInitStatus(CODE_UNAVAILABLE, RESULT_UNAVAILABLE);
        }
    }

    /** Number pre-fetch. */
    public void getPhoneInfo(GetPhoneInfoListener listener) {
        if (listener != null) {
            listener.getPhoneInfoStatus(CODE_UNAVAILABLE, RESULT_UNAVAILABLE);
        }
    }

    /** Page look for portrait and landscape; landscape may be null. */
    public void setAuthThemeConfig(ShanYanUIConfig portrait, ShanYanUIConfig landscape) {
        this.portraitConfig = portrait;
        this.landscapeConfig = landscape;
    }

    /**
     * Opens the authorization page. Without a carrier gateway the page is not opened, so only
     * openListener hears back and loginListener is never called.
     */
    public void openLoginAuth(boolean finishOnLogin, OpenLoginAuthListener openListener, OneKeyLoginListener loginListener) {
        if (openListener != null) {
            openListener.getOpenLoginAuthStatus(CODE_UNAVAILABLE, RESULT_UNAVAILABLE);
        }
    }

    /** Closes the authorization page. This stand-in never opens one, so nothing is left open. */
    public void finishAuthActivity() {
    }
}
