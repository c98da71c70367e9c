/*
 * Presenter contract for revoking ID-card authentication and listing bank cards.
 */
package com.wallet.app.mywallet.setting.logout;

import com.talrator.tu.base.base.BasePresenter;

interface IdCardUnbindPresenter extends BasePresenter<IdCardUnbindView> {
    void cancelAuthIdCard();
    void getBankCardList();
}
