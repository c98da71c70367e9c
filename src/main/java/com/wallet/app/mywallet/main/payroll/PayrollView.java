/*
 * Callbacks the presenter uses to deliver the hotline numbers, the payroll list and the banner
 * page reply to the screen. A failed payroll list arrives through error; the other two requests
 * have their own failure methods.
 */
package com.wallet.app.mywallet.main.payroll;

import com.talrator.tu.base.base.BaseView;
import com.wallet.app.mywallet.entity.resmodle.GetLaborMobileResBean;
import com.wallet.app.mywallet.entity.resmodle.GetURCAccBuyCarPageRsp;
import com.wallet.app.mywallet.entity.resmodle.PayrollResBean;

interface PayrollView extends BaseView {

    void getLaborMobileSuccess(GetLaborMobileResBean bLabourMonthPhone);

    void getLaborMobileFailed(String error);

    void getPayrollListSuccess(PayrollResBean payrollResBean);

    void error(String message);

    void getURCAccBuyCarPageSuccess(GetURCAccBuyCarPageRsp getURCAccBuyCarPageRsp);

    void getURCAccBuyCarPageFailed(String message);
}
