/*
 * Each method wraps the same three arguments in an InsertRemitResult and sends it to its own
 * WalletApi endpoint: insertAlbumRemitResult2 or insertUserRemitInfo2. Each call has its own pair
 * of handlers and registers its subscription through addSubscribe. Success handlers ignore the
 * response object, and failure handlers pass the Throwable's message to the matching view method.
 */
package com.wallet.app.mywallet.service;

import com.talrator.tu.base.base.RxPresenter;
import com.wallet.app.mywallet.entity.reqmodle.InsertRemitResult;

import app.wallet.api.WalletApi;

public class RemitResultPresenterImpl extends RxPresenter<RemitResultView> implements RemitResultPresenter {

    @Override
    public void insertAlbumRemit(int remitSource,String remitResultId,String remitResultMsg) {
        // The InsertRemitResult constructor takes message, id, source, which is the reverse of
        // this method's parameter order.
        addSubscribe(WalletApi.getInstance().insertAlbumRemitResult2(new InsertRemitResult(remitResultMsg,remitResultId,remitSource), this::onAlbumRemitSuccess, this::onAlbumRemitFailed));
    }

    @Override
    public void insertUserRemit(int remitSource,String remitResultId,String remitResultMsg) {
        addSubscribe(WalletApi.getInstance().insertUserRemitInfo2(new InsertRemitResult(remitResultMsg,remitResultId,remitSource), this::onUserRemitSuccess, this::onUserRemitFailed));
    }

    /**
     * The parameter is unused; only the fact of success goes to the view.
     */
    private void onAlbumRemitSuccess(Object InsertRemitResultResBean) {
        mView.insertAlbumRemitResultSuccess();
    }
    private void onAlbumRemitFailed(Throwable e){
        mView.insertAlbumRemitResultFailed(e.getMessage());
    }

    private void onUserRemitSuccess(Object InsertRemitResultResBean) {
        mView.insertUserRemitInfoSuccess();
    }
    private void onUserRemitFailed(Throwable e){
        mView.insertUserRemitInfoFailed(e.getMessage());
    }
}
