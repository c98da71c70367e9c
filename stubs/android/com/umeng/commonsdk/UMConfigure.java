// Stand-in for the Umeng common SDK's configuration entry (com.umeng.umsdk:common), whose jar fails bytecode
// verification under Robolectric on JDK 17. Called members only: it remembers that the app started analytics.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    private static String appKey;
    private static boolean init;

    public static void preInit(Context context, String key, String channel) {
        appKey = key;
    }

    public static void init(Context context, String key, String channel, int deviceType, String pushSecret) {
        appKey = key;
        init = appKey != null;
    }

    public static boolean isInit() {
        return init;
    }
}
