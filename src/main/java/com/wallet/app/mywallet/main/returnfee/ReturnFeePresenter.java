/*
 * Presenter for the return-fee screen that sends three requests through HttpUtil: the fee detail
 * list, the server time and a fee application. Each subscription is handed to addSubscribe, and
 * each success or failure goes to the matching view callback.
 */
package com.wallet.app.mywallet.main.returnfee;

import com.talrator.tu.base.base.RxPresenter;
import com.orhanobut.logger.Logger;
import com.wallet.app.mywallet.entity.reqmodle.GetReturnFeeDetailReqBean;
import com.wallet.app.mywallet.entity.reqmodle.ReturnFeeApplyReqBean;
import com.wallet.app.mywallet.entity.resmodle.GetReturnFeeDetailRseBean;
import com.wallet.app.mywallet.entity.resmodle.ReturnFeeApplyResBean;
import com.wallet.app.mywallet.http.HttpUtil;

import rx.functions.Action1;

public class ReturnFeePresenter extends RxPresenter<ReturnFeeContact.View> implements ReturnFeeContact.Presenter {
    @Override
    public void getReturnFeeDetailList(GetReturnFeeDetailReqBean reqBean) {
        addSubscribe(HttpUtil.get().getReturnFeeDetailList(reqBean, new Action1<GetReturnFeeDetailRseBean>() {
            @Override
            public void call(GetReturnFeeDetailRseBean getReturnFeeDetailRseBean) {
                mView.getReturnFeeDetailListSuccess(getReturnFeeDetailRseBean);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Detail failures go to the generic error callback with the throwable's message.
                mView.error(throwable.getMessage());
            }
        }));
    }

    @Override
    public void getServTime() {
        // The timestamp is multiplied by 1000L, a long, so the product does not overflow int; this
        // turns seconds into milliseconds, e.g. 1700000000 becomes 1700000000000.
        addSubscribe(HttpUtil.get().getServeTime(bean -> mView.getServTimeSuccess(bean.getTimeTimeStamp() * 1000L),
                throwable -> {
                    // The failure message is only logged; the view is told of the failure without
                    // it.
                    Logger.d(throwable.getMessage());
                    mView.getServTimeError();
                }));
    }

    @Override
    public void applyReturnFee(int dayIndex, int amount) {
        // dayIndex and amount go into the request bean unchanged.
        addSubscribe(HttpUtil.get().applyReturnFee(new ReturnFeeApplyReqBean(dayIndex, amount), new Action1<ReturnFeeApplyResBean>() {
            @Override
            public void call(ReturnFeeApplyResBean bean) {
                mView.applySuccess(bean);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // The view gets no detail about why the application failed.
                mView.applyError();
            }
        }));
    }
}
