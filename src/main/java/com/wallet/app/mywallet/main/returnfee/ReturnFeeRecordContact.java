/*
 * Empty View and Presenter contract pair for the return-fee record screen, adding nothing to the
 * base interfaces.
 */
package com.wallet.app.mywallet.main.returnfee;

import com.talrator.tu.base.base.BasePresenter;
import com.talrator.tu.base.base.BaseView;

public class ReturnFeeRecordContact {

    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {

    }
}
