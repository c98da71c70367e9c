/*
 * Declares a Presenter and View pair with no methods, bound only through BasePresenter and
 * BaseView.
 */
package com.wallet.app.mywallet.main.credit;

import com.talrator.tu.base.base.BasePresenter;
import com.talrator.tu.base.base.BaseView;

public class DepositContact {
    interface Presenter extends BasePresenter<View> {

    }

    interface View extends BaseView {

    }
}
