/*
 * Java binding that passes an Android Bitmap to native detection code in the NormandyAI library
 * and gets a float array back; the long returned by createFaceDetectorInstance is the id every
 * other method takes.
 */
package com.alrarex.normandyai;

import android.graphics.Bitmap;

public class MobileFace {
    // load .so
    static { System.loadLibrary("NormandyAI"); }

    /** params  */
    public final static int NA_FD_LOG_LEVEL = 0;    // log level
    public final static int NA_FD_DET_TH = 1;       // det threshold
    public final static int NA_FD_MIN_SIZE = 2;     // det min size
    public final static int NA_FD_MAX_SIZE = 3;     // det max size
    public final static int NA_FD_PADDING = 4;      // det padding size
    public final static int NA_FD_DISPLAY = 5;      // display result

    /** API */
    public native long createFaceDetectorInstance(String model_dir, int preset);
    public native void destoryFaceDetectorInstance(long id);

    public native int setFaceDetectorParams(long id, int type, float value);

    /**
     * Needs only the id and the image width and height, not a Bitmap, so it can be called before
     * any image exists.
     */
    public native long getMaxMemorySize(long id, int width, int height);
    public native float[] faceDetectorActionBitmap(long id, Bitmap bitmap);

    public native String getFaceDetectorLibraryVersion(long id);
    public native String getFaceDetectorModelVersion(long id);

}
