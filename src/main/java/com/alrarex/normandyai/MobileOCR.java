package com.alrarex.normandyai;

import android.graphics.Bitmap;

public class MobileOCR {
    // load .so
    static { System.loadLibrary("NormandyAI"); }

    /** params  */
    public final static int NA_OCR_LOG_LEVEL = 0;  // log level
    public final static int NA_OCR_MIN_SIZE = 3;    // det min size
    public final static int NA_OCR_MAX_SIZE = 4;    // det max size
    public final static int NA_OCR_MID_SIZE = 5;    // resize width
    public final static int NA_OCR_DISPLAY = 6;     // display result
    public final static float NA_OCR_DET_TH = 1.0f; // det threshold
    public final static float NA_OCR_CLS_TH = 2.0f; // cls threshold

    /**
     * OCR API
     */
    public native long createOCRInstance(String model_dir, int preset);
    public native void destoryOCRInstance(long id);

    /**
     * type is an int index and value is a float, so a resize width of 320 goes in as 320.0f.
     */
    public native int setOCRParams(long id, int type, float value);

    public native float[] ocrActionBitmap(long id, Bitmap bitmap);

    /**
     * Returns one entry per call for the given index, so reading several means one native call
     * each.
     */
    public native String getOCRChar(long id, int index);

    public native String getOCRLibraryVersion(long id);
    public native String getOCRModelVersion(long id);

}
