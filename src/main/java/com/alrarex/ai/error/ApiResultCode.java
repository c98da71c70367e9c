/*
 * Holds the API success result, code 20000 with a Chinese message; only getCode exposes any value.
 */
package com.alrarex.ai.error;

public enum ApiResultCode {
    API_INVOKE_SUCESSFULL(20000, "api调用成功");

    private int code;
    private String message;

    ApiResultCode(int code, String meaning) {
        this.code = code;
        this.message = meaning;
    }

    public final int getCode() {
        return this.code;
    }

}
