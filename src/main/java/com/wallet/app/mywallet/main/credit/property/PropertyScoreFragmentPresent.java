/*
 * Requests the property list with an empty Object body and forwards the response bean, or the
 * throwable's message, to the view; the subscription goes to addSubscribe.
 */
package com.wallet.app.mywallet.main.credit.property;

import com.talrator.tu.base.base.RxPresenter;
import com.wallet.app.mywallet.http.HttpUtil;

public class PropertyScoreFragmentPresent extends RxPresenter<PropertyScoreFragmentContact.View> implements PropertyScoreFragmentContact.Presenter {
    @Override
    public void getPropertyList() {
        addSubscribe(HttpUtil.get().getPropertyList(new Object(),
                out2->mView.getPropertyListSuccess(out2),
                error->mView.getPropertyListFailed(error.getMessage())));
    }
}
