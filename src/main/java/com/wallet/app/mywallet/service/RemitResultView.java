/*
 * View callbacks for the two remit-result inserts. Failures receive the error message, and
 * successes carry no data.
 */
package com.wallet.app.mywallet.service;

import com.talrator.tu.base.base.BaseView;

interface RemitResultView extends BaseView {

    void insertAlbumRemitResultSuccess();

    void insertAlbumRemitResultFailed(String msg);

    void insertUserRemitInfoSuccess();

    void insertUserRemitInfoFailed(String msg);
}
