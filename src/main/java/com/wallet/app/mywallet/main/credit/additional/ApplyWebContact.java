/*
 * Declares the contract for recording a remit result. The presenter takes a status code and a
 * description, and the view gets either an empty success callback or a failure message.
 */
package com.wallet.app.mywallet.main.credit.additional;

import com.talrator.tu.base.base.BasePresenter;
import com.talrator.tu.base.base.BaseView;

public class ApplyWebContact {

    interface View extends BaseView {

        void insertUserRemitInfoSuccess();

        void insertUserRemitInfoFailed(String msg);
    }

    interface Presenter extends BasePresenter<View> {

        void insertUserRemitInfo(int remitSts, String extDesc);
    }
}
