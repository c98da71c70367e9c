/*
 * Declares the MVP contract for the finance score screen: the presenter offers one fetch request,
 * and the view receives either the detail bean or an error message.
 */
package com.wallet.app.mywallet.main.credit.finance;

import com.talrator.tu.base.base.BasePresenter;
import com.talrator.tu.base.base.BaseView;
import com.wallet.app.mywallet.entity.resmodle.GetFinanceScoreDetailBean;

public class FinanceScoreFragmentContact {
    interface Presenter extends BasePresenter<View>{
        void getFinanceScoreDetail();
    }
    interface View extends BaseView{
        void getFinanceScoreDetailSuccess(GetFinanceScoreDetailBean bean);
        void getFinanceScoreDetailFailed(String errorMsg);
    }
}
