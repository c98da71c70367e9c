/*
 * Callbacks for revoking the ID card and loading bank cards; the list has its own error callback.
 */
package com.wallet.app.mywallet.setting.logout;

import com.talrator.tu.base.base.BaseView;
import com.wallet.app.mywallet.entity.resmodle.GetBankCardListResBean;

interface IdCardUnbindView extends BaseView {
    void cancelAuthIDCardSuccess();
    void getBankCardListError(String message);
    void getBankCardListSuccess(GetBankCardListResBean bankCardListResBean);
}
