/*
 * Small contract with one parameterless month-clock request, answered by a success callback with
 * GetZxxClockMonthResBean or a message-only error callback.
 */
package com.wallet.app.mywallet.main.sign;

import com.talrator.tu.base.base.BasePresenter;
import com.talrator.tu.base.base.BaseView;
import com.wallet.app.mywallet.entity.resmodle.GetZxxClockMonthResBean;

public class SignRecordContact {

    interface Presenter extends BasePresenter<View> {
        void getZxxClockMonth();
    }

    interface View extends BaseView {
        void getZxxClockMonthSuccess(GetZxxClockMonthResBean info);
        void error(String s);
    }

}
