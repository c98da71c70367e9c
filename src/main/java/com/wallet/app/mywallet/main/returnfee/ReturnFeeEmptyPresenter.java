package com.wallet.app.mywallet.main.returnfee;

import com.talrator.tu.base.base.BaseView;
import com.talrator.tu.base.base.RxPresenter;

/**
 * 啥也没有
 */
public class ReturnFeeEmptyPresenter extends RxPresenter<BaseView> {
}
