/*
 * Turns the savings screen's three actions into WalletApi calls and passes each result back to the
 * view: loading the saving state, loading the card list and setting the state. Each call is handed
 * to addSubscribe. Its success and failure callbacks go to the matching pair of SaveMoneyView
 * methods, with a failure reduced to its Throwable message.
 */
package com.wallet.app.mywallet.main.savemoney;

import com.talrator.tu.base.base.RxPresenter;
import com.wallet.app.mywallet.entity.reqmodle.GetBankCardListReqBean;
import com.wallet.app.mywallet.entity.reqmodle.UpdateSaveMoneyStateReqBean;
import com.wallet.app.mywallet.entity.resmodle.GetBankCardListResBean;
import com.wallet.app.mywallet.entity.resmodle.GetSaveMoneyStateRspBean;

import app.wallet.api.WalletApi;

import callback.ResponseCallback;

public class SaveMoneyPresenter extends RxPresenter<SaveMoneyView> {

    private void dispatchBankCardListSuccess(GetBankCardListResBean object ){
        mView.getBankCardListSuccess(object);
    }
    private void dispatchBankCardListFailed(Throwable error){
        mView.getBankCardListFailed(error.getMessage());
    }

    /**
     * The state request sends an empty Object as its body.
     */
    public void loadSaveMoneyState() {
        addSubscribe(WalletApi.getInstance().getSaveMoneyState2(

                new Object(),
                new ResponseCallback<GetSaveMoneyStateRspBean>() {
                    @Override
                    public void onResult(GetSaveMoneyStateRspBean response) {
                        mView.getSaveMoneyStateSuccess(response);
                    }
                },
                error -> mView.getSaveMoneyStateFailed(error.getMessage())));
    }

    public void loadBankCardList() {
        // The request bean carries the fixed value 2; the response goes to the view unchanged.
        addSubscribe(WalletApi.getInstance().getBankCardList2(

                new GetBankCardListReqBean(2),
                this::dispatchBankCardListSuccess,
                this::dispatchBankCardListFailed));
    }

    /**
     * The activity passes 1 to open saving and 0 to stop it. The response body is ignored, and
     * only success or failure reaches the view.
     */
    public void updateSaveMoneyState(int isSaveMoney) {
        addSubscribe(WalletApi.getInstance().updateSaveMoneyState2(
                new UpdateSaveMoneyStateReqBean(isSaveMoney),
                response -> mView.updateSaveMoneyStateSuccess(),
                error -> mView.updateSaveMoneyStateFailed(error.getMessage())));
    }
}
