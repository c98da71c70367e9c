package com.wallet.app.mywallet.main.bank;

import com.talrator.tu.base.base.BasePresenter;
import com.talrator.tu.base.base.BaseView;
import com.wallet.app.mywallet.entity.resmodle.GetBankCardListResBean;
import com.wallet.app.mywallet.entity.resmodle.QueryRemitInfoByUserIdRsp;

public class BankContact {

    interface View extends BaseView {
        /**
         * 获取银行卡列表成功
         */
        void getBankCardListSuccess(GetBankCardListResBean bean);

        /**
         * 获取银行卡列表失败
         */
        void getBankCardListError();

        /**
         * 删除银行卡成功
         */
        void deleteBankCardSuccess();

        /**
         * 删除银行卡失败
         */
        void deleteBankCardError(String message);

        void queryRemitInfoByUserIdSuccess(QueryRemitInfoByUserIdRsp rsp);

        void queryRemitInfoByUserIdFailed(String message);
    }

    interface Presenter extends BasePresenter<View> {
        void getBankCardList();

        void deleteBankCard(long userBankCardAuditId, String userDeleteReason);

        void queryRemitInfoByUserId();
    }
}
