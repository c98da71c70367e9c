/*
 * Declares the package-private view callbacks and presenter requests for a payroll screen: a
 * payroll list, a labor mobile lookup and a page request. Each request has its own success
 * callback. The list has a generic error callback, and the other two have named failure callbacks.
 */
package com.wallet.app.mywallet.main.payroll;

import com.talrator.tu.base.base.BasePresenter;
import com.talrator.tu.base.base.BaseView;
import com.wallet.app.mywallet.entity.resmodle.GetLaborMobileResBean;
import com.wallet.app.mywallet.entity.resmodle.GetURCAccBuyCarPageRsp;
import com.wallet.app.mywallet.entity.resmodle.PayrollResBean;

public class PayrollContact {

    interface View extends BaseView {

        void getPayrollListSuccess(PayrollResBean bean);

        /**
         * Serves as the list request's failure callback, since no other callback in this contract
         * handles list errors.
         */
        void error(String message);

        void getLaborMobileSuccess(GetLaborMobileResBean getLaborMobileResBean);

        void getLaborMobileFailed(String errorMsg);

        void getURCAccBuyCarPageSuccess(GetURCAccBuyCarPageRsp getURCAccBuyCarPageRsp);

        void getURCAccBuyCarPageFailed(String errorMsg);

    }

    interface Presenter extends BasePresenter<View> {

        void getPayrollList();

        void getLaborMobile();

        /**
         * Takes an already loaded PayrollResBean, which the view receives from
         * getPayrollListSuccess.
         */
        void getURCAccBuyCarPage(PayrollResBean bean);

    }

}
