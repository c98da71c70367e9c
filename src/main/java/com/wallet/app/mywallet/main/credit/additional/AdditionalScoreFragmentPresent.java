/*
 * Loads additional-score details over HTTP and passes the response bean or the error message to
 * the attached view. The request is registered through addSubscribe from RxPresenter.
 */
package com.wallet.app.mywallet.main.credit.additional;

import com.talrator.tu.base.base.RxPresenter;
import com.wallet.app.mywallet.http.HttpUtil;

public class AdditionalScoreFragmentPresent extends RxPresenter<AdditionalScoreFragmentContact.View>
        implements AdditionalScoreFragmentContact.Presenter {

    @Override
    public void getAdditionalScoreDetail() {
        // A bare Object is passed as the request argument. On failure only throwable.getMessage()
        // reaches the view, and that message can be null.
        addSubscribe(HttpUtil.get().getAdditionalScoreDetail(new Object()
                , bean -> mView.getAdditionalScoreDetailSuccess(bean)
                , throwable -> mView.getAdditionalScoreDetailFailed(throwable.getMessage())));
    }
}
