/*
 * Requests one month's clock records for a start and end date through WalletApi. It forwards
 * either the response or the error's message to SignRecordDetailView. The request is handed to
 * addSubscribe together with its two callbacks.
 */
package com.wallet.app.mywallet.main.sign;

import com.talrator.tu.base.base.RxPresenter;
import com.wallet.app.mywallet.entity.reqmodle.GetZxxClockMonthDetailReqBean;
import com.wallet.app.mywallet.entity.resmodle.GetZxxClockMonthDetailResBean;

import app.wallet.api.WalletApi;

import callback.ResponseCallback;

/**
 * 打卡明细
 */
public class SignRecordDetailPresenter extends RxPresenter<SignRecordDetailView> {
    /**
     * 加载签名列表
     *
     * @param end   月最大时间
     * @param start 月最小时间
     */
    public void loadMonthDetail(String end, String start) {
        //发起请求
        addSubscribe(WalletApi.getInstance().getZxxClockMonthDetail2(buildRequest(end, start), new ResponseCallback<GetZxxClockMonthDetailResBean>() {
            @Override
            public void onResult(GetZxxClockMonthDetailResBean getZxxClockMonthDetailResBean) {
                mView.getZxxClockMonthDetailSuccess(getZxxClockMonthDetailResBean);
            }
        }, new ResponseCallback<Throwable>() {
            @Override
            public void onResult(Throwable throwable) {
                // Only the message reaches the view, and Throwable.getMessage can be null for
                // exceptions created without one.
                mView.error(throwable.getMessage());
            }
        }));
    }

    /**
     * 签到请求生成
     */
    private GetZxxClockMonthDetailReqBean buildRequest(String end, String start) {
        // Both dates are passed through unchanged. The end date comes first, matching
        // loadMonthDetail and the caller, which passes the last day of the month before the first.
        GetZxxClockMonthDetailReqBean bean = new GetZxxClockMonthDetailReqBean();
        bean.setEndDt(end);
        bean.setStartDt(start);
        return bean;
    }
}
