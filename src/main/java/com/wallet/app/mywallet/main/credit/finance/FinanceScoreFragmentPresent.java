/*
 * Fetches the finance score detail through the shared HTTP helper with an empty Object body, and
 * forwards either the bean or the throwable's message to the attached view.
 */
package com.wallet.app.mywallet.main.credit.finance;

import com.talrator.tu.base.base.RxPresenter;
import com.wallet.app.mywallet.http.HttpUtil;

public class FinanceScoreFragmentPresent extends RxPresenter<FinanceScoreFragmentContact.View> implements FinanceScoreFragmentContact.Presenter {
    @Override
    public void getFinanceScoreDetail() {
        addSubscribe(HttpUtil.get().getFinanceScoreDetail(
                new Object(),
                out -> mView.getFinanceScoreDetailSuccess(out),
                error -> mView.getFinanceScoreDetailFailed(error.getMessage())
        ));
    }
}
