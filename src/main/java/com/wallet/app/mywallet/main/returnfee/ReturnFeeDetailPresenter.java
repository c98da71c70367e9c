/*
 * Loads return-fee details and server time, and submits fee applications, for a
 * ReturnFeeDetailView. Each public method makes one WalletApi call with a success callback and an
 * error callback, and passes the returned subscription to addSubscribe. Results reach the screen
 * only through mView callbacks.
 */
package com.wallet.app.mywallet.main.returnfee;

import com.talrator.tu.base.base.RxPresenter;
import com.wallet.app.mywallet.entity.reqmodle.GetReturnFeeDetailReqBean;
import com.wallet.app.mywallet.entity.reqmodle.ReturnFeeApplyReqBean;
import com.wallet.app.mywallet.entity.resmodle.GetReturnFeeDetailRseBean;
import com.wallet.app.mywallet.entity.resmodle.ReturnFeeApplyResBean;
import com.wallet.app.mywallet.entity.resmodle.ServerTimeResBean;

import app.wallet.api.WalletApi;

import callback.ResponseCallback;

import com.wallet.app.mywallet.utils.LogUtil;

public class ReturnFeeDetailPresenter extends RxPresenter<ReturnFeeDetailView> {

    /**
     * 申请返费
     */
    public void applyReturnFee(int rcrtOrderId, int rcrtOrderReturnFeeId) {
        // The request carries both rcrtOrderId and rcrtOrderReturnFeeId.
        ReturnFeeApplyReqBean request = new ReturnFeeApplyReqBean(rcrtOrderId, rcrtOrderReturnFeeId);
        ResponseCallback<ReturnFeeApplyResBean> successCallback = new ResponseCallback<ReturnFeeApplyResBean>() {
            @Override
            public void onResult(ReturnFeeApplyResBean reqBean) {
                mView.applySuccess(reqBean);
            }
        };

        ResponseCallback<Throwable> errorCallback = new ResponseCallback<Throwable>() {
            @Override
            public void onResult(Throwable e) {
                // The failure is reported to the view without its message, unlike the detail
                // query.
                mView.applyError();
            }
        };
        addSubscribe(WalletApi.getInstance().applyReturnFee2(request, successCallback, errorCallback));
    }

    /**
     * 返费明细接口
     */
    public void queryReturnFeeDetail(GetReturnFeeDetailReqBean param) {
        ResponseCallback<GetReturnFeeDetailRseBean> successCallback = new ResponseCallback<GetReturnFeeDetailRseBean>() {
            @Override
            public void onResult(GetReturnFeeDetailRseBean info) {
                mView.getReturnFeeDetailListSuccess(info);
            }
        };

        ResponseCallback<Throwable> errorCallback = new ResponseCallback<Throwable>() {
            @Override
            public void onResult(Throwable e) {
                // Only the exception's message reaches the view.
                mView.error(e.getMessage());
            }
        };
        addSubscribe(WalletApi.getInstance().getReturnFeeDetailList2(param, successCallback, errorCallback));
    }

    private void onServerTimeSuccess(ServerTimeResBean bean) {
        // The timestamp is multiplied by 1000 before it reaches the view, so 120 becomes 120000.
        // The L suffix makes the product a long, so large values cannot overflow int.
        mView.getServTimeSuccess(bean.getTimeTimeStamp() * 1000L);
    }

    private void onServerTimeError(Throwable e) {
        // The message is logged here because getServTimeError passes no details to the view.
        LogUtil.error(e.getMessage());
        mView.getServTimeError();
    }

    /**
     * 服务器时间
     */
    public void queryServerTime() {
        addSubscribe(WalletApi.getInstance().getServerTime(bean -> onServerTimeSuccess(bean)
                , e -> onServerTimeError(e)));
    }
}
