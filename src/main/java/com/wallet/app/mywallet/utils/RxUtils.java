package com.wallet.app.mywallet.utils;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import c5.f_2;

import com.talrator.tu.base.app.App;
import com.wallet.app.mywallet.entity.resmodle.LoginResBean;
import com.wallet.app.mywallet.entity.resmodle.PostCommonBean;
import com.wallet.app.mywallet.entity.resmodle.RefreshTokenRes;
import com.wallet.app.mywallet.login.LoginActivity;
import com.wallet.app.mywallet.wdals.utils.JsonUtils;

import app.handshake.TokenRefresher;
import app.handshake.WdalsHandshake;
import app.handshake2.WdAlsBean;
import app.util.PrefsUtil;

import callback.RefreshTokenCallback;
import callback.WdalsCallback;

import exception.ApiException;

import logging.LogUtil;

import w8.c_2;

public class RxUtils {

    public static <T> rx.b_2<T> just(final T t) {
        return rx.b_2.b(new rx.b_2.a_2<T>() {
            @Override
            public void a(rx.h_2<? super T> h) {
                try {
                    h.onNext(t);
                    h.onCompleted();
                } catch (Exception e) {
                    h.onError(e);
                }
            }
        });
    }

    public static <T> rx.b_2.c_2<PostCommonBean<T>, T> transformResponse() {
        return new rx.b_2.c_2<PostCommonBean<T>, T>() {
            @Override
            public rx.b_2<T> a(rx.b_2<PostCommonBean<T>> httpResultObservable) {
                return httpResultObservable.e(new c_2<PostCommonBean<T>, rx.b_2<T>>() {
                    @Override
                    public rx.b_2<T> a(PostCommonBean<T> tPostCommonBean) {
                        /*解析返回值*/
                        if (tPostCommonBean.getCode() == 0) {
                            LogUtil.debug(new f_2().r(tPostCommonBean));
                            return just(tPostCommonBean.getData());
                        } else if (tPostCommonBean.getCode() == 990008) {//token过期
                            LoginResBean loginRes = SerializedPrefsStore.getLoginRes(App.getInstance());
                            if (loginRes != null && !TextUtils.isEmpty(loginRes.getToken())) {
                                TokenRefresher.refreshTokenAsync(loginRes.getToken(), new RefreshTokenCallback() {
                                    @Override
                                    public void onRefreshFailed(RefreshTokenRes tokenBean) {
                                        SerializedPrefsStore.saveLoginRes(App.getInstance(), null);//清空LoginRes缓存
                                        DataResourceCache.getInstance().setLoginInfo(null);//清空token
                                        onLoginRequired();
                                    }

                                    @Override
                                    public void onLoginRequired() {
                                        Intent intent = new Intent(App.getInstance(), LoginActivity.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        App.getInstance().startActivity(intent);
                                    }

                                    @Override
                                    public void onRefreshSuccess(RefreshTokenRes refreshTokenRes) {
                                        LoginResBean loginResBean = SerializedPrefsStore.getLoginRes(App.getInstance());
                                        loginResBean.setToken(refreshTokenRes.getToken());
                                        loginResBean.setTokenExpireTimeStamp(refreshTokenRes.getExpire().intValue());
                                        SerializedPrefsStore.saveLoginRes(App.getInstance(), loginResBean);
                                        DataResourceCache.getInstance().setLoginInfo(loginResBean);
                                    }
                                });
                            }
                            return rx.b_2.d(new ApiException(String.valueOf(tPostCommonBean.getCode())));
                        } else if (tPostCommonBean.getCode() == 990002) {// token错误，返回登录页面
                            Intent intent = new Intent(App.getInstance(), LoginActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            App.getInstance().startActivity(intent);
                            return rx.b_2.d(new ApiException(String.valueOf(tPostCommonBean.getCode())));
                        } else if (tPostCommonBean.getCode() == 990009) {//aas过期
                            WdalsHandshake.startHandshake(App.getInstance(), new WdalsCallback() {
                                @Override
                                public void onFailure(String error) {
                                    Log.i("WDALS", "WDALS 获取失败===>" + error);
                                }

                                @Override
                                public void onSuccess(WdAlsBean data) {
                                    Log.i("WDALS", "WDALS 获取成功===>" + data.toString());
                                    PrefsUtil.putString(App.getInstance(),"aasInfo", JsonUtils.toJson(data));
                                }
                            });
                            return rx.b_2.d(new ApiException(String.valueOf(tPostCommonBean.getCode())));
                        } else if (tPostCommonBean.getCode() == 99003) {
                            return rx.b_2.d(new ApiException(String.valueOf(tPostCommonBean.getCode())));
                        } else if(tPostCommonBean.getCode() == 302){
                            return rx.b_2.d(new ApiException(tPostCommonBean.getCode()+","+tPostCommonBean.getDesc()));
                        } else {
                            if (!TextUtils.isEmpty(tPostCommonBean.getDesc())) {
                                LogUtil.error("*"+tPostCommonBean.getDesc()+"=="+tPostCommonBean.getCode());
                                return rx.b_2.d(new ApiException(tPostCommonBean.getDesc()));
                            }
                            return rx.b_2.d(new ApiException("*服务器返回error"));
                        }
                    }
                });
            }
        };
    }

    public static <T> rx.b_2.c_2<T, T> applySchedulers() {
        return new rx.b_2.c_2<T, T>() {
            @Override
            public rx.b_2<T> a(rx.b_2<T> observable) {
                return observable.p(e9.a_2.b()).j(u8.a_2.b());
            }
        };
    }

}
