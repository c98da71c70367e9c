package net;

import android.text.TextUtils;

import com.talrator.tu.base.utils.MyNetErrorException;

import app.util.NetworkUtil;
import callback.ResponseCallback;
import rx.Subscriber;

/**
 * Forwards items and errors to the two given callbacks, as MyObserver does for Action1. Completion
 * is ignored.
 */
public class ResponseSubscriber<T> extends Subscriber<T> {
    private final ResponseCallback<? super T> onNext;
    private final ResponseCallback<Throwable> onError;

    public ResponseSubscriber(ResponseCallback<? super T> onNext, ResponseCallback<Throwable> onError) {
        this.onNext = onNext;
        this.onError = onError;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // An empty message, a 504, or OkHttp's interceptor "proceed()" error becomes one generic
        // network error. Any other error is passed on unchanged.
        if (TextUtils.isEmpty(e.getMessage())) onError.onResult(new MyNetErrorException("网络错误"));
        else if (e.getMessage().contains("504")) {
            onError.onResult(new MyNetErrorException("网络错误"));
        } else if (e.getMessage().contains("must call proceed() exactly once"))
            onError.onResult(new MyNetErrorException("网络错误"));
        else onError.onResult(e);
    }

    @Override
    public void onNext(T t) {
        onNext.onResult(t);
    }

    @Override
    public void onStart() {
        super.onStart();
        // When the device is offline, this is reported through onError before the request begins.
        if (!NetworkUtil.isNetworkAvailable()) {
            onError.onResult(new MyNetErrorException("网络错误"));
        }
    }
}
