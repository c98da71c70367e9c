/*
 * Declares the repair-clock history contract: the presenter loads the list without parameters, and
 * the view gets either the response bean or an error message.
 */
package com.wallet.app.mywallet.main.repairclock;

import com.talrator.tu.base.base.BasePresenter;
import com.talrator.tu.base.base.BaseView;
import com.wallet.app.mywallet.entity.resmodle.GetZxxRepairClockListResBean;

/**
 * 补卡记录协议类
 */
public class RprClkRecordContact {
    interface Presenter extends BasePresenter<RprClkRecordContact.View> {
        void getZxxRepairClockRecordList();
    }

    interface View extends BaseView {
        void error(String msg);

        void getZxxRepairClockRecordListSuccess(GetZxxRepairClockListResBean bean);
    }
}
