/*
 * Contract for requesting an Alipay order signature: the view calls getAliPayOrderSign(dueId,
 * payAmt) and later receives either the response bean or an error message.
 */
package com.wallet.app.mywallet.xxcar;

import com.talrator.tu.base.base.BasePresenter;
import com.talrator.tu.base.base.BaseView;
import com.wallet.app.mywallet.entity.resmodle.GetAliPayOrderRspBean;

public class PayContact {
    interface View extends BaseView {
        void error(String error);

        void getAliPayOrderSignSuccess(GetAliPayOrderRspBean spBean);

        void getAliPayOrderSignFailed(String error);
    }

    interface Presenter extends BasePresenter<View> {
        void getAliPayOrderSign(int dueId, int payAmt);
    }
}
