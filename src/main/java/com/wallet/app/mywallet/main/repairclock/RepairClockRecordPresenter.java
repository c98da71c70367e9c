/*
 * Loads the repair-clock record list in one request that takes no parameters. It forwards the
 * response bean or the error message to the view. The subscription is registered through
 * addSubscribe so the base presenter can manage it.
 */
package com.wallet.app.mywallet.main.repairclock;

import com.talrator.tu.base.base.RxPresenter;
import com.wallet.app.mywallet.entity.resmodle.GetZxxRepairClockListResBean;

import app.wallet.api.WalletApi;
import callback.ResponseCallback;

public class RepairClockRecordPresenter extends RxPresenter<RepairClockRecordView> {

    public void loadRecords() {
        addSubscribe(WalletApi.getInstance().getZxxRepairClockList2(new Object(), new ResponseCallback<GetZxxRepairClockListResBean>() {
            @Override
            public void onResult(GetZxxRepairClockListResBean getZxxRepairClockResBean) {
                mView.getZxxRepairClockRecordListSuccess(getZxxRepairClockResBean);
            }
        }, new ResponseCallback<Throwable>() {
            @Override
            public void onResult(Throwable throwable) {
                mView.error(throwable.getMessage());
            }
        }));
    }

}
