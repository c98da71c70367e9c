/*
 * Declares the contract for the account write-off screen. It combines the requests of
 * IDCardUnbindContact and LogoutContact, which are listing bank cards, cancelling ID-card
 * authentication and reading the authenticated ID card, and adds logout. The view gets an error
 * callback for the ID-card read, while cancelling and logging out have success callbacks only.
 */
package com.wallet.app.mywallet.setting.logout;

import com.talrator.tu.base.base.BasePresenter;
import com.talrator.tu.base.base.BaseView;
import com.wallet.app.mywallet.entity.resmodle.GetBankCardListResBean;
import com.wallet.app.mywallet.entity.resmodle.GetMyAuthIDCardRsp;

public class WrittenOffContact {
    interface View extends BaseView {
        void getBankCardListSuccess(GetBankCardListResBean resBean);
        void getBankCardListError(String msg);

        void cancelAuthIDCardSuccess();

        void getMyAuthIDCardSuccess(GetMyAuthIDCardRsp getMyAuthIDCardRsp);

        void getMyAuthIDCardError(String msg);

        void logoutSuccess();
    }

    interface Presenter extends BasePresenter<View> {
        void getBankCardList();
        void cancelAuthIDCard();
        void getMyAuthIDCard();

        void logout();
    }
}
