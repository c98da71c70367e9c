package com.wallet.app.mywallet.wdals;

import android.util.Log;

import com.google.gson.Gson;
import com.wallet.app.mywallet.entity.reqmodle.RefreshTokenReq;
import com.wallet.app.mywallet.entity.resmodle.RefreshTokenRes;
import com.wallet.app.mywallet.utils.UrlConstants;
import com.wallet.app.mywallet.wdals.listener.RefreshTokenCallBackListener;
import com.wallet.app.mywallet.wdals.utils.JsonUtils;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class RefreshTokenUtil {
    public static void sendPostRequest(String refreshToken, RefreshTokenCallBackListener callBackListener) {
        new Thread(() -> {
            try {
                // 创建 OkHttpClient
                OkHttpClient client = new OkHttpClient();

                // 创建请求体
                RefreshTokenReq refreshTokenReq = new RefreshTokenReq(refreshToken);
                String json = new Gson().toJson(refreshTokenReq);
                RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);

                Request request = new Request.Builder()
                        .url(UrlConstants.refreshTokenUrl)

                        .post(body)
                        .build();

                // 发起同步请求
                Response response = client.newCall(request).execute();
                if (response.isSuccessful()) {
                    // 处理成功的响应
                    RefreshTokenRes refreshTokenRes = JsonUtils.parseJson(response.body().string(), RefreshTokenRes.class);
                    Log.d("POST_RESPONSE", refreshTokenRes.toString());
                    if (callBackListener != null) {
                        if (refreshTokenRes.getCode() == 990002) {
                            //登录异常
                            callBackListener.goLogin();
                        } else {
                            callBackListener.success(refreshTokenRes);
                        }
                    }
                } else {

                    // 处理错误的响应
                    // 这个地方的错误是请求的错误，非服务器返回的业务错误
                    Log.e("POST_ERROR", "Request failed with code: " + response.code());
                    response.close();
                    RefreshTokenRes errorRefreshTokenRes = new RefreshTokenRes();
                    errorRefreshTokenRes.setCode(response.code());
                    errorRefreshTokenRes.setDesc("Request failed with code: " + response.code());
                    if (callBackListener != null) {
                        callBackListener.faild(errorRefreshTokenRes);
                    }
                }
            } catch (Exception e) {
                // 处理网络错误或其他异常
                e.printStackTrace();

                RefreshTokenRes errorRefreshTokenRes = new RefreshTokenRes();
                errorRefreshTokenRes.setCode(-1);
                errorRefreshTokenRes.setDesc("Request failed with code: " + e.getMessage());
                if (callBackListener != null) {
                    callBackListener.faild(errorRefreshTokenRes);
                }
            }
        }).start();
    }
}
