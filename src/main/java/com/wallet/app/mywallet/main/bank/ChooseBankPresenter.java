/*
 * Fetches the bank list with an empty BankListReqBean and stores it in DataResourceCache before
 * handing it to the view. Failures call getBankListFailed without any details.
 */
package com.wallet.app.mywallet.main.bank;

import com.talrator.tu.base.base.RxPresenter;
import com.wallet.app.mywallet.entity.reqmodle.BankListReqBean;
import com.wallet.app.mywallet.entity.resmodle.BankListResBean;
import com.wallet.app.mywallet.http.HttpUtil;
import com.wallet.app.mywallet.utils.DataResourceCache;

import rx.functions.Action1;

public class ChooseBankPresenter extends RxPresenter<ChooseBankContact.View> implements ChooseBankContact.Presenter {
    @Override
    public void getBankList( ) {
        addSubscribe(HttpUtil.get().getBankList(new BankListReqBean(), new Action1<BankListResBean>() {
            @Override
            public void call(BankListResBean bankListResBean) {
                // The cache is written before the view callback, so code reached from
                // getBankListSuccess can already read the list from DataResourceCache.
                DataResourceCache.getInstance().setBankList(bankListResBean);
                mView.getBankListSuccess(bankListResBean);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                mView.getBankListFailed();
            }
        }));
    }
}
