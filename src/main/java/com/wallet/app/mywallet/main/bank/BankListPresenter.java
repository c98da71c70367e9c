package com.wallet.app.mywallet.main.bank;

import com.talrator.tu.base.base.BasePresenter;

/**
 * 获取银行列表的 Presenter
 */
interface BankListPresenter extends BasePresenter<BankListView> {

    /**
     * 获取银行列表
     */
    void getBankList();

}
