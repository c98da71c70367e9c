/*
 * Loads the property list through WalletApi and registers the call with addSubscribe. The bean
 * goes to the view's showPropertyList; a failure passes only the throwable's message to
 * onLoadError.
 */
package com.wallet.app.mywallet.main.credit.property;

import com.talrator.tu.base.base.RxPresenter;
import com.wallet.app.mywallet.entity.resmodle.GetPropertyListRspBean;

import app.wallet.api.WalletApi;

public class PropertyPresenter extends RxPresenter<PropertyView> {
    private void onPropertyLoaded(GetPropertyListRspBean bean) {
        mView.showPropertyList(bean);
    }

    private void onPropertyError(Throwable e) {
        mView.onLoadError(e.getMessage());
    }

    public void loadPropertyList() {
        addSubscribe(WalletApi.getInstance().getPropertyList2(new Object(), this::onPropertyLoaded, this::onPropertyError));
    }
}
