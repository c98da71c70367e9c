/*
 * Uploads a batch of offline clock records through zxxOfflineClock2 and reports success or the
 * error message to an UploadView. uploadOfflineClock builds the request bean from the count and
 * the array, passes method references as the two callbacks and registers the subscription with
 * addSubscribe.
 */
package com.wallet.app.mywallet.service;

import com.talrator.tu.base.base.RxPresenter;
import com.wallet.app.mywallet.entity.reqmodle.ZxxOfflineClockReqBean;
import com.wallet.app.mywallet.entity.resmodle.ZxxOfflineClockResBean;

import app.wallet.api.WalletApi;

public class OfflineClockPresenter extends RxPresenter<UploadView> {

    public void uploadOfflineClock(int cnt, ZxxOfflineClockReqBean.ClockRecord[] clockRecordArray) {
        addSubscribe(WalletApi.getInstance().zxxOfflineClock2(
                buildClockRequest(cnt, clockRecordArray),
                this::onUploadSuccess,
                this::onUploadError
        ));
    }

    private ZxxOfflineClockReqBean buildClockRequest(int cnt, ZxxOfflineClockReqBean.ClockRecord[] clockRecordArray) {
        ZxxOfflineClockReqBean bean = new ZxxOfflineClockReqBean();
        // cnt is stored as given, and nothing here compares it with clockRecordArray.length.
        bean.setClockCnt(cnt);
        bean.setClockRecordList(clockRecordArray);
        return bean;
    }

    private void onUploadSuccess(ZxxOfflineClockResBean o) {
        // The response bean is discarded.
        mView.uploadSuccess();
    }

    private void onUploadError(Throwable e) {
        // Only the Throwable's message reaches the view, and that message may be null.
        mView.uploadError(e.getMessage());
    }
}
