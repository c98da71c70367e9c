/*
 * Enumerates photo sources; each constant's getPhotoType string equals its own name, e.g.
 * SCREENSHOT returns "SCREENSHOT".
 */
package com.alrarex.ai.model;

public enum PhotoType {
    SCREENSHOT("SCREENSHOT"),
    FRONT_CAMERA("FRONT_CAMERA"),
    BACK_CAMERA("BACK_CAMERA"),
    OTHERS("OTHERS");

    private String photoType;

    PhotoType(String photoType) {
        this.photoType = photoType;
    }

    public final String getPhotoType() {
        return photoType;
    }
}
