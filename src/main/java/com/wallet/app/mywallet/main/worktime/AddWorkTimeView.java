/*
 * Callbacks that AddWorkTimePresenter uses to report a failed or successful save.
 */
package com.wallet.app.mywallet.main.worktime;

import com.talrator.tu.base.base.BaseView;

interface AddWorkTimeView extends BaseView {
    void error(String msg);
    void addWorkHourSuccess();
}
