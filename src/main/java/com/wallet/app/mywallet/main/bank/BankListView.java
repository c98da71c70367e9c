package com.wallet.app.mywallet.main.bank;

import com.talrator.tu.base.base.BaseView;
import com.wallet.app.mywallet.entity.resmodle.BankListResBean;

/**
 * 获取银行列表的视图接口
 */
interface BankListView extends BaseView {

    /**
     * 获取银行列表成功
     */
    void getBankListSuccess(BankListResBean list);

    /**
     * 获取银行列表失败
     */
    void getBankListFailed();

}
