package com.alrarex.normandyai;

import android.graphics.Bitmap;

public class MobileAntiTerrorism {
    // load .so
    static { System.loadLibrary("NormandyAI"); }

    /** params  */
    public final static int NA_AT_LOG_LEVEL = 0;    // log level
    public final static int NA_AT_MIN_SIZE = 3;    // det min size
    public final static int NA_AT_MAX_SIZE = 4;    // det max size
    public final static int NA_AT_DISPLAY = 5;    // display all det results
    public final static int NA_AT_DET_TH = 1;  // det threshold
    public final static int NA_AT_CLS_TH = 2;  //cls threshold

    /** API */
    public native long createAntiTerrorismInstance(String model_dir, int preset);
    /**
     * Takes the handle from createAntiTerrorismInstance, which is the first argument of every
     * other call here.
     */
    public native void destoryAntiTerrorismInstance(long id);

    public native int setAntiTerrorismParams(long id, int type, float value);

    public native float[] antiTerrorismActionBitmap(long id, Bitmap bitmap);

    public native String[] getAntiTerrorismLabels(long id);

    public native String getAntiTerrorismLibraryVersion(long id);
    public native String getAntiTerrorismModelVersion(long id);

}
