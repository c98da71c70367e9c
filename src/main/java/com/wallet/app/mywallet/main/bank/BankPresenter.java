/*
 * Backs the bank card list screen. It loads the card list, deletes a card with a reason, and
 * queries remit info, each through HttpUtil and addSubscribe. Each outcome goes to a matching
 * success or failure callback on the BankContact view.
 */
package com.wallet.app.mywallet.main.bank;

import android.util.Log;

import com.talrator.tu.base.base.RxPresenter;
import com.wallet.app.mywallet.entity.reqmodle.DeleteBankCardReqBean;
import com.wallet.app.mywallet.entity.reqmodle.GetBankCardListReqBean;
import com.wallet.app.mywallet.entity.resmodle.GetBankCardListResBean;
import com.wallet.app.mywallet.http.HttpUtil;

import rx.functions.Action1;

public class BankPresenter extends RxPresenter<BankContact.View> implements BankContact.Presenter {

    @Override
    public void getBankCardList() {
        addSubscribe(HttpUtil.get().getBankCardList(new GetBankCardListReqBean(), new Action1<GetBankCardListResBean>() {
            @Override
            public void call(GetBankCardListResBean getBankCardListResBean) {
                mView.getBankCardListSuccess(getBankCardListResBean);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // String.valueOf turns a null message into the text "null" for the log. The view's
                // error callback gets no details.
                Log.e("------", String.valueOf(throwable.getMessage()));
                mView.getBankCardListError();
            }
        }));
    }

    @Override
    public void deleteBankCard(long mBankCardInfo, String userDeleteReason) {
        addSubscribe(HttpUtil.get().deleteBankCard(getDeleteBankCardBody(mBankCardInfo,userDeleteReason), new Action1<String>() {
            @Override
            public void call(String s) {
                // The response string is ignored, and any successful response counts as deleted.
                mView.deleteBankCardSuccess();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                mView.deleteBankCardError(throwable.getMessage());
            }
        }));
    }

    private DeleteBankCardReqBean getDeleteBankCardBody(long userBankCardAuditId, String userDeleteReason) {
        DeleteBankCardReqBean deleteBankCardBody = new DeleteBankCardReqBean();
        deleteBankCardBody.setUserBankCardAuditId(userBankCardAuditId);
        deleteBankCardBody.setUserDeleteReason(userDeleteReason);
        return deleteBankCardBody;
    }

    @Override
    public void queryRemitInfoByUserId() {
        // Sends an empty Object body. A failure passes the throwable's message, which may be null,
        // to queryRemitInfoByUserIdFailed.
        addSubscribe(HttpUtil.get().queryRemitInfoByUserId(new Object(), queryRemitInfoByUserIdRsp -> {
            mView.queryRemitInfoByUserIdSuccess(queryRemitInfoByUserIdRsp);
        }, t -> {
            mView.queryRemitInfoByUserIdFailed(t.getMessage());
        }));
    }
}
