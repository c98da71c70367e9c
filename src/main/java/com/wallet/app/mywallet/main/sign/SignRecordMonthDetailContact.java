/*
 * MVP contract for the monthly clock-detail screen: the presenter takes a date range (end before
 * start) and the view receives either the response body or an error message.
 */
package com.wallet.app.mywallet.main.sign;

import com.talrator.tu.base.base.BasePresenter;
import com.talrator.tu.base.base.BaseView;
import com.wallet.app.mywallet.entity.resmodle.GetZxxClockMonthDetailResBean;

public class SignRecordMonthDetailContact {

    interface View extends BaseView {

        void getZxxClockMonthDetailSuccess(GetZxxClockMonthDetailResBean body);

        void error(String msg);

    }

    interface Presenter extends BasePresenter<View> {

        void getZxxClockMonthDetail(String endDt,String startDt);

    }

}
