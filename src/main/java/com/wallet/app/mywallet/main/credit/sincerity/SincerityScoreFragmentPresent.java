/*
 * Requests the sincerity score detail through HttpUtil, passing an empty body, and forwards the
 * result bean to the view's success callback or the error's message to its failure callback.
 */
package com.wallet.app.mywallet.main.credit.sincerity;

import com.talrator.tu.base.base.RxPresenter;
import com.wallet.app.mywallet.http.HttpUtil;

public class SincerityScoreFragmentPresent extends RxPresenter<SincerityScoreFragmentContact.View> implements SincerityScoreFragmentContact.Presenter {


    public SincerityScoreFragmentPresent() {

    }


    @Override
    public void getSincerityScoreDetail() {
        Object body = new Object();

        // The fragment calls this on its first lazy load and again after the overdue list returns
        // RESULT_OK, and each call starts a new request.
        addSubscribe(HttpUtil.get().getSincerityScoreDetail(body,
                bean ->  {
                    mView.getSincerityScoreDetailSuccess(bean);
                },
                throwable -> mView.getSincerityScoreDetailFailed(throwable.getMessage())));
    }
}
