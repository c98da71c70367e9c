/*
 * Callbacks that ReturnFeeDetailPresenter uses to deliver results: apply success or failure, the
 * detail list or an error message, and server time already multiplied by 1000, or its failure.
 */
package com.wallet.app.mywallet.main.returnfee;

import com.talrator.tu.base.base.BaseView;
import com.wallet.app.mywallet.entity.resmodle.GetReturnFeeDetailRseBean;
import com.wallet.app.mywallet.entity.resmodle.ReturnFeeApplyResBean;

interface ReturnFeeDetailView extends BaseView {
    public void applySuccess(ReturnFeeApplyResBean bean);

    public void applyError();

    public void getReturnFeeDetailListSuccess(GetReturnFeeDetailRseBean bean);

    public void error(String message);

    void getServTimeSuccess(long timestamp);

    void getServTimeError();
}
