package com.wallet.app.mywallet.main.returnfee;

import com.talrator.tu.base.base.BasePresenter;

/**
 * 啥也没有
 */
public class ReturnFeeEmptyPresenter extends BasePresenter<Object> {
}
