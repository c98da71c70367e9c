/*
 * Declares the MVP contract for the property score tab: one fetch request from the presenter,
 * answered by a success callback with the property list bean or a failure message.
 */
package com.wallet.app.mywallet.main.credit.property;

import com.talrator.tu.base.base.BasePresenter;
import com.talrator.tu.base.base.BaseView;
import com.wallet.app.mywallet.entity.resmodle.GetPropertyListRspBean;

public class PropertyScoreFragmentContact {
    interface Presenter extends BasePresenter<View>{
        void getPropertyList();
    }
    interface View extends BaseView{
        void getPropertyListSuccess(GetPropertyListRspBean bean);
        void getPropertyListFailed(String errorMsg);
    }
}
