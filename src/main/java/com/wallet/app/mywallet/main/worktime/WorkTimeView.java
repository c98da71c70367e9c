/*
 * Callbacks WorkTimePresenter uses to report results: query success or failure, and delete success
 * or failure, each with its own method.
 */
package com.wallet.app.mywallet.main.worktime;

import com.talrator.tu.base.base.BaseView;
import com.wallet.app.mywallet.entity.resmodle.DeleteRecordResBean;
import com.wallet.app.mywallet.entity.resmodle.GetQueryRecordResBean;

interface WorkTimeView extends BaseView {
    void error(String msg);
    void getQueryRecordSuccess(GetQueryRecordResBean queryRecordResBean);

    void deleteError(String msg);
    void deleteRecordSuccess(DeleteRecordResBean deleteRecordResBean);
}
