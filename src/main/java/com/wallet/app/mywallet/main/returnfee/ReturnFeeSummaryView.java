/*
 * Callbacks through which ReturnFeeSummaryPresenter delivers the order summary or the failure
 * message to the screen.
 */
package com.wallet.app.mywallet.main.returnfee;

import com.talrator.tu.base.base.BaseView;
import com.wallet.app.mywallet.entity.resmodle.ReturnFeeOrderListRspBean;

/**
 * 返费汇总页面View
 */
interface ReturnFeeSummaryView extends BaseView {
    public void queryUserReturnFeeSummarySuccess(ReturnFeeOrderListRspBean info);

    public void queryUserReturnFeeSummaryFailed(String errorMsg);
}
