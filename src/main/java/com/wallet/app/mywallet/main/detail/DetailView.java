/*
 * Callbacks the list presenter uses to deliver a page of trade records or a failure message.
 */
package com.wallet.app.mywallet.main.detail;

import com.talrator.tu.base.base.BaseView;
import com.wallet.app.mywallet.entity.resmodle.GetUserTradeListResBean;

interface DetailView extends BaseView {
    //加载到账明细成功
    void getDetailListSuccess(GetUserTradeListResBean getUserTradeListResBean);
    //加载到账明细失败
    void getDetailError(String mgs);
}
