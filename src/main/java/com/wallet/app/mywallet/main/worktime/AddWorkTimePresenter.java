/*
 * Sends one work-hour record, a date string and hours in hundredths, through
 * WalletApi.setWorkHour2 and reports to AddWorkTimeView: success calls addWorkHourSuccess and
 * failure calls error with the throwable's message.
 */
package com.wallet.app.mywallet.main.worktime;

import com.talrator.tu.base.base.RxPresenter;
import com.wallet.app.mywallet.entity.reqmodle.SetWorkHourReqBean;
import com.wallet.app.mywallet.entity.resmodle.SetWorkHourResBean;

import app.wallet.api.WalletApi;

import callback.ResponseCallback;

public class AddWorkTimePresenter extends RxPresenter<AddWorkTimeView> {

    /**
     * workHour is in hundredths of an hour, e.g. 750 for 7.5 hours.
     */
    private SetWorkHourReqBean buildRequest(String date, int workHour) {
        SetWorkHourReqBean reqBean = new SetWorkHourReqBean();
        reqBean.setClockDt(date);
        reqBean.setWorkHours(workHour);
        return reqBean;
    }

    public void addWorkHour(String date, int workHour) {

        // The returned subscription goes to addSubscribe so the base presenter manages it along
        // with its others.
        addSubscribe(WalletApi.getInstance().setWorkHour2(
                buildRequest(date, workHour),
                new ResponseCallback<SetWorkHourResBean>() {
                    @Override
                    public void onResult(SetWorkHourResBean setWorkHourResBean) {
                        mView.addWorkHourSuccess();
                    }
                },
                new ResponseCallback<Throwable>() {
                    @Override
                    public void onResult(Throwable throwable) {
                        mView.error(throwable.getMessage());
                    }
                }
        ));
    }
}
