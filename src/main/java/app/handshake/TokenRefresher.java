/*
 * Sends a token refresh request on a background thread and reports the result through a callback.
 * refreshTokenAsync starts a new thread that runs refreshToken, which turns the request into JSON
 * with Gson, posts it with OkHttp and waits for the reply. A reply with a success status and code
 * 990002 goes to onTokenRejected, and any other successful reply goes to onSuccess. A failed
 * status or any exception goes to onFailure with a result built locally. Callbacks run on the
 * worker thread, and a null callback just skips reporting.
 */
package app.handshake;

import android.util.Log;

import callback.RefreshTokenCallback;

import com.google.gson.Gson;

import com.wallet.app.mywallet.entity.reqmodle.RefreshTokenReq;
import com.wallet.app.mywallet.entity.resmodle.RefreshTokenRes;
import com.wallet.app.mywallet.utils.UrlConstants;
import com.wallet.app.mywallet.wdals.utils.JsonUtils;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class TokenRefresher {
    /**
     * Blocks on network I/O, so it is reached only through refreshTokenAsync, which runs it off
     * the calling thread.
     */
    private static void refreshToken(String token, RefreshTokenCallback callback) {
        try {

            OkHttpClient client = new OkHttpClient();

            // 构造请求体对象
            RefreshTokenReq mRefrshTokenReq = new RefreshTokenReq(token);

            // 将对象序列化为 JSON 字符串
            Gson mJsonFactory = new Gson();
            String json = mJsonFactory.toJson(mRefrshTokenReq);

            // 构造请求体：请求体本质上是字符串，可以将 JSON 数据存入其中
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);

            // execute() blocks until the server answers; an IOException falls into the catch below
            // and is reported with code -1.
            Response response = client.newCall(new Request.Builder().url(UrlConstants.refreshTokenUrl).post(body).build()).execute();// 送出请求并等待响应

            if (response.isSuccessful()) {
                // Only a 2xx status gets here; an OkHttp body can be read only once, so it is kept
                // in bodyString.
                String bodyString = response.body().string();
                RefreshTokenRes res = JsonUtils.parseJson(bodyString, RefreshTokenRes.class);

                // 业务结果处理地方
                Log.d("POST_RESPONSE", res.toString());
                if (callback != null) {
                    // The code in the parsed body is checked as well as the HTTP status, so a 200
                    // reply carrying 990002 never reaches onSuccess.
                    if (res.getCode() == 990002) {
                        callback.onTokenRejected();
                    } else {
                        callback.onSuccess(res);
                    }
                }

            } else {
                Log.e("POST_ERROR", "Request failed with code: " + response.code());
                RefreshTokenRes res = new RefreshTokenRes();
                // The HTTP status becomes the result code; for example, a 500 reply gives code 500
                // and desc "Request failed with code: 500".
                res.setCode(response.code());
                res.setDesc("Request failed with code: " + response.code());
                response.close();
                if (callback != null) {
                    callback.onFailure(res);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            // 业务结果处理地方
            RefreshTokenRes res = new RefreshTokenRes();
            // -1 cannot clash with an HTTP status, which is never negative; an exception thrown
            // inside onSuccess or onTokenRejected also lands here and triggers onFailure.
            res.setCode(-1);
            res.setDesc("Request failed with code: " + e.getMessage());
            if (callback != null) {
                callback.onFailure(res);
            }
        }
    }

    public static void refreshTokenAsync(String sessionTicket, RefreshTokenCallback callback) {
        // Each call starts its own thread, so any UI work in the callback has to be moved to the
        // main thread by the callback.
        new Thread(() -> {
            refreshToken(sessionTicket, callback);
        }).start();
    }
}
