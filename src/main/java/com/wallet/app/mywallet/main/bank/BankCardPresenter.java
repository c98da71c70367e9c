/*
 * Sends the bank card screen's network requests through the WalletApi singleton: deleting a card,
 * loading the card list and querying remittance information. Each method builds its request and
 * passes one success callback and one failure callback. Each callback hands its result to the
 * matching BankCardView method on mView.
 */
package com.wallet.app.mywallet.main.bank;

import android.util.Log;

import com.talrator.tu.base.base.RxPresenter;
import com.wallet.app.mywallet.entity.reqmodle.DeleteBankCardReqBean;
import com.wallet.app.mywallet.entity.reqmodle.GetBankCardListReqBean;
import com.wallet.app.mywallet.entity.resmodle.GetBankCardListResBean;
import com.wallet.app.mywallet.entity.resmodle.QueryRemitInfoByUserIdRsp;

import app.wallet.api.WalletApi;

import callback.ResponseCallback;

/**
 * Drives the bank card screen. Each request is registered through addSubscribe and reports to
 * the view once, through either its success or its failure callback.
 */
public class BankCardPresenter extends RxPresenter<BankCardView> {

    /**
     * 删除银行卡
     */
    public void deleteBankCard(long userBankCardAuditId, String reason) {
        // The request carries the audit record id and the user's reason, both filled in by
        // createDeleteRequest.
        DeleteBankCardReqBean deleteBankCardReqBean = createDeleteRequest(userBankCardAuditId, reason);
        addSubscribe(WalletApi.getInstance().deleteBankCard2(deleteBankCardReqBean, new ResponseCallback<String>() {
            @Override
            public void onResult(String obj) {
                // The String result is not used; the view is only told that the deletion
                // succeeded.
                mView.deleteBankCardSuccess();
            }
        }, new ResponseCallback<Throwable>() {
            @Override
            public void onResult(Throwable throwable) {
                // Only the throwable's message reaches the view, and that message can be null.
                mView.deleteBankCardError(throwable.getMessage());
            }
        }));
    }

    /**
     * 构造删除银行卡请求体
     */
    private DeleteBankCardReqBean createDeleteRequest(long userBankCardAuditId, String reason) {
        DeleteBankCardReqBean reqBean = new DeleteBankCardReqBean();
        reqBean.setUserBankCardAuditId(userBankCardAuditId);
        reqBean.setUserDeleteReason(reason);
        return reqBean;
    }

    /**
     * 查询信息
     */
    public void queryRemitInfoByUserId(){
        // A new empty Object is sent as the request body. The lambdas forward the response or the
        // throwable to the private handlers below.
        addSubscribe(WalletApi.getInstance().queryRemitInfoByUserId2(new Object(), res -> {
            onQueryRemitInfoSuccess(res);
        }, throwable -> {
            onQueryRemitInfoError(throwable);
        }));
    }

    private void onQueryRemitInfoSuccess(QueryRemitInfoByUserIdRsp queryRemitInfoByUserIdRsp) {
        mView.queryRemitInfoByUserIdSuccess(queryRemitInfoByUserIdRsp);
    }

    private void onQueryRemitInfoError(Throwable t){
        mView.queryRemitInfoByUserIdFailed(t.getMessage());
    }

    /**
     * 获取银行卡列表
     */
    public void getBankCardList() {
        GetBankCardListReqBean reqBean = new GetBankCardListReqBean();
        addSubscribe(WalletApi.getInstance().getBankCardList2(reqBean, new ResponseCallback<GetBankCardListResBean>() {
            @Override
            public void onResult(GetBankCardListResBean resBean) {
                mView.getBankCardListSuccess(resBean);
            }
        }, new ResponseCallback<Throwable>() {
            @Override
            public void onResult(Throwable throwable) {
                // String.valueOf turns a null message into the text "null", so the log call always
                // gets a string. The view is then told of the failure without any details.
                Log.e("------", String.valueOf(throwable.getMessage()));
                mView.getBankCardListError();
            }
        }));
    }
}
