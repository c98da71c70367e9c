/*
 * Callbacks for the repair-clock screen, paired per request as success and error. Each success
 * receives the response bean unchanged, and each error receives only the throwable's message,
 * which may be null.
 */
package com.wallet.app.mywallet.main.repairclock;

import com.talrator.tu.base.base.BaseView;
import com.wallet.app.mywallet.entity.resmodle.GetZxxClockMonthDetailResBean;
import com.wallet.app.mywallet.entity.resmodle.MonthRepairCountResBean;
import com.wallet.app.mywallet.entity.resmodle.ZxxClockResBean;

interface RepairClockView extends BaseView {

    void getSurplusRepairCountSuccess(MonthRepairCountResBean resBean);

    void getSurplusRepairCountError(String err);

    void zxxRepairClockSuccess(ZxxClockResBean resBean);

    void zxxRepairClockError(String err);

    void getCalendarSignListSuccess(GetZxxClockMonthDetailResBean resBean);

    void getCalendarSignListError(String err);

}
