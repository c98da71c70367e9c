/*
 * Turns any Throwable from a request into an ApiException with a numeric code and a short Chinese
 * display message. handleException checks types in a fixed order: Retrofit HTTP errors, then
 * ServerException, then JSON or text parse errors, then connection failures, then anything else.
 * Each branch passes the original throwable into the new ApiException.
 */
package com.talrator.tu.base.model.exception;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.text.ParseException;

import org.json.JSONException;

import retrofit2.adapter.rxjava.HttpException;

public class ExceptionEngine {

    private static final int UNAUTHORIZED = 401;
    private static final int FORBIDDEN = 403;
    private static final int NOT_FOUND = 404;
    private static final int REQUEST_TIMEOUT = 408;
    private static final int INTERNAL_SERVER_ERROR = 500;
    private static final int BAD_GATEWAY = 502;
    private static final int SERVICE_UNAVAILABLE = 503;
    private static final int GATEWAY_TIMEOUT = 504;

    public static ApiException handleException(Throwable e) {
        ApiException ex;
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            // HTTP failures start with code 1003, and the switch below may replace it.
            ex = new ApiException(e, 1003);
            switch (httpException.code()) {
                case UNAUTHORIZED:
                case FORBIDDEN:
                case NOT_FOUND:
                case REQUEST_TIMEOUT:
                    // 401, 403, 404 and 408 all fall through to here and are reported as code 408
                    // with a timeout message; for example, a 404 ends with code 408, not 404.
                    ex.setCode(REQUEST_TIMEOUT);
                    ex.setDisplayMessage("请求超时");
                    break;
                default:
                    // Any other status, such as 500, keeps code 1003 with a generic network-error
                    // message.
                    ex.setDisplayMessage("网络错误");
                    break;
            }
            return ex;
        } else if (e instanceof ServerException) {
            ServerException serverException = (ServerException) e;
            // Server errors keep their own code and message instead of a fixed pair.
            ex = new ApiException(serverException, serverException.getCode());
            ex.setDisplayMessage(serverException.getMsg());
            return ex;
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            // Gson, org.json and java.text parse failures share code 1001.
            ex = new ApiException(e, 1001);
            ex.setDisplayMessage("解析错误");
            return ex;
        } else if (e instanceof ConnectException) {
            ex = new ApiException(e, 1002);
            ex.setDisplayMessage("连接失败");
            return ex;
        } else {
            // Fallback for anything not matched above: code 1000 with an unknown-error message.
            ex = new ApiException(e, 1000);
            ex.setDisplayMessage("未知错误");
            return ex;
        }
    }
}
