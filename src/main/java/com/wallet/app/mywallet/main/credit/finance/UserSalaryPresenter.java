/*
 * Requests one page of the user's salary records through WalletApi. The result reaches the
 * attached SalaryRecordView through the success or failure callback, and the subscription is
 * registered with addSubscribe.
 */
package com.wallet.app.mywallet.main.credit.finance;

import com.talrator.tu.base.base.RxPresenter;
import com.wallet.app.mywallet.entity.reqmodle.GetUserSalaryListReqBean;
import com.wallet.app.mywallet.entity.resmodle.GetUserSalaryListRspBean;

import app.wallet.api.WalletApi;

public class UserSalaryPresenter extends RxPresenter<SalaryRecordView> {

    /**
     * 获取用户工资列表成功回调
     */
    private void onUserSalaryListSuccess(GetUserSalaryListRspBean bean) {
        mView.getUserSalaryListSuccess(bean);
    }

    /**
     * 获取用户工资列表失败回调
     */
    private void onUserSalaryListFailed(Throwable e) {
        // Only the throwable's message is forwarded, and it may be null.
        mView.getUserSalaryListFailed(e.getMessage());
    }


    /**
     * 加载用户工资信息
     */
    public void loadUserSalaryList(int curPage) {
        // The caller picks the page; the number is wrapped unchanged into the request bean.
        GetUserSalaryListReqBean req = new GetUserSalaryListReqBean(curPage);
        addSubscribe(WalletApi.getInstance().getUserSalaryList2(req,
                bean -> onUserSalaryListSuccess(bean),
                e -> onUserSalaryListFailed(e)));
    }
}
