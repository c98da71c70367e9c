/*
 * View callbacks for the ID-card lookup; failures arrive through BaseView's showError.
 */
package com.wallet.app.mywallet.setting.logout;

import com.talrator.tu.base.base.BaseView;
import com.wallet.app.mywallet.entity.resmodle.GetMyAuthIDCardRsp;

interface AuthIdCardView extends BaseView {
    void getMyAuthIDCardSuccess(GetMyAuthIDCardRsp getMyAuthIDCardRsp);
}
