// Stand-in for the Umeng analytics SDK (com.umeng.umsdk:common): the served jar fails bytecode verification under
// Robolectric on JDK 17. Called members only: events are counted and logged on this device, nothing is sent.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public class MobclickAgent {
    private static final Map<String, Integer> EVENTS = new LinkedHashMap<>();

    public static synchronized void onEvent(Context context, String eventId) {
        Integer n = EVENTS.get(eventId);
        EVENTS.put(eventId, n == null ? 1 : n + 1);
        Log.i("MobclickAgent", "event " + eventId + " #" + EVENTS.get(eventId));
    }

    public static synchronized void onKillProcess(Context context) {
        Log.i("MobclickAgent", "process ends after " + EVENTS);
        EVENTS.clear();
    }
}
