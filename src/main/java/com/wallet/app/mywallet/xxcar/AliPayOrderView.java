/*
 * Callbacks the order presenter uses to deliver the signed-order response, or just the error
 * message, to the screen.
 */
package com.wallet.app.mywallet.xxcar;

import com.talrator.tu.base.base.BaseView;
import com.wallet.app.mywallet.entity.resmodle.GetAliPayOrderRspBean;


interface AliPayOrderView extends BaseView {
    void getAliPayOrderSignSuccess(GetAliPayOrderRspBean res);

    void getAliPayOrderSignFailed(String err);
}
