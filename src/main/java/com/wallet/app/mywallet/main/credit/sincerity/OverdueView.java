/*
 * Callbacks that OverduePresenter uses to deliver the overdue list or a load error message to the
 * activity.
 */
package com.wallet.app.mywallet.main.credit.sincerity;

import com.talrator.tu.base.base.BaseView;
import com.wallet.app.mywallet.entity.resmodle.GetOverdueListRspBean;

interface OverdueView extends BaseView {
    void getOverdueListSuccess(GetOverdueListRspBean resp);

    void getOverdueListFailed(String message);
}
