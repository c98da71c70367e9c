package app.handshake;

import android.util.Log;

import app.callback.RefreshTokenCallback;

import c5.f_2;

import com.wallet.app.mywallet.entity.reqmodle.RefreshTokenReq;
import com.wallet.app.mywallet.entity.resmodle.RefreshTokenRes;
import com.wallet.app.mywallet.wdals.utils.JsonUtils;

import r7.a0_2;
import r7.b0_2;
import r7.c0_2;
import r7.v_2;
import r7.x_2;

public class TokenRefresher {
    private static void refreshToken(String token, RefreshTokenCallback callback) {
        try {

            x_2 client = new x_2();

            // 构造请求体对象
            RefreshTokenReq mRefrshTokenReq = new RefreshTokenReq(token);

            // 将对象序列化为 JSON 字符串
            f_2 mJsonFactory = new f_2();
            String json = mJsonFactory.r(mRefrshTokenReq);

            // 构造请求体：请求体本质上是字符串，可以将 JSON 数据存入其中
            b0_2 body = b0_2.create(v_2.d("application/json;charset=utf-8"), json);

            c0_2 response = client.a(new a0_2.a_2().n("https://service.example/api/token/refresh").k(body).b()).T();// 送出请求并等待响应

            if (response.L()) {
                String bodyString = response.d().string();
                RefreshTokenRes res = JsonUtils.parseJson(bodyString, RefreshTokenRes.class);

                // 业务结果处理地方
                Log.d("POST_RESPONSE", res.toString());
                if (callback != null) {
                    if (res.getCode() == 990002) {
                        callback.onTokenRejected();
                    } else {
                        callback.onSuccess(res);
                    }
                }

            } else {
                Log.e("POST_ERROR", "Request failed with code: " + response.f());
                RefreshTokenRes res = new RefreshTokenRes();
                res.setCode(response.f());
                res.setDesc("Request failed with code: " + response.f());
                if (callback != null) {
                    callback.onFailure(res);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            // 业务结果处理地方
            RefreshTokenRes res = new RefreshTokenRes();
            res.setCode(-1);
            res.setDesc("Request failed with code: " + e.getMessage());
            if (callback != null) {
                callback.onFailure(res);
            }
        }
    }

    public static void refreshTokenAsync(String sessionTicket, RefreshTokenCallback callback) {
        new Thread(() -> {
            refreshToken(sessionTicket, callback);
        }).start();
    }
}
