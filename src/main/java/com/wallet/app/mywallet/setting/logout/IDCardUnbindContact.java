/*
 * Declares the contract for ID-card unbinding: the presenter lists bank cards and cancels ID-card
 * authentication. The view has success and error callbacks for the list, but only a success
 * callback for cancelling.
 */
package com.wallet.app.mywallet.setting.logout;

import com.talrator.tu.base.base.BasePresenter;
import com.talrator.tu.base.base.BaseView;
import com.wallet.app.mywallet.entity.resmodle.GetBankCardListResBean;

public class IDCardUnbindContact {
    interface View extends BaseView {
        void getBankCardListSuccess(GetBankCardListResBean resBean);
        void getBankCardListError(String msg);

        void cancelAuthIDCardSuccess();
    }

    interface Presenter extends BasePresenter<View> {
        void getBankCardList();
        void cancelAuthIDCard();
    }
}
