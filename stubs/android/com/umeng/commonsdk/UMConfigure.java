// Stand-in for the Umeng common SDK's configuration entry (com.umeng.umsdk:common), whose jar fails bytecode
// verification under Robolectric on JDK 17. Called members only: the MobclickAgent stand-in sends nothing,
// so there is no key or channel to configure.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void preInit(Context context, String key, String channel) {
    }

    public static void init(Context context, String key, String channel, int deviceType, String pushSecret) {
    }
}
