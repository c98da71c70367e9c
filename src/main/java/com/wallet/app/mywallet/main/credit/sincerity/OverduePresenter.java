/*
 * Fetches the overdue list through WalletApi and registers the call with addSubscribe. The bean
 * goes to getOverdueListSuccess; a failure passes the throwable's message to getOverdueListFailed.
 */
package com.wallet.app.mywallet.main.credit.sincerity;

import com.talrator.tu.base.base.RxPresenter;
import com.wallet.app.mywallet.entity.resmodle.GetOverdueListRspBean;

import app.wallet.api.WalletApi;

public class OverduePresenter extends RxPresenter<OverdueView> {
    private void onOverdueLoaded(GetOverdueListRspBean bean) {
        mView.getOverdueListSuccess(bean);
    }

    private void onOverdueError(Throwable e) {
        mView.getOverdueListFailed(e.getMessage());
    }

    public void loadOverdueList() {
        addSubscribe(WalletApi.getInstance().getOverdueList2(new Object(), this::onOverdueLoaded, this::onOverdueError));
    }
}
