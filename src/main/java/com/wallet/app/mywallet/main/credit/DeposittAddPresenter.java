/*
 * Package-private presenter for DeposittAddContact; all behaviour comes from RxPresenter.
 */
package com.wallet.app.mywallet.main.credit;

import com.talrator.tu.base.base.RxPresenter;

class DeposittAddPresenter extends RxPresenter<DeposittAddContact.View> implements DeposittAddContact.Presenter {

}
