package com.wallet.app.mywallet.main.bank;

import com.talrator.tu.base.base.IPresenter;

/**
 * 获取银行列表的 Presenter
 */
interface BankListPresenter extends IPresenter<BankListView> {

    /**
     * 获取银行列表
     */
    void getBankList();

}
