/*
 * Fetches the server time once and saves its offset from the device clock, then tells the view the
 * request has ended, whether it succeeded or failed. The call is registered with addSubscribe so
 * the base presenter tracks the subscription.
 */
package com.wallet.app.mywallet.welcome;

import com.talrator.tu.base.base.RxPresenter;
import com.wallet.app.mywallet.entity.resmodle.ServerTimeResBean;
import com.wallet.app.mywallet.utils.SerializedPrefsStore;

import app.wallet.api.WalletApi;
import com.wallet.app.mywallet.utils.LogUtil;
import callback.ResponseCallback;

public class WelcomePresenter extends RxPresenter<WelcomeView> {

    public void requestServerTime() {
        addSubscribe(WalletApi.getInstance().getServerTime(new ResponseCallback<ServerTimeResBean>() {
            @Override
            public void onResult(ServerTimeResBean bean) {
                // Offset in seconds is server time minus device time. For example, server 1000 s
                // and device 990500 ms (990 s) give a stored offset of 10.
                SerializedPrefsStore.saveTimeStep(mView.getContext(),
                        (int)(bean.getTimeTimeStamp()-(System.currentTimeMillis()/1000)));
                mView.getSysTemTimeStep();
            }
        }, new ResponseCallback<Throwable>() {
            @Override
            public void onResult(Throwable r) {
                // No offset is saved on failure, but the view is still notified.
                LogUtil.error(r.getMessage());
                mView.getSysTemTimeStep();
            }
        }));
    }
}
