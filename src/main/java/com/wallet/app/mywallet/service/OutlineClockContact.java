/*
 * Declares the contract for uploading offline clock records: zxxOffSign takes an int signNumb and
 * an array of ClockRecord, and the view is told through uploadSuccess or through uploadError with
 * a message.
 */
package com.wallet.app.mywallet.service;

import com.talrator.tu.base.base.BasePresenter;
import com.talrator.tu.base.base.BaseView;
import com.wallet.app.mywallet.entity.reqmodle.ZxxOfflineClockReqBean;

public class OutlineClockContact {
    interface View extends BaseView {
        void uploadSuccess();
        void uploadError(String msg);
    }

    interface Presenter extends BasePresenter<View> {
        void zxxOffSign(int signNumb, ZxxOfflineClockReqBean.ClockRecord[] clockRecords);
    }
}
