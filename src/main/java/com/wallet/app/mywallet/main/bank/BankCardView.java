/*
 * Callbacks that BankCardPresenter calls on the bank card screen: success and failure for loading
 * the card list, deleting a card and querying remittance information. The list-loading failure is
 * the only one without a message.
 */
package com.wallet.app.mywallet.main.bank;

import com.talrator.tu.base.base.BaseView;
import com.wallet.app.mywallet.entity.resmodle.GetBankCardListResBean;
import com.wallet.app.mywallet.entity.resmodle.QueryRemitInfoByUserIdRsp;

interface BankCardView extends BaseView {

    /**
     * 获取银行卡列表
     */
    void getBankCardListSuccess(GetBankCardListResBean getBankCardListResBean);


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
    void deleteBankCardError(String msg);

    /**
     * 汇款信息查询成功
     */
    void queryRemitInfoByUserIdSuccess(QueryRemitInfoByUserIdRsp queryRes);

    /**
     * 汇款信息查询失败
     */
     void queryRemitInfoByUserIdFailed(String msg);

}
