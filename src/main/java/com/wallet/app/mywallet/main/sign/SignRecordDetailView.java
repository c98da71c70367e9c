/*
 * Callbacks that SignRecordDetailPresenter uses to deliver a month's records or a failure message.
 */
package com.wallet.app.mywallet.main.sign;

import com.talrator.tu.base.base.BaseView;
import com.wallet.app.mywallet.entity.resmodle.GetZxxClockMonthDetailResBean;

/**
 * 打卡明细
 */
interface SignRecordDetailView extends BaseView {
    void getZxxClockMonthDetailSuccess(GetZxxClockMonthDetailResBean resBean);

    void error(String msg);
}
