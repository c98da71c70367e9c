/*
 * Loads the repair-clock history through HttpUtil, sending a fresh Object as the body. It passes
 * the response bean to the view, or on failure only the throwable's message, which may be null.
 * The subscription is given to addSubscribe from RxPresenter.
 */
package com.wallet.app.mywallet.main.repairclock;

import com.talrator.tu.base.base.RxPresenter;
import com.wallet.app.mywallet.entity.resmodle.GetZxxRepairClockListResBean;
import com.wallet.app.mywallet.http.HttpUtil;

import rx.functions.Action1;

/**
 * 补卡记录Presenter
 */
public class RprClkRecordPresenter extends RxPresenter<RprClkRecordContact.View> implements RprClkRecordContact.Presenter {

    @Override
    public void getZxxRepairClockRecordList() {
        addSubscribe(HttpUtil.get().getZxxRepairClockList(new Object(), new Action1<GetZxxRepairClockListResBean>() {
            @Override
            public void call(GetZxxRepairClockListResBean getZxxRepairClockListResBean) {
                mView.getZxxRepairClockRecordListSuccess(getZxxRepairClockListResBean);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                mView.error(throwable.getMessage());
            }
        }));
    }
}
