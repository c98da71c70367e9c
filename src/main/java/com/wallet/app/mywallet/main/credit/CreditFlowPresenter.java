/*
 * Presenter contract whose single operation starts loading the credit flow.
 */
package com.wallet.app.mywallet.main.credit;

import com.talrator.tu.base.base.BasePresenter;

interface CreditFlowPresenter extends BasePresenter<CreditFlowView>
{
    void loadCreditFlow();
}
