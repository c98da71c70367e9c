/*
 * Contract for loading payment history: getAliPayHistory takes no arguments, and the view receives
 * the response bean or an error message.
 */
package com.wallet.app.mywallet.xxcar;

import com.talrator.tu.base.base.BasePresenter;
import com.talrator.tu.base.base.BaseView;
import com.wallet.app.mywallet.entity.resmodle.GetAliPayHistoryRspBean;

public class XxCarPayBillContact {
    interface Presenter extends BasePresenter<View> {
        void getAliPayHistory();
    }

    interface View extends BaseView {
        void error(String error);

        void getAliPayHistorySuccess(GetAliPayHistoryRspBean spBean);

        void getAliPayHistoryFailed(String error);
    }
}
