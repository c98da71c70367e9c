/*
 * Requests an Alipay order signature over HTTP and forwards the outcome to the attached view.
 */
package com.wallet.app.mywallet.xxcar;

import com.talrator.tu.base.base.RxPresenter;
import com.wallet.app.mywallet.entity.reqmodle.GetAliPayOrderReqBean;
import com.wallet.app.mywallet.http.HttpUtil;

public class PayPresenter extends RxPresenter<PayContact.View> implements PayContact.Presenter {

    @Override
    public void getAliPayOrderSign(int dueId, int payAmt) {
        // dueId and payAmt go out with a fixed text label and a fixed 1; the subscription is
        // handed to addSubscribe, and on failure the view gets only the exception's message.
        addSubscribe(
                HttpUtil.get()
                        .getAliPayOrderSign(
                                new GetAliPayOrderReqBean(dueId, payAmt, "薪薪车还款", 1), result -> mView.getAliPayOrderSignSuccess(result), error -> mView.getAliPayOrderSignFailed(error.getMessage())
                        )
        );
    }
}
