/*
 * Turns the server's PostCommonBean envelope into an Rx stream of its payload and supplies thread
 * switching for requests. transformResponse flatMaps each envelope: code 0 emits the data through
 * just, while every other code ends the stream with an ApiException. Some codes first start side
 * work: a token refresh, a jump to LoginActivity, or a handshake whose result is stored in
 * preferences. That side work runs asynchronously, and the current request still fails.
 * applySchedulers moves subscription to the IO scheduler and delivery to the Android main thread.
 */
package com.wallet.app.mywallet.utils;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;

import com.talrator.tu.base.app.App;
import com.wallet.app.mywallet.entity.resmodle.LoginResBean;
import com.wallet.app.mywallet.entity.resmodle.PostCommonBean;
import com.wallet.app.mywallet.entity.resmodle.RefreshTokenRes;
import com.wallet.app.mywallet.login.LoginActivity;
import com.wallet.app.mywallet.wdals.utils.JsonUtils;
import com.wallet.app.mywallet.http.ZxxRetrofitHelper;

import app.handshake.TokenRefresher;
import app.handshake.WdalsHandshake;
import app.handshake2.WdAlsBean;
import app.util.PrefsUtil;

import callback.RefreshTokenCallback;
import callback.WdalsCallback;

import com.talrator.tu.base.model.http.exception.ApiException;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class RxUtils {

    /**
     * Emits t once and then completes on each subscription. An exception thrown by the
     * subscriber's onNext or onCompleted is passed to its onError instead of escaping. A null t is
     * emitted as a null item.
     */
    public static <T> Observable<T> just(final T t) {
        return Observable.create(new Observable.OnSubscribe<T>() {
            @Override
            public void call(Subscriber<? super T> h) {
                try {
                    h.onNext(t);
                    h.onCompleted();
                } catch (Exception e) {
                    h.onError(e);
                }
            }
        });
    }

    /**
     * A new transformer is built per call, so T is fixed by the caller's chain; it keeps no state
     * between envelopes.
     */
    public static <T> Observable.Transformer<PostCommonBean<T>, T> transformResponse() {
        return new Observable.Transformer<PostCommonBean<T>, T>() {
            @Override
            public Observable<T> call(Observable<PostCommonBean<T>> httpResultObservable) {
                return httpResultObservable.flatMap(new Func1<PostCommonBean<T>, Observable<T>>() {
                    @Override
                    public Observable<T> call(PostCommonBean<T> tPostCommonBean) {
                        /*解析返回值*/
                        if (tPostCommonBean.getCode() == 0) {
                            // The whole envelope is serialized with a fresh Gson only for the
                            // debug log; the payload is then emitted as it is, and a null data
                            // field becomes a null item.
                            LogUtil.debug(new Gson().toJson(tPostCommonBean));
                            return just(tPostCommonBean.getData());
                        } else if (tPostCommonBean.getCode() == 990008) {//token过期
                            // A refresh is attempted only when a saved login with a non-empty
                            // token exists; otherwise this branch just fails the request.
                            LoginResBean loginRes = SerializedPrefsStore.getLoginRes(App.getInstance());
                            if (loginRes != null && !TextUtils.isEmpty(loginRes.getToken())) {
                                // The refresh runs asynchronously, so the error below is returned
                                // before any callback fires; the callbacks only update the saved
                                // login, DataResourceCache and the current screen.
                                TokenRefresher.refreshTokenAsync(loginRes.getToken(), new RefreshTokenCallback() {
                                    @Override
                                    public void onFailure(RefreshTokenRes tokenBean) {
                                        // Clears both the saved login and the cached login info
                                        // before sending the user to the login screen, so no stale
                                        // token is kept after a failed refresh.
                                        SerializedPrefsStore.saveLoginRes(App.getInstance(), null);//清空LoginRes缓存
                                        DataResourceCache.getInstance().setLoginInfo(null);//清空token
                                        onTokenRejected();
                                    }

                                    @Override
                                    public void onTokenRejected() {
                                        Intent intent = new Intent(App.getInstance(), LoginActivity.class);
                                        // NEW_TASK is needed because the activity is started from
                                        // the application context, and CLEAR_TASK removes the
                                        // existing back stack, so pressing back does not return to
                                        // earlier screens.
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        App.getInstance().startActivity(intent);
                                    }

                                    @Override
                                    public void onSuccess(RefreshTokenRes refreshTokenRes) {
                                        // Re-reads the saved login instead of reusing loginRes
                                        // from the outer scope, then writes the new token and
                                        // expiry to both the preferences store and the in-memory
                                        // cache.
                                        LoginResBean loginResBean = SerializedPrefsStore.getLoginRes(App.getInstance());
                                        loginResBean.setToken(refreshTokenRes.getToken());
                                        // intValue narrows the expiry value to the int that the
                                        // login bean stores.
                                        loginResBean.setTokenExpireTimeStamp(refreshTokenRes.getExpire().intValue());
                                        SerializedPrefsStore.saveLoginRes(App.getInstance(), loginResBean);
                                        DataResourceCache.getInstance().setLoginInfo(loginResBean);
                                    }
                                });
                            }
                            // The message is the bare code, for example "990008", so subscribers
                            // can match on it.
                            return Observable.error(new ApiException(String.valueOf(tPostCommonBean.getCode())));
                        } else if (tPostCommonBean.getCode() == 990002) {// token错误，返回登录页面
                            Intent intent = new Intent(App.getInstance(), LoginActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            App.getInstance().startActivity(intent);
                            return Observable.error(new ApiException(String.valueOf(tPostCommonBean.getCode())));
                        } else if (tPostCommonBean.getCode() == 990009) {//aas过期
                            // The handshake starts on the application context; only a success
                            // stores its result, as JSON under ZxxRetrofitHelper.AAS_INFO, and a
                            // failure is only logged.
                            WdalsHandshake.startHandshake(App.getInstance(), new WdalsCallback() {
                                @Override
                                public void onFailure(String error) {
                                    Log.i("WDALS", "WDALS 获取失败===>" + error);
                                }

                                @Override
                                public void onSuccess(WdAlsBean data) {
                                    Log.i("WDALS", "WDALS 获取成功===>" + data.toString());
                                    PrefsUtil.putString(App.getInstance(),ZxxRetrofitHelper.AAS_INFO, JsonUtils.toJson(data));
                                }
                            });
                            return Observable.error(new ApiException(String.valueOf(tPostCommonBean.getCode())));
                        } else if (tPostCommonBean.getCode() == 99003) {
                            return Observable.error(new ApiException(String.valueOf(tPostCommonBean.getCode())));
                        } else if(tPostCommonBean.getCode() == 302){
                            return Observable.error(new ApiException(tPostCommonBean.getCode()+","+tPostCommonBean.getDesc()));
                        } else {
                            // For any other code, a non-empty server description becomes the error
                            // message and is logged as "*desc==code"; otherwise a fixed fallback
                            // message is used.
                            if (!TextUtils.isEmpty(tPostCommonBean.getDesc())) {
                                LogUtil.error("*"+tPostCommonBean.getDesc()+"=="+tPostCommonBean.getCode());
                                return Observable.error(new ApiException(tPostCommonBean.getDesc()));
                            }
                            return Observable.error(new ApiException("*服务器返回error"));
                        }
                    }
                });
            }
        };
    }

    public static <T> Observable.Transformer<T, T> applySchedulers() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                // subscribeOn takes effect wherever it sits in the chain, but observeOn only
                // affects operators after it, so anything composed after this transformer runs on
                // the main thread.
                return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

}
