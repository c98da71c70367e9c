/*
 * Callbacks that InsertRemitPresenter invokes after a remittance insert succeeds or fails.
 */
package com.wallet.app.mywallet.main.credit.additional;

import com.talrator.tu.base.base.BaseView;

interface InsertRemitView extends BaseView {

    void insertUserRemitInfoSuccess();

    void insertUserRemitInfoFailed(String errorMsg);
}
