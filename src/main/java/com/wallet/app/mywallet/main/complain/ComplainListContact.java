/*
 * Declares the contract for the complaint list screen: the presenter fetches one page by pageNo
 * and pageSize, and the view receives either the response bean or an error message.
 */
package com.wallet.app.mywallet.main.complain;

import com.talrator.tu.base.base.BasePresenter;
import com.talrator.tu.base.base.BaseView;
import com.wallet.app.mywallet.entity.resmodle.GetComplainListResBean;

public class ComplainListContact {

    interface View extends BaseView {
        void getComplainListSuccess(GetComplainListResBean bean);

        void getComplainListError(String errMsg);
    }

    interface Presenter extends BasePresenter<View> {
        void getComplainList(int pageNo, int pageSize);
    }
}
