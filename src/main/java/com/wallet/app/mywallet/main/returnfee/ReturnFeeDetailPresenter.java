package com.wallet.app.mywallet.main.returnfee;

import com.talrator.tu.base.base.BasePresenter;
import com.wallet.app.mywallet.entity.reqmodle.GetReturnFeeDetailReqBean;
import com.wallet.app.mywallet.entity.reqmodle.ReturnFeeApplyReqBean;
import com.wallet.app.mywallet.entity.resmodle.GetReturnFeeDetailRseBean;
import com.wallet.app.mywallet.entity.resmodle.ReturnFeeApplyResBean;
import com.wallet.app.mywallet.entity.resmodle.ServerTimeResBean;

import app.wallet.api.WalletApi;

import callback.ResponseCallback;

import log.ErrorLogger;

/**
 * Issues the detail screen's requests and hands each result or failure to the view.
 */
public class ReturnFeeDetailPresenter extends BasePresenter<ReturnFeeDetailView> {

    /**
     * 申请返费
     */
    public void applyReturnFee(int rcrtOrderId, int rcrtOrderReturnFeeId) {
        // The order id comes first and the return-fee id second, matching the constructor's
        // parameters.
        ReturnFeeApplyReqBean request = new ReturnFeeApplyReqBean(rcrtOrderId, rcrtOrderReturnFeeId);
        ResponseCallback<ReturnFeeApplyResBean> successCallback = new ResponseCallback<ReturnFeeApplyResBean>() {
            @Override
            public void accept(ReturnFeeApplyResBean reqBean) {
                view.applySuccess(reqBean);
            }
        };

        ResponseCallback<Throwable> errorCallback = new ResponseCallback<Throwable>() {
            @Override
            public void accept(Throwable e) {
                // The throwable is discarded, so the view learns only that the apply request
                // failed.
                view.applyError();
            }
        };
        addDisposable(WalletApi.getInstance().applyReturnFee2(request, successCallback, errorCallback));
    }

    /**
     * 返费明细接口
     */
    public void queryReturnFeeDetail(GetReturnFeeDetailReqBean param) {
        ResponseCallback<GetReturnFeeDetailRseBean> successCallback = new ResponseCallback<GetReturnFeeDetailRseBean>() {
            @Override
            public void accept(GetReturnFeeDetailRseBean info) {
                view.getReturnFeeDetailListSuccess(info);
            }
        };

        ResponseCallback<Throwable> errorCallback = new ResponseCallback<Throwable>() {
            @Override
            public void accept(Throwable e) {
                view.error(e.getMessage());
            }
        };
        addDisposable(WalletApi.getInstance().getReturnFeeDetailList2(param, successCallback, errorCallback));
    }

    private void onServerTimeSuccess(ServerTimeResBean bean) {
        // The server gives seconds. Multiplying by the long 1000L yields milliseconds without int
        // overflow, for example 1700000000 becomes 1700000000000.
        view.getServTimeSuccess(bean.getTimeTimeStamp() * 1000L);
    }

    private void onServerTimeError(Throwable e) {
        // The failure is logged first. The view is then told only that it failed, with no message.
        ErrorLogger.log(e.getMessage());
        view.getServTimeError();
    }

    /**
     * 服务器时间
     */
    public void queryServerTime() {
        addDisposable(WalletApi.getInstance().getServerTime(bean -> onServerTimeSuccess(bean)
                , e -> onServerTimeError(e)));
    }
}
