/*
 * Names client upload events by numeric code (11001, 11002) with Chinese descriptions; each
 * message keeps its leading and trailing spaces, and getMessage returns them unchanged.
 */
package com.alrarex.ai.error;

public enum UploadEventType {
    UploadClientEventReadMediaImage(11001, " 读取媒体数据库成功 "),
    UploadClientEventTime(11002, " 时间分布统计 ");

    private int code;
    private String message;

    UploadEventType(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public final int getCode() {
        return this.code;
    }

    public final String getMessage() {
        return this.message;
    }
}
