/*
 * Declares the repair-clock screen contract. The presenter takes three requests: a month's clock
 * records between two dates, the remaining repair count, and a repair-clock submission. The view
 * gets one success callback and one error callback for each request, and each error callback
 * carries only a message string.
 */
package com.wallet.app.mywallet.main.repairclock;

import com.talrator.tu.base.base.BasePresenter;
import com.talrator.tu.base.base.BaseView;
import com.wallet.app.mywallet.entity.resmodle.GetZxxClockMonthDetailResBean;
import com.wallet.app.mywallet.entity.resmodle.MonthRepairCountResBean;
import com.wallet.app.mywallet.entity.resmodle.ZxxClockResBean;

public class RepairClkContact {
    interface Presenter extends BasePresenter<RepairClkContact.View> {
        /**
         * Takes the end date before the start date, which is the reverse of the usual order.
         */
        void getCalendarSignList(String endDt, String startDt);

        /**
         * 获取剩余补签张数
         */
        void getSurplusRepairCount();

        void zxxRepairClock(double lat, double lng, String clockInTime, String clockOutTime, String clockDt, String device);
    }


    interface View extends BaseView {
        void getCalendarSignListSuccess(GetZxxClockMonthDetailResBean getZxxClockMonthDetailResBean);

        void getCalendarSignListError(String msg);

        void getSurplusRepairCountSuccess(MonthRepairCountResBean monthRepairCountResBean);

        void getSurplusRepairCountError(String msg);

        void zxxRepairClockSuccess(ZxxClockResBean zxxClockResBean);

        void zxxRepairClockError(String msg);

    }

}
