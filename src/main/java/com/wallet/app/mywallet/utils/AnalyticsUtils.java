/*
 * Reports a named analytics event through MobclickAgent, using the application instance as
 * context.
 */
package com.wallet.app.mywallet.utils;

import com.talrator.tu.base.app.App;
import com.umeng.analytics.MobclickAgent;

public class AnalyticsUtils {

    public static void trackEvent(String event) {
        MobclickAgent.onEvent(App.getInstance(), event);
    }
}
