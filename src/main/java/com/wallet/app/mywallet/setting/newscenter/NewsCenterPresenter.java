/*
 * Turns the screen's three paging ints into a MessageReqBean and calls WalletApi.getMessageList2
 * with a success callback and a failure callback. The subscription goes to addSubscribe, and each
 * outcome is forwarded to the view as either getMessageList or error.
 */
package com.wallet.app.mywallet.setting.newscenter;

import android.util.Log;

import com.talrator.tu.base.base.RxPresenter;
import com.wallet.app.mywallet.entity.reqmodle.MessageReqBean;
import com.wallet.app.mywallet.entity.resmodle.MessageResBean;

import app.wallet.api.WalletApi;
import callback.ResponseCallback;

public class NewsCenterPresenter extends RxPresenter<NewsCenterView> {
    private MessageReqBean buildRequest(int direction, int stepSize, int msgId) {
        MessageReqBean req = new MessageReqBean();
        req.setMsgDirection(direction);
        // stepSize is sent as the message offset field, not as a separate step value.
        req.setMsgOffset(stepSize);
        req.setUserMsgId(msgId);
        return req;
    }

    public void requestMessageList(int direction, int stepSize, int msgId) {
        addSubscribe(WalletApi.getInstance().getMessageList2(buildRequest(direction, stepSize, msgId),
                new ResponseCallback<MessageResBean>() {
                    @Override
                    public void onResult(MessageResBean res) {
                        // The response is passed through unchanged; the view decides between
                        // showing the list and showing the empty state.
                        mView.getMessageList(res);
                    }
                }, new ResponseCallback<Throwable>() {
                    @Override
                    public void onResult(Throwable res) {
                        // The throwable's message is logged as text and forwarded as is. getMessage() can
                        // return null.
                        Log.e("0000000",String.valueOf(res.getMessage()));
                        mView.error(res.getMessage());
                    }
                })
        );
    }
}
