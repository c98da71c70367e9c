/*
 * Callbacks the presenter calls on the savings screen, one success and one failure method for each
 * of loading the state, loading the card list and updating the state. Failures arrive as the
 * error's message text.
 */
package com.wallet.app.mywallet.main.savemoney;

import com.talrator.tu.base.base.BaseView;
import com.wallet.app.mywallet.entity.resmodle.GetBankCardListResBean;
import com.wallet.app.mywallet.entity.resmodle.GetSaveMoneyStateRspBean;

interface SaveMoneyView extends BaseView {

    void getSaveMoneyStateSuccess(GetSaveMoneyStateRspBean rspBeans);
    void getSaveMoneyStateFailed(String errorMsg);

    void getBankCardListSuccess(GetBankCardListResBean rspBeans);
    void getBankCardListFailed(String errorMsg);

    void updateSaveMoneyStateSuccess();
    void updateSaveMoneyStateFailed(String errorMsg);
}
