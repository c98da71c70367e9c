/*
 * Turns a page request from the list screen into a trade list call on WalletApi. The result, or
 * the error's message, goes to the attached DetailView. The returned subscription is handed to
 * addSubscribe from RxPresenter.
 */
package com.wallet.app.mywallet.main.detail;

import com.talrator.tu.base.base.RxPresenter;
import com.wallet.app.mywallet.entity.reqmodle.GetUserTradeListReqBean;
import com.wallet.app.mywallet.entity.resmodle.GetUserTradeListResBean;

import app.wallet.api.WalletApi;

public class DetailPresenterImpl extends RxPresenter<DetailView> implements DetailPresenter {


    public DetailPresenterImpl() {

    }
    private GetUserTradeListReqBean buildListRequest(int lastRecordID, int recordSize, int rcrtOrderReturnFeeId){
        GetUserTradeListReqBean reqBean = new GetUserTradeListReqBean();
        reqBean.setLastRecordID(lastRecordID);
        reqBean.setRecordSize(recordSize);
        reqBean.setRcrtOrderReturnFeeId(rcrtOrderReturnFeeId);
        reqBean.setInterfaceVersionCode(1);
        return reqBean;
    }

    private void onListSuccess(GetUserTradeListResBean resBean){
        mView.getDetailListSuccess(resBean);
    }

    /**
     * Only the throwable's message reaches the view, and getMessage can return null.
     */
    private void onListError(Throwable e){
        mView.getDetailError(e.getMessage());
    }

    @Override
    public void loadRecords(int lastRecordID, int recordSize, int rcrtOrderReturnFeeId) {
        addSubscribe(
            WalletApi.getInstance().getUserTradeList2(
                    buildListRequest(lastRecordID, recordSize, rcrtOrderReturnFeeId),
                    (resBean) -> onListSuccess(resBean),
                    (e) -> onListError(e)
            )
        );
    }

}
