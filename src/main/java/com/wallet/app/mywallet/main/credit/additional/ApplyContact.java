/*
 * Declares the view and presenter contract for reading the user's remit info. getUserRemitInfo
 * ends in a success callback with the response bean or a failure callback with a message.
 */
package com.wallet.app.mywallet.main.credit.additional;

import com.talrator.tu.base.base.BasePresenter;
import com.talrator.tu.base.base.BaseView;
import com.wallet.app.mywallet.entity.resmodle.GetUserRemitInfoRspBean;

public class ApplyContact {

    interface View extends BaseView {

        void getUserRemitInfoSuccess(GetUserRemitInfoRspBean bean);

        void getUserRemitInfoFailed(String msg);
    }

    interface Presenter extends BasePresenter<View> {

        void getUserRemitInfo();
    }
}
