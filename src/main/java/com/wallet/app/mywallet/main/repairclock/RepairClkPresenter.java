/*
 * Sends the three repair-clock requests through HttpUtil and passes each outcome to the view. Each
 * method builds a request bean where one is needed, passes it with a success action and an error
 * action, and gives the returned subscription to addSubscribe from RxPresenter. On success the
 * response bean is passed on unchanged. On failure only throwable.getMessage() is passed on, and
 * that can be null. Both actions call mView, the view held by RxPresenter, at the moment the
 * response arrives.
 */
package com.wallet.app.mywallet.main.repairclock;

import com.talrator.tu.base.base.RxPresenter;
import com.wallet.app.mywallet.entity.reqmodle.GetZxxClockMonthDetailReqBean;
import com.wallet.app.mywallet.entity.reqmodle.RepairClockReqBean;
import com.wallet.app.mywallet.entity.resmodle.GetZxxClockMonthDetailResBean;
import com.wallet.app.mywallet.entity.resmodle.MonthRepairCountResBean;
import com.wallet.app.mywallet.entity.resmodle.ZxxClockResBean;
import com.wallet.app.mywallet.http.HttpUtil;

import rx.functions.Action1;

public class RepairClkPresenter extends RxPresenter<RepairClkContact.View> implements RepairClkContact.Presenter {
    @Override
    public void getCalendarSignList(String endDt, String startDt) {
        // The dates go to the body builder in the same end-then-start order, and it sends each one
        // to its matching setter. Swapping them at a call site would silently reverse the range.
        addSubscribe(HttpUtil.get().getZxxClockMonthDetail(getZxxClockMonthDetailBody(endDt, startDt),
                new Action1<GetZxxClockMonthDetailResBean>() {
                    @Override
                    public void call(GetZxxClockMonthDetailResBean getZxxClockMonthDetailResBean) {
                        mView.getCalendarSignListSuccess(getZxxClockMonthDetailResBean);
                    }
                },
                new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.getCalendarSignListError(throwable.getMessage());
                    }
                }));
    }

    /**
     * 获取剩余补签张数
     */
    @Override
    public void getSurplusRepairCount() {
        // This request has no parameters, so a fresh Object is sent as the body.
        addSubscribe(HttpUtil.get().getSurplusRepairCount(new Object(), new Action1<MonthRepairCountResBean>() {
            @Override
            public void call(MonthRepairCountResBean monthRepairCountResBean) {
                mView.getSurplusRepairCountSuccess(monthRepairCountResBean);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                mView.getSurplusRepairCountError(throwable.getMessage());
            }
        }));
    }

    @Override
    public void zxxRepairClock(double lat, double lng, String clockInTime, String clockOutTime, String clockDt, String device) {
        // The location and times go into a RepairClockReqBean built by getRepairClockBody. Nothing
        // is checked or converted here, so the formats of clockInTime, clockOutTime and clockDt
        // are not enforced by this class.
        addSubscribe(HttpUtil.get().zxxRepairClock(getRepairClockBody(lat, lng, clockInTime, clockOutTime, clockDt, device), new Action1<ZxxClockResBean>() {
            @Override
            public void call(ZxxClockResBean zxxClockResBean) {
                mView.zxxRepairClockSuccess(zxxClockResBean);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                mView.zxxRepairClockError(throwable.getMessage());
            }
        }));
    }

    private GetZxxClockMonthDetailReqBean getZxxClockMonthDetailBody(String endDt, String startDt) {
        GetZxxClockMonthDetailReqBean bean = new GetZxxClockMonthDetailReqBean();
        bean.setEndDt(endDt);
        bean.setStartDt(startDt);
        return bean;
    }

    /**
     * Copies each argument one-to-one into a new RepairClockReqBean. A new bean is built on each
     * call, so no request state is shared between submissions.
     */
    private RepairClockReqBean getRepairClockBody(double lat, double lng, String clockInTime, String clockOutTime, String clockDt, String device) {
        RepairClockReqBean bean = new RepairClockReqBean();
        bean.setLat(lat);
        bean.setLng(lng);
        bean.setClockInTime(clockInTime);
        bean.setClockOutTime(clockOutTime);
        bean.setClockDt(clockDt);
        bean.setDevice(device);
        return bean;
    }
}
