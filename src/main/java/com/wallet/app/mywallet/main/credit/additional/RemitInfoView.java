/*
 * Callbacks delivering the user's remit info response, or error text when loading it fails.
 */
package com.wallet.app.mywallet.main.credit.additional;

import com.talrator.tu.base.base.BaseView;
import com.wallet.app.mywallet.entity.resmodle.GetUserRemitInfoRspBean;

interface RemitInfoView extends BaseView {

    void getUserRemitInfoSuccess(GetUserRemitInfoRspBean response);
    void getUserRemitInfoFailed(String error);

}
