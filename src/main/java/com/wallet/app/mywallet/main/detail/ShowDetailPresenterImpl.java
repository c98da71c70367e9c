/*
 * Fetches one trade record by id through WalletApi and passes the response, or the error's
 * message, to the attached ShowDetailView. The returned subscription is registered with
 * addSubscribe.
 */
package com.wallet.app.mywallet.main.detail;

import com.talrator.tu.base.base.RxPresenter;
import com.wallet.app.mywallet.entity.reqmodle.GetUserTradeDetailReqBean;
import com.wallet.app.mywallet.entity.resmodle.GetUserTradeDetailResBean;

import app.wallet.api.WalletApi;

import callback.ResponseCallback;

public class ShowDetailPresenterImpl extends RxPresenter<ShowDetailView> implements ShowDetailPresenter {

    /**
     * Only the record id is set, and unlike the list request no interface version is sent.
     */
    private GetUserTradeDetailReqBean buildDetailRequest(int recordId){
        GetUserTradeDetailReqBean reqBean = new GetUserTradeDetailReqBean();
        reqBean.setRecordID(recordId);
        return reqBean;
    }

    @Override
    public void loadDetail(int recordId) {
        addSubscribe(
            WalletApi.getInstance().getUserTradeDetail2(buildDetailRequest(recordId), new ResponseCallback<GetUserTradeDetailResBean>() {
                @Override
                public void onResult(GetUserTradeDetailResBean getUserTradeDetailResBean) {
                    mView.getShowDetailSuccess(getUserTradeDetailResBean);
                }
            }, new ResponseCallback<Throwable>() {
                @Override
                public void onResult(Throwable throwable) {
                    mView.getShowDetailError(throwable.getMessage());
                }
            })
        );
    }


}
