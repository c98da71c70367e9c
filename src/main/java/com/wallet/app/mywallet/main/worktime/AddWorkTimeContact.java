/*
 * Declares the view and presenter contracts for adding work hours; the view has one success
 * callback and one error callback that takes a message.
 */
package com.wallet.app.mywallet.main.worktime;

import com.talrator.tu.base.base.BasePresenter;
import com.talrator.tu.base.base.BaseView;

public class AddWorkTimeContact {
    interface View extends BaseView {
        void addWorkHourSuccess();
        void error(String msg);
    }

    interface Presenter extends BasePresenter<View> {
        void addWorkHour(String date,int time);
    }
}
