/*
 * Callbacks the score presenter uses to deliver the loaded additional score detail or an error
 * message.
 */
package com.wallet.app.mywallet.main.credit.additional;

import com.talrator.tu.base.base.BaseView;
import com.wallet.app.mywallet.entity.resmodle.GetAdditionalScoreDetailRspBean;

interface AdditionalScoreView extends BaseView {

    void showScoreDetail(GetAdditionalScoreDetailRspBean scoreDetail);
    void showScoreDetailError(String msg);

}
