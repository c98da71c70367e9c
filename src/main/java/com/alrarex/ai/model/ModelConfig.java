/*
 * Holds protocol, service, platform and model-name strings for the SDK's models as private static
 * values. The four model names can be read two ways: through static getters on the class, and
 * through same-named getters on the Companion instance, which forward to them. Both routes
 * therefore return the same value.
 */
package com.alrarex.ai.model;

public final class ModelConfig {
    /**
     * Created once during class initialization through the public one-argument constructor, with
     * null as its argument.
     */
    public static final Companion Companion = new Companion(null);
    private static final String PROTOCOL_HTTP = "http";
    private static final String PROTOCOL_HTTPS = "https";
    private static final String ALBUM_SERVICE_NAME = "xiangce2.0";
    private static final String ALBUM_SERVICE = "xiangce";
    private static final String OCR_SERVICE = "ocr";
    private static final String FACE_SERVICE = "face";
    private static final String TERROR_SERVICE = "terror";
    private static final String PLATFORM_ANDROID = "android";
    private static final String ALBUM_MODEL_VERSION_KEY = "album_model_version";
    private static final String OCR_MODEL_VERSION_KEY = "ocr_model_version";
    private static final String OCR_FACE_VERSION_KEY = "ocr_face_version";
    private static final String OCR_TERROR_VERSION_KEY = "ocr_terror_version";
    /**
     * These four fields are not final, but nothing in this class reassigns them, so each getter
     * returns its initial string.
     */
    private static String albumModelName = "album_model_name";
    private static String ocrModelName = "ocr_model_name";
    private static String faceModelName = "face_model_name";
    private static String terrorModelName = "terror_model_name";

    public static final class Companion {
        private Companion() {
        }

        /**
         * Delegates to the private constructor; the marker parameter is never read.
         */
        public Companion(Object marker) {
            this();
        }

        public final String getAlbumModelName() {
            return ModelConfig.getAlbumModelName();
        }

        public final String getOcrModelName() {
            return ModelConfig.getOcrModelName();
        }

        public final String getFaceModelName() {
            return ModelConfig.getFaceModelName();
        }

        public final String getTerrorModelName() {
            return ModelConfig.getTerrorModelName();
        }
    }

    public static String getAlbumModelName() {
        return albumModelName;
    }

    public static String getOcrModelName() {
        return ocrModelName;
    }

    public static String getFaceModelName() {
        return faceModelName;
    }

    public static String getTerrorModelName() {
        return terrorModelName;
    }
}
