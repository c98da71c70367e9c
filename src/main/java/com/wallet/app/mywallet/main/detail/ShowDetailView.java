/*
 * Callbacks the detail presenter uses to deliver one record's details or a failure message.
 */
package com.wallet.app.mywallet.main.detail;

import com.talrator.tu.base.base.BaseView;
import com.wallet.app.mywallet.entity.resmodle.GetUserTradeDetailResBean;

interface ShowDetailView extends BaseView {
    //加载到账明细详情成功
    void getShowDetailSuccess(GetUserTradeDetailResBean getUserTradeDetailResBean);
    //加载到账明细详情失败
    void getShowDetailError(String mgs);
}
