/*
 * Declares the view and presenter contract for loading additional-score details. The view receives
 * the response bean on success or a message string on failure.
 */
package com.wallet.app.mywallet.main.credit.additional;

import com.talrator.tu.base.base.BasePresenter;
import com.talrator.tu.base.base.BaseView;
import com.wallet.app.mywallet.entity.resmodle.GetAdditionalScoreDetailRspBean;

public class AdditionalScoreFragmentContact {

    interface View extends BaseView {

        void getAdditionalScoreDetailSuccess(GetAdditionalScoreDetailRspBean bean);

        void getAdditionalScoreDetailFailed(String msg);
    }

    interface Presenter extends BasePresenter<View> {

        void getAdditionalScoreDetail();
    }
}
