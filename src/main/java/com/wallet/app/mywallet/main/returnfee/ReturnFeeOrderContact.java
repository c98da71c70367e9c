/*
 * Declares the return-fee order contract: the presenter queries the user's return-fee summary
 * without parameters, and the view gets the response bean or a failure message.
 */
package com.wallet.app.mywallet.main.returnfee;

import com.talrator.tu.base.base.BasePresenter;
import com.talrator.tu.base.base.BaseView;
import com.wallet.app.mywallet.entity.resmodle.ReturnFeeOrderListRspBean;

/**
 * 首页返费订单
 */
public class ReturnFeeOrderContact {
    interface Presenter extends BasePresenter<ReturnFeeOrderContact.View> {
        void queryUserReturnFeeSummary();
    }


    interface View extends BaseView {
        void queryUserReturnFeeSummarySuccess(ReturnFeeOrderListRspBean returnFeeOrderListRspBean);

        void queryUserReturnFeeSummaryFailed(String msg);
    }

}
