package com.wallet.app.mywallet.main.credit;

import com.talrator.tu.base.base.Presenter;

/**
 * Contract for loading the credit flow. Results go to CreditFlowView.
 */
interface CreditFlowPresenter extends Presenter<CreditFlowView>
{
    void loadCreditFlow();
}
