/*
 * Requests the list of months with an empty request bean through WalletApi. It hands the response
 * or the error's message to SignRecordView.
 */
package com.wallet.app.mywallet.main.sign;

import com.talrator.tu.base.base.RxPresenter;
import com.wallet.app.mywallet.entity.reqmodle.GetZxxClockMonthReqBean;
import com.wallet.app.mywallet.entity.resmodle.GetZxxClockMonthResBean;

import app.wallet.api.WalletApi;

import callback.ResponseCallback;

/**
 * 打卡明细
 */
public class SignRecordPresenter extends RxPresenter<SignRecordView> {
    /**
     * 加载签名列表
     */
    public void loadMonth() {
        //发起请求
        addSubscribe(WalletApi.getInstance().getZxxClockMonth2(new GetZxxClockMonthReqBean(), new ResponseCallback<GetZxxClockMonthResBean>() {
            @Override
            public void onResult(GetZxxClockMonthResBean getZxxClockMonthResBean) {
                mView.getZxxClockMonthSuccess(getZxxClockMonthResBean);
            }
        }, new ResponseCallback<Throwable>() {
            @Override
            public void onResult(Throwable throwable) {
                // Only the message is passed on, and it may be null for exceptions created without
                // one.
                mView.error(throwable.getMessage());
            }
        }));
    }
}
