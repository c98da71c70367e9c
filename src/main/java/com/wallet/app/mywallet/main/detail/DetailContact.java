/*
 * Declares the contract for a trade record list: getDetailList takes a last record id, a record
 * size and a fee id, and the view receives either the list bean or an error message.
 */
package com.wallet.app.mywallet.main.detail;

import com.talrator.tu.base.base.BasePresenter;
import com.talrator.tu.base.base.BaseView;
import com.wallet.app.mywallet.entity.resmodle.GetUserTradeListResBean;

public class DetailContact {

    interface View extends BaseView {
        void getDetailListSuccess(GetUserTradeListResBean bean);

        void getDetailError(String msg);
    }

    interface Presenter extends BasePresenter<DetailContact.View> {

        void getDetailList(int lastRecordId, int recordSize, int rcrtOrderReturnFeeId);
    }

}
