/*
 * Callbacks the record presenter uses: one for the loaded list and one carrying an error message.
 */
package com.wallet.app.mywallet.main.repairclock;

import com.talrator.tu.base.base.BaseView;
import com.wallet.app.mywallet.entity.resmodle.GetZxxRepairClockListResBean;

interface RepairClockRecordView extends BaseView {

    void getZxxRepairClockRecordListSuccess(GetZxxRepairClockListResBean resBean);

    void error(String msg);
}
