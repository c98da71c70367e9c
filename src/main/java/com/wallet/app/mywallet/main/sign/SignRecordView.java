/*
 * Callbacks that SignRecordPresenter uses to deliver the month list or a failure message.
 */
package com.wallet.app.mywallet.main.sign;

import com.talrator.tu.base.base.BaseView;
import com.wallet.app.mywallet.entity.resmodle.GetZxxClockMonthResBean;

/**
 * 打卡明细
 */
interface SignRecordView extends BaseView {
    void getZxxClockMonthSuccess(GetZxxClockMonthResBean resBean);

    void error(String msg);
}
