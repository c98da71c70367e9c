/*
 * Requests one page of complaint records through WalletApi with the given page number and page
 * size. It passes either the response or the failure message to ComplainListView.
 */
package com.wallet.app.mywallet.main.complain;

import com.talrator.tu.base.base.RxPresenter;
import com.wallet.app.mywallet.entity.reqmodle.GetComplainListReqBean;
import com.wallet.app.mywallet.entity.resmodle.GetComplainListResBean;

import app.wallet.api.WalletApi;

import callback.ResponseCallback;

public class ComplainListPresenter extends RxPresenter<ComplainListView> {

    public void getComplainList(int pageNo, int pageSize) {
        // The page number and page size go into the request as given, with no range check here.
        GetComplainListReqBean req = new GetComplainListReqBean(pageNo, pageSize);
        addSubscribe(WalletApi.getInstance().getComplainList2(req, new ResponseCallback<GetComplainListResBean>() {
            @Override
            public void onResult(GetComplainListResBean resBean) {
                mView.getComplainListSuccess(resBean);
            }
        }, new ResponseCallback<Throwable>() {
            @Override
            public void onResult(Throwable throwable) {
                // Only the throwable's message is passed on, and it can be null.
                mView.getComplainListError(throwable.getMessage());
            }
        }));
    }
}
