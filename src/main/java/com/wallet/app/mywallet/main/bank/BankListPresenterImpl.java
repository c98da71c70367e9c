/*
 * Loads the list of banks through WalletApi and reports it to BankListView.
 */
package com.wallet.app.mywallet.main.bank;

import com.talrator.tu.base.base.RxPresenter;
import com.wallet.app.mywallet.entity.reqmodle.BankListReqBean;
import com.wallet.app.mywallet.entity.resmodle.BankListResBean;
import com.wallet.app.mywallet.utils.DataResourceCache;

import app.wallet.api.WalletApi;

import callback.ResponseCallback;

/**
 * 获取银行列表的 Presenter 实现类
 */
public class BankListPresenterImpl extends RxPresenter<BankListView> implements BankListPresenter {

    @Override
    public void getBankList() {
        BankListReqBean req = new BankListReqBean();
        addSubscribe(WalletApi.getInstance().getBankList2(req, new ResponseCallback<BankListResBean>() {
            @Override
            public void onResult(BankListResBean list) {
                // The list is stored in DataResourceCache before the view is notified, so code the
                // view runs on success can already read the new list from the cache.
                DataResourceCache.getInstance().setBankList(list);
                mView.getBankListSuccess(list);
            }
        }, new ResponseCallback<Throwable>() {
            @Override
            public void onResult(Throwable throwable) {
                // No error detail is passed on.
                mView.getBankListFailed();
            }
        }));
    }
}
