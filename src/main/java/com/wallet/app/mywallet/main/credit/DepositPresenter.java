/*
 * Presenter for DepositContact that adds nothing to what RxPresenter provides.
 */
package com.wallet.app.mywallet.main.credit;

import com.talrator.tu.base.base.RxPresenter;

public class DepositPresenter extends RxPresenter<DepositContact.View> implements DepositContact.Presenter {

}
