/*
 * Sends the payroll screen's three network requests through WalletApi and hands each result to the
 * PayrollView held in mView. Failures pass Throwable.getMessage(), which can be null. A failed
 * payroll list goes to error rather than to a failure callback of its own.
 */
package com.wallet.app.mywallet.main.payroll;

import com.talrator.tu.base.base.RxPresenter;
import com.wallet.app.mywallet.entity.reqmodle.PayrollReqBean;
import com.wallet.app.mywallet.entity.resmodle.GetLaborMobileResBean;
import com.wallet.app.mywallet.entity.resmodle.GetURCAccBuyCarPageRsp;
import com.wallet.app.mywallet.entity.resmodle.PayrollResBean;

import app.wallet.api.WalletApi;

/**
 * Every request is passed to addSubscribe, and its success or failure is forwarded to the
 * matching view method.
 */
public class PayrollPresenter extends RxPresenter<PayrollView> {

    public void requestLaborMobile() {
        // The labor mobile request sends a bare Object as its body.
        addSubscribe(WalletApi.getInstance().getLaborMobile2(new Object(), this::dispatchLaborMobileSuccess, this::dispatchLaborMobileFailed));
    }

    private void dispatchLaborMobileSuccess(GetLaborMobileResBean bLabourMonthPhone) {
        mView.getLaborMobileSuccess(bLabourMonthPhone);
    }

    private void dispatchLaborMobileFailed(Throwable throwable) {
        mView.getLaborMobileFailed(throwable.getMessage());
    }

    public void requestPayrollList() {
        // A default-constructed request bean, with no fields set here.
        PayrollReqBean payrollReqBean = new PayrollReqBean();
        addSubscribe(WalletApi.getInstance().getPayrollList2(payrollReqBean, this::dispatchPayrollListSuccess, this::dispatchPayrollListError));
    }

    private void dispatchPayrollListSuccess(PayrollResBean payrollResBean) {
        mView.getPayrollListSuccess(payrollResBean);
    }

    private void dispatchPayrollListError(Throwable throwable) {
        mView.error(throwable.getMessage());
    }

    public void requestURCAccBuyCarPage(PayrollResBean payrollResBean) {
        // The body is the activity's list response, already trimmed to at most ten records.
        addSubscribe(WalletApi.getInstance().getURCAccBuyCarPage2(payrollResBean, this::dispatchURCAccBuyCarPageSuccess, this::dispatchURCAccBuyCarPageFailed));
    }

    private void dispatchURCAccBuyCarPageSuccess(GetURCAccBuyCarPageRsp getURCAccBuyCarPageRsp) {
        mView.getURCAccBuyCarPageSuccess(getURCAccBuyCarPageRsp);
    }

    private void dispatchURCAccBuyCarPageFailed(Throwable throwable) {
        mView.getURCAccBuyCarPageFailed(throwable.getMessage());
    }
}
