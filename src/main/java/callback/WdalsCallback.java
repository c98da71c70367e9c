package callback;

import app.handshake2.WdAlsBean;

/**
 * WDALS 握手结果回调。回调在握手线程上执行，不在主线程。
 */
public interface WdalsCallback {
    void onSuccess(WdAlsBean data);

    void onFailure(String error);
}
