/*
 * Mutable holder pairing a large and small image path with a Rect.
 */
package com.wallet.app.mywallet.widget.gallery;

import android.graphics.Rect;

public class ZoomImageModel {
    public String bigImagePath;
    public String smallImagePath;
    public Rect rect;
}
