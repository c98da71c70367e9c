/*
 * Rx Subscriber that hands items and errors to the two callbacks given at construction. Some
 * low-level failures are replaced by a MyNetErrorException carrying a generic network-error
 * message.
 */
package com.talrator.tu.base.model.net;

import android.text.TextUtils;

import com.talrator.tu.base.utils.MyNetErrorException;
import app.util.NetworkUtil;

import rx.Subscriber;
import rx.functions.Action1;

public class MyObserver<T> extends Subscriber<T> {
    private Action1<? super T> onNext;
    private Action1<Throwable> onError;
    public MyObserver(Action1<? super T> onNext,Action1<Throwable> onError){
        this.onError = onError;
        this.onNext = onNext;
    }
    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // TextUtils.isEmpty is true for null, so errors with no message also become the generic
        // network error. Messages containing "504" or the OkHttp proceed() text are mapped the
        // same way, and any other error reaches the callback unchanged.
        if(TextUtils.isEmpty(e.getMessage())) onError.call(new MyNetErrorException("网络错误"));
        else if(e.getMessage().contains("504")) {
            onError.call(new MyNetErrorException("网络错误"));
        } else if(e.getMessage().contains("must call proceed() exactly once"))
            onError.call(new MyNetErrorException("网络错误"));
        else onError.call(e);
    }

    @Override
    public void onNext(T t) {
        onNext.call(t);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs before any item arrives; with no network, the error callback is called at start.
        if (!NetworkUtil.isNetworkAvailable()) {
            onError.call(new MyNetErrorException("网络错误"));
        }
    }
}
