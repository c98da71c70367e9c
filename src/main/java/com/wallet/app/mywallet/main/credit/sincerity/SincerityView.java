/*
 * Callbacks that SincerityPresenter uses to deliver the score detail or a load error message to
 * the fragment.
 */
package com.wallet.app.mywallet.main.credit.sincerity;

import com.talrator.tu.base.base.BaseView;
import com.wallet.app.mywallet.entity.resmodle.GetSincerityScoreDetailRspBean;

interface SincerityView extends BaseView {
    void showSincerityScore(GetSincerityScoreDetailRspBean bean);

    void onLoadError(String message);
}
