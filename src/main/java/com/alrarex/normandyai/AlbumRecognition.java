/*
 * Java binding that hands an Android Bitmap to native code in the NormandyAI library and gets
 * float scores back, with label and version strings alongside; the long returned by
 * createAlbumRecognitionInstance is the id every other method takes.
 */
package com.alrarex.normandyai;

import android.graphics.Bitmap;

public class AlbumRecognition {
    static {
        // Runs once when the class is initialised, before any native method can be called; if the
        // library cannot be found, it throws UnsatisfiedLinkError.
        System.loadLibrary("NormandyAI");
    }

    // params
    public static final int NA_ALBUM_LOG_LEVEL = 0;
    public static final int NA_ALBUM_TOP_N = 1;
    public static final int NA_ALBUM_GLOBAL_TH = 2;
    public static final int NA_ALBUM_DETAIL_TH = 3;
    public static final int NA_ALBUM_HEALTH_TH = 4;
    public static final int NA_ALBUM_GAME_TH = 5;
    public static final int NA_ALBUM_NSFW_TH = 6;
    public static final int NA_ALBUM_TEXT_TH = 7;

    // API
    public native long createAlbumRecognitionInstance(String modelPath, int options);

    public native void destoryAlbumRecognitionInstance(long id);

    public native int setAlbumRecognitionParams(long id, int type, float value);

    public native float[] albumRecognitionActionBitmap(long id, Bitmap bitmap);

    public native String[] getAlbumRecognitionLabels(long id);

    public native String getAlbumLibraryVersion(long id);

    public native String getAlbumModelVersion(long id);
}
