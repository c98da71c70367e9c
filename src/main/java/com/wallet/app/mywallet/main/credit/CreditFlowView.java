/*
 * Callbacks for the credit flow load: success carries the response, while failure carries nothing.
 */
package com.wallet.app.mywallet.main.credit;

import com.talrator.tu.base.base.BaseView;
import com.wallet.app.mywallet.entity.resmodle.GetCreditFlowRspBean;

interface CreditFlowView extends BaseView
{
    void getCreditFlowSuccess(GetCreditFlowRspBean back);
    void getCreditFlowFailed();
}
