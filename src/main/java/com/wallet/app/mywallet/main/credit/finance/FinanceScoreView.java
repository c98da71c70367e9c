/*
 * Callbacks that deliver a loaded finance score detail, or a failure message, to the screen that
 * requested it.
 */
package com.wallet.app.mywallet.main.credit.finance;

import com.talrator.tu.base.base.BaseView;
import com.wallet.app.mywallet.entity.resmodle.GetFinanceScoreDetailBean;

interface FinanceScoreView extends BaseView {
    void showScore(GetFinanceScoreDetailBean bean);
    void getFinanceScoreFailed(String error);
}
