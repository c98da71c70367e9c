/*
 * Declares the contract between the overdue-list screen and its presenter: the single
 * getOverdueList request answers through the view's success callback with the list bean, or its
 * failure callback with a message.
 */
package com.wallet.app.mywallet.main.credit.sincerity;

import com.talrator.tu.base.base.BasePresenter;
import com.talrator.tu.base.base.BaseView;
import com.wallet.app.mywallet.entity.resmodle.GetOverdueListRspBean;

public class OverdueListActivityContact {

    interface View extends BaseView {

        void getOverdueListSuccess(GetOverdueListRspBean bean);

        void getOverdueListFailed(String msg);
    }

    interface Presenter extends BasePresenter<OverdueListActivityContact.View> {

        void getOverdueList();
    }

}
