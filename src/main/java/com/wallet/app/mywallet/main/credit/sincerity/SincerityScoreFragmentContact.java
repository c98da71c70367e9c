/*
 * Declares the contract for the sincerity score screen: the presenter's getSincerityScoreDetail
 * request is answered through the view's success callback with the detail bean, or its failure
 * callback with a message.
 */
package com.wallet.app.mywallet.main.credit.sincerity;

import com.talrator.tu.base.base.BasePresenter;
import com.talrator.tu.base.base.BaseView;
import com.wallet.app.mywallet.entity.resmodle.GetSincerityScoreDetailRspBean;

public class SincerityScoreFragmentContact {

    interface View extends BaseView {

        void getSincerityScoreDetailSuccess(GetSincerityScoreDetailRspBean bean);

        void getSincerityScoreDetailFailed(String msg);
    }

    interface Presenter extends BasePresenter<View> {

        void getSincerityScoreDetail();
    }

}
