/*
 * Presenter for the record screen that only inherits RxPresenter behaviour.
 */
package com.wallet.app.mywallet.main.returnfee;

import com.talrator.tu.base.base.RxPresenter;

public class ReturnFeeRecordPresenter extends RxPresenter<ReturnFeeRecordContact.View> implements ReturnFeeRecordContact.Presenter {

}
