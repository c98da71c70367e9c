/*
 * Contract for the bank-picking screen. The presenter fetches the bank list, and the view is told
 * of success with the list or of failure.
 */
package com.wallet.app.mywallet.main.bank;

import com.talrator.tu.base.base.BasePresenter;
import com.talrator.tu.base.base.BaseView;
import com.wallet.app.mywallet.entity.resmodle.BankListResBean;

public class ChooseBankContact {

    interface View extends BaseView {
        /**
         * 获取银行列表错误
         */
        void getBankListFailed();

        /**
         * 获取银行列表成功
         */
        void getBankListSuccess(BankListResBean bankListResBean);

        /**
         * ChooseBankPresenter never calls this. It reports failure only through getBankListFailed.
         */
        void error(String message);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * 获取银行列表
         */
        void getBankList();
    }
}
