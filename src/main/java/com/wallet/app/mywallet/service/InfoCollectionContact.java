/*
 * Declares the contract for sending collected user app data as a CollectUserAppsReqBean; the
 * view's success and failure callbacks carry no message.
 */
package com.wallet.app.mywallet.service;

import com.talrator.tu.base.base.BasePresenter;
import com.talrator.tu.base.base.BaseView;
import com.wallet.app.mywallet.entity.reqmodle.CollectUserAppsReqBean;

public class InfoCollectionContact {
    interface View extends BaseView {
        void collectUserAppsSuccess();
        void collectUserAppsFailed();
    }

    interface Presenter extends BasePresenter<View> {
        void collectUserApps(CollectUserAppsReqBean reqBody);
    }
}
