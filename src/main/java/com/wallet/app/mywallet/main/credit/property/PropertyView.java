/*
 * Callbacks that PropertyPresenter uses to hand the screen a loaded property list or a load error
 * message.
 */
package com.wallet.app.mywallet.main.credit.property;

import com.talrator.tu.base.base.BaseView;
import com.wallet.app.mywallet.entity.resmodle.GetPropertyListRspBean;

interface PropertyView extends BaseView {
    void showPropertyList(GetPropertyListRspBean bean);

    void onLoadError(String message);
}
