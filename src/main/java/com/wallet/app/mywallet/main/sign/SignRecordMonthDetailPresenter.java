/*
 * Fetches monthly clock details for a date range. It builds a request bean from the end and start
 * dates and sends it through HttpUtil. The result goes to the attached view: the body on success,
 * or the throwable's message on failure.
 */
package com.wallet.app.mywallet.main.sign;

import com.talrator.tu.base.base.RxPresenter;
import com.wallet.app.mywallet.entity.reqmodle.GetZxxClockMonthDetailReqBean;
import com.wallet.app.mywallet.entity.resmodle.GetZxxClockMonthDetailResBean;
import com.wallet.app.mywallet.http.HttpUtil;

import rx.functions.Action1;

public class SignRecordMonthDetailPresenter extends RxPresenter<SignRecordMonthDetailContact.View> implements SignRecordMonthDetailContact.Presenter {

    @Override
    public void getZxxClockMonthDetail(String endDt,String startDt) {

        // Argument order is endDt then startDt, matching the contract; swapping them at a call
        // site would silently send a reversed range.
        GetZxxClockMonthDetailReqBean reqBean = getZxxClockMonthDetailBody(endDt,startDt);

        // The subscription returned by HttpUtil is handed to addSubscribe from RxPresenter so the
        // base class holds it alongside the presenter's other requests.
        addSubscribe(HttpUtil.get().getZxxClockMonthDetail(reqBean, new Action1<GetZxxClockMonthDetailResBean>() {
            @Override
            public void call(GetZxxClockMonthDetailResBean body) {
                mView.getZxxClockMonthDetailSuccess(body);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Only the message reaches the view, and Throwable.getMessage can be null for
                // exceptions created without one.
                mView.error(throwable.getMessage());
            }
        }));

    }

    private GetZxxClockMonthDetailReqBean getZxxClockMonthDetailBody(String endDt,String startDt){

        GetZxxClockMonthDetailReqBean bean = new GetZxxClockMonthDetailReqBean();
        bean.setEndDt(endDt);
        bean.setStartDt(startDt);

        return bean;

    }


}
