/*
 * Declares the return-fee screen contract. The presenter loads the record list from a request
 * bean, fetches the server time, and submits an application by id and type. The view gets a
 * success callback for each request, separate error callbacks for the time fetch and the
 * application, and a general error callback with a message.
 */
package com.wallet.app.mywallet.main.returnfee;

import com.talrator.tu.base.base.BasePresenter;
import com.talrator.tu.base.base.BaseView;
import com.wallet.app.mywallet.entity.reqmodle.GetReturnFeeDetailReqBean;
import com.wallet.app.mywallet.entity.resmodle.GetReturnFeeDetailRseBean;
import com.wallet.app.mywallet.entity.resmodle.ReturnFeeApplyResBean;

public class ReturnFeeContact {
    interface Presenter extends BasePresenter<ReturnFeeContact.View> {
        void getReturnFeeDetailList(GetReturnFeeDetailReqBean getReturnFeeDetailReqBean);

        void getServTime();

        void applyReturnFee(int id, int type);
    }


    interface View extends BaseView {
        void getReturnFeeDetailListSuccess(GetReturnFeeDetailRseBean getReturnFeeDetailRseBean);

        void getServTimeSuccess(long servTime);

        void getServTimeError();

        void applySuccess(ReturnFeeApplyResBean returnFeeApplyResBean);

        void applyError();

        void error(String msg);
    }

}
