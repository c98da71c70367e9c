/*
 * Fetches the sincerity score detail through WalletApi and registers the call with addSubscribe.
 * The bean goes to showSincerityScore; a failure passes the throwable's message to onLoadError.
 */
package com.wallet.app.mywallet.main.credit.sincerity;

import com.talrator.tu.base.base.RxPresenter;
import com.wallet.app.mywallet.entity.resmodle.GetSincerityScoreDetailRspBean;

import app.wallet.api.WalletApi;

public class SincerityPresenter extends RxPresenter<SincerityView> {
    private void onScoreLoaded(GetSincerityScoreDetailRspBean bean) {
        mView.showSincerityScore(bean);
    }

    private void onScoreError(Throwable e) {
        mView.onLoadError(e.getMessage());
    }

    public void loadSincerityScore() {
        addSubscribe(WalletApi.getInstance().getSincerityScoreDetail2(new Object(), this::onScoreLoaded, this::onScoreError));
    }
}
