/*
 * Implements the repair-clock requests by building a request bean where one is needed, calling the
 * matching WalletApi method and routing its two callbacks to the view. Each of the three methods
 * has a success path and an error path. The success path hands the response bean to the view. The
 * error path passes only the throwable's message to the view's matching error method. The two
 * private helpers build the request beans by copying each argument into its setter, one to one.
 */
package com.wallet.app.mywallet.main.repairclock;

import com.talrator.tu.base.base.RxPresenter;
import com.wallet.app.mywallet.entity.reqmodle.GetZxxClockMonthDetailReqBean;
import com.wallet.app.mywallet.entity.reqmodle.RepairClockReqBean;
import com.wallet.app.mywallet.entity.resmodle.GetZxxClockMonthDetailResBean;
import com.wallet.app.mywallet.entity.resmodle.MonthRepairCountResBean;
import com.wallet.app.mywallet.entity.resmodle.ZxxClockResBean;

import app.wallet.api.WalletApi;
import callback.ResponseCallback;

/**
 * Every request goes through addSubscribe so the base presenter can dispose it. Results are
 * passed unchanged to mView.
 */
public class RepairClockPresenterImpl extends RxPresenter<RepairClockView> implements RepairClockPresenter {


    @Override
    public void getSurplusRepairCount() {
        // The remaining-count request takes no fields, so a bare Object is passed as its body.
        addSubscribe(WalletApi.getInstance().getSurplusRepairCount2(new Object(), new ResponseCallback<MonthRepairCountResBean>() {
            @Override
            public void onResult(MonthRepairCountResBean monthRepairCountResBean) {
                mView.getSurplusRepairCountSuccess(monthRepairCountResBean);
            }
        }, new ResponseCallback<Throwable>() {
            @Override
            public void onResult(Throwable throwable) {
                // Only the message reaches the view, so the exception type and stack trace go no
                // further than here; getMessage returns null for a throwable built without a
                // message.
                mView.getSurplusRepairCountError(throwable.getMessage());
            }
        }));
    }

    @Override
    public void zxxRepairClock(double lat, double lng, String clockInTime, String clockOutTime
            ,String clockDt
            ,String device) {
        addSubscribe(WalletApi.getInstance().zxxRepairClock2(buildRepairClockReq(lat, lng, clockInTime, clockOutTime
                , clockDt
                , device), new ResponseCallback<ZxxClockResBean>() {
            @Override
            public void onResult(ZxxClockResBean zxxClockResBean) {
                mView.zxxRepairClockSuccess(zxxClockResBean);
            }
        }, new ResponseCallback<Throwable>() {
            @Override
            public void onResult(Throwable throwable) {
                mView.zxxRepairClockError(throwable.getMessage());
            }
        }));
    }

    @Override
    public void getCalendarSignList(String endDt, String startDt) {
        // endDt and startDt keep this order into buildCalendarSignReq, which sets each on its own
        // field, so swapping them at a call site would swap the range that is sent.
        addSubscribe(WalletApi.getInstance().getZxxClockMonthDetail2(buildCalendarSignReq(endDt, startDt)
                , new ResponseCallback<GetZxxClockMonthDetailResBean>() {
            @Override
            public void onResult(GetZxxClockMonthDetailResBean getZxxClockMonthDetailResBean) {
                mView.getCalendarSignListSuccess(getZxxClockMonthDetailResBean);
            }
        }, new ResponseCallback<Throwable>() {
            @Override
            public void onResult(Throwable throwable) {
                mView.getCalendarSignListError(throwable.getMessage());
            }
        }));
    }


    /**
     * Copies each argument onto the matching setter of a new bean, with no validation or
     * formatting, so callers must pass the coordinates, times, date and device already in the form
     * the request needs.
     */
    private RepairClockReqBean buildRepairClockReq(double lat, double lng, String clockInTime, String clockOutTime
            ,String clockDt
            ,String device) {
        RepairClockReqBean reqBean = new RepairClockReqBean();
        reqBean.setLat(lat);
        reqBean.setLng(lng);
        reqBean.setClockInTime(clockInTime);
        reqBean.setClockOutTime(clockOutTime);
        reqBean.setClockDt(clockDt);
        reqBean.setDevice(device);
        return reqBean;
    }

    private GetZxxClockMonthDetailReqBean buildCalendarSignReq(String endDt, String startDt) {
        GetZxxClockMonthDetailReqBean req = new GetZxxClockMonthDetailReqBean();
        req.setEndDt(endDt);
        req.setStartDt(startDt);
        return req;
    }
}
