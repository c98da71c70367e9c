/*
 * Singleton holding SDK-wide integer constants and one state value, exposed through
 * INSTANCE.getState(). Because getState is an instance method that reads a private static field,
 * callers reach it through INSTANCE.
 */
package com.alrarex.ai.model;

public final class SdkSettings {
    public static final SdkSettings INSTANCE = new SdkSettings();
    private static final int LEVEL_1 = 1;
    private static final int LEVEL_2 = 2;
    private static final int LEVEL_3 = 3;
    private static final int LEVEL_4 = 4;
    private static final int MODE_1 = 1;
    private static final int MODE_2 = 2;
    private static final int MODE_3 = 3;
    private static final int MODE_4 = 4;
    private static final int MODE_5 = 5;
    private static final int MODE_6 = 6;
    private static final int MODE_7 = 7;
    private static final int MODE_8 = 8;
    /**
     * The error codes are negative and grouped by hundreds under -660000: 0xx general, 1xx init
     * and model, 2xx upload, 3xx network, 4xx permission, 5xx album, 6xx unsupported.
     */
    private static final int ERROR_GENERAL = -660000;
    private static final int ERROR_PARAM_INVALID = -660001;
    private static final int ERROR_STATE_INVALID = -660002;
    private static final int ERROR_INIT_FAILED = -660101;
    private static final int ERROR_MODEL_LOAD = -660102;
    private static final int ERROR_MODEL_RUN = -660103;
    private static final int ERROR_MODEL_MISSING = -660104;
    private static final int ERROR_UPLOAD = -660201;
    private static final int ERROR_UPLOAD_TIMEOUT = -660202;
    private static final int ERROR_UPLOAD_LIMIT = -660203;
    private static final int ERROR_PERMISSION = -660401;
    private static final int ERROR_PERMISSION_DENIED = -660403;
    private static final int ERROR_ALBUM = -660501;
    private static final int ERROR_ALBUM_EMPTY = -660503;
    private static final int ERROR_NETWORK = -660301;
    private static final int ERROR_NETWORK_TIMEOUT = -660302;
    private static final int ERROR_NETWORK_HOST = -660303;
    private static final int ERROR_NETWORK_SSL = -660304;
    private static final int ERROR_UNSUPPORTED = -660601;
    private static final int STATUS_1 = 1;
    private static final int STATUS_2 = 2;
    private static final int STATUS_3 = 3;
    /**
     * Starts at LEVEL_4, which is 4; no code in this class writes it afterward, so getState
     * returns 4.
     */
    private static int state = LEVEL_4;
    private static final int LEVEL_5 = 5;
    private static final int LEVEL_6 = 6;

    /**
     * Private, so INSTANCE remains the only instance.
     */
    private SdkSettings() {
    }

    /**
     * Reads the shared static field, so every caller sees the same value.
     */
    public final int getState() {
        return state;
    }

}
