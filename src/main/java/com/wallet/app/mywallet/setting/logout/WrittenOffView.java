/*
 * Callbacks for the account-closing page. Both lookups have their own error callbacks so a failed
 * lookup can mark its check as failed; other failures use showError.
 */
package com.wallet.app.mywallet.setting.logout;

import com.talrator.tu.base.base.BaseView;
import com.wallet.app.mywallet.entity.resmodle.GetBankCardListResBean;
import com.wallet.app.mywallet.entity.resmodle.GetMyAuthIDCardRsp;

interface WrittenOffView extends BaseView {
    void cancelAuthIDCardSuccess();
    void getBankCardListError(String message);
    void getBankCardListSuccess(GetBankCardListResBean bankCardListResBean);
    void getMyAuthIDCardError(String message);
    void getMyAuthIDCardSuccess(GetMyAuthIDCardRsp getMyAuthIDCardRsp);
    void logoutSuccess();
}
