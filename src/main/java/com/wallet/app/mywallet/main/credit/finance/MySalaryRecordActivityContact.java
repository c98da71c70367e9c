/*
 * Declares the MVP contract for the salary record list: the presenter fetches records with a limit
 * value, and the view gets the list bean or an error message.
 */
package com.wallet.app.mywallet.main.credit.finance;

import com.talrator.tu.base.base.BasePresenter;
import com.talrator.tu.base.base.BaseView;
import com.wallet.app.mywallet.entity.resmodle.GetUserSalaryListRspBean;

public class MySalaryRecordActivityContact {
    interface Presenter extends BasePresenter<View>{
        void getUserSalaryList(int limit);
    }
    interface View extends BaseView{
        void getUserSalaryListSuccess(GetUserSalaryListRspBean bean);
        void getUserSalaryListFailed(String errorMsg);
    }
}
