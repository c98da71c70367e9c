/*
 * Presenter contract for the account-closing checklist's ID-card, bank card and logout requests.
 */
package com.wallet.app.mywallet.setting.logout;

import com.talrator.tu.base.base.BasePresenter;

interface WrittenOffPresenter extends BasePresenter<WrittenOffView> {
    void cancelAuthIdCard();
    void getAuthIdCard();
    void getBankCardList();
    void logout();
}
