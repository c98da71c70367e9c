/*
 * Callback contract a screen implements to receive the protection check result: the response bean
 * on success, or a bare failure signal.
 */
package com.wallet.app.mywallet.main.credit;

import com.talrator.tu.base.base.BaseView;
import com.wallet.app.mywallet.entity.resmodle.GetCreditIsProtectionRspBean;

interface CreditProtectionView extends BaseView {
    void getCreditIsProtectionSuccess(GetCreditIsProtectionRspBean rspBean);

    void getCreditIsProtectionFailed();

}
