/*
 * Defines a package-private presenter/view pair, with Presenter bound to its sibling View through
 * BasePresenter. Each of the three Presenter requests (read save-money state, update it, list bank
 * cards) has a matching View success and failure callback.
 */
package com.wallet.app.mywallet.main.savemoney;

import com.talrator.tu.base.base.BasePresenter;
import com.talrator.tu.base.base.BaseView;
import com.wallet.app.mywallet.entity.resmodle.GetBankCardListResBean;
import com.wallet.app.mywallet.entity.resmodle.GetSaveMoneyStateRspBean;

public class SaveMoneyContact {
    interface Presenter extends BasePresenter<View> {
        void getSaveMoneyState();
        void updateSaveMoneyState(int isSaveMoney);
        void getBankCardList();
    }

    interface View extends BaseView {
        void getSaveMoneyStateSuccess(GetSaveMoneyStateRspBean bean);
        void getSaveMoneyStateFailed(String message);
        /**
         * Unlike the two read callbacks, update success carries no bean, so the view must already
         * hold or refetch the new state.
         */
        void updateSaveMoneyStateSuccess();
        void updateSaveMoneyStateFailed(String message);
        void getBankCardListSuccess(GetBankCardListResBean bean);
        void getBankCardListFailed(String error);
    }
}
