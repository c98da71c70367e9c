/*
 * Requests the finance score detail through WalletApi and forwards the outcome to the
 * FinanceScoreView: the bean goes to showScore, and a failure's message goes to
 * getFinanceScoreFailed.
 */
package com.wallet.app.mywallet.main.credit.finance;

import com.talrator.tu.base.base.RxPresenter;
import com.wallet.app.mywallet.entity.resmodle.GetFinanceScoreDetailBean;

import app.wallet.api.WalletApi;

public class FinanceScorePresenter extends RxPresenter<FinanceScoreView> {
    public void loadScore() {
        addSubscribe(
                WalletApi.getInstance().getFinanceScoreDetail2(
                        new Object(),
                        (bean) -> handleScore(bean),
                        (error) -> handleError(error)
                )
        );
    }

    private void handleScore(GetFinanceScoreDetailBean bean) {
        mView.showScore(bean);
    }

    private void handleError(Throwable error) {
        // getMessage may return null, and the view then receives null.
        mView.getFinanceScoreFailed(error.getMessage());
    }
}
