package net;

import com.talrator.tu.base.model.net.MyObserver;

import callback.ResponseCallback;

/**
 * MyObserver for the two ResponseCallbacks that WalletApi's methods receive: items and errors are
 * forwarded to them, completion is ignored.
 */
public class ResponseSubscriber<T> extends MyObserver<T> {

    public ResponseSubscriber(ResponseCallback<? super T> onNext, ResponseCallback<Throwable> onError) {
        super(onNext::onResult, onError::onResult);
    }
}
