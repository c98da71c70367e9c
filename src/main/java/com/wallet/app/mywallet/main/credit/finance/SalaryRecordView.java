/*
 * Callbacks that deliver a salary record list, or an error message, to MySalaryRecordActivity.
 */
package com.wallet.app.mywallet.main.credit.finance;

import com.talrator.tu.base.base.BaseView;
import com.wallet.app.mywallet.entity.resmodle.GetUserSalaryListRspBean;

interface SalaryRecordView extends BaseView {
    void getUserSalaryListSuccess(GetUserSalaryListRspBean bean);
    void getUserSalaryListFailed(String error);
}
