/*
 * Callbacks the history presenter uses to hand the fetched history, or only an error message, back
 * to the screen.
 */
package com.wallet.app.mywallet.xxcar;

import com.talrator.tu.base.base.BaseView;
import com.wallet.app.mywallet.entity.resmodle.GetAliPayHistoryRspBean;


interface AliPayHistoryView extends BaseView {
    void getAliPayHistorySuccess(GetAliPayHistoryRspBean res);

    void getAliPayHistoryFailed(String err);
}
