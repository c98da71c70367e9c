/*
 * Declares the contract for reading the user's authenticated ID card in the logout flow; the view
 * adds only a success callback taking GetMyAuthIDCardRsp.
 */
package com.wallet.app.mywallet.setting.logout;

import com.talrator.tu.base.base.BasePresenter;
import com.talrator.tu.base.base.BaseView;
import com.wallet.app.mywallet.entity.resmodle.GetMyAuthIDCardRsp;

public class LogoutContact {

    interface View extends BaseView {

        void getMyAuthIDCardSuccess(GetMyAuthIDCardRsp getMyAuthIDCardRsp);
    }

    interface Presenter extends BasePresenter<View> {
        void getMyAuthIDCard();
    }
}
