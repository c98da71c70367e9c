/*
 * Presenter contract, bound to CreditProtectionView, with a single protection check trigger.
 */
package com.wallet.app.mywallet.main.credit;

import com.talrator.tu.base.base.BasePresenter;

interface CreditProtectionPresenter extends BasePresenter<CreditProtectionView> {
    void checkCreditProtection();
}
