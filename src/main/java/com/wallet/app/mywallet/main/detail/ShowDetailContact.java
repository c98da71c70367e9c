/*
 * Declares the contract for one trade's detail screen: getShowDetail takes a record id, and the
 * view receives either the detail bean or an error message.
 */
package com.wallet.app.mywallet.main.detail;

import com.talrator.tu.base.base.BasePresenter;
import com.talrator.tu.base.base.BaseView;
import com.wallet.app.mywallet.entity.resmodle.GetUserTradeDetailResBean;

public class ShowDetailContact {


    interface View extends BaseView {

        void getShowDetailSuccess(GetUserTradeDetailResBean bean);

        void getShowDetailError(String msg);

    }

    interface Presenter extends BasePresenter<ShowDetailContact.View> {

        void getShowDetail(int recordID);

    }

}
