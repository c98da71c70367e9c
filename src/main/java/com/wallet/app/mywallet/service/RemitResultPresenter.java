/*
 * Contract for recording one remit result in two separate records, album and user, with each
 * result reported to a RemitResultView.
 */
package com.wallet.app.mywallet.service;

import com.talrator.tu.base.base.BasePresenter;

interface RemitResultPresenter extends BasePresenter<RemitResultView> {

    void insertAlbumRemit(int remitSource,String remitResultId,String remitResultMsg);

    void insertUserRemit(int remitSource,String remitResultId,String remitResultMsg);
}
