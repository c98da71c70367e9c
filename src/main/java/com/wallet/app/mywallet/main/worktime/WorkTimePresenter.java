/*
 * Runs the two network calls behind WorkTimeActivity: loading a user's work-hour records and
 * deleting one record by id. Each call goes through WalletApi with success and failure handlers
 * given as method references, and the returned subscription is passed to addSubscribe. The
 * handlers forward results to WorkTimeView, query failures to error and delete failures to
 * deleteError.
 */
package com.wallet.app.mywallet.main.worktime;

import com.talrator.tu.base.base.RxPresenter;
import com.wallet.app.mywallet.entity.reqmodle.DeleteWorkTimeReqBean;
import com.wallet.app.mywallet.entity.reqmodle.GetQueryRecordReqBean;
import com.wallet.app.mywallet.entity.resmodle.DeleteRecordResBean;
import com.wallet.app.mywallet.entity.resmodle.GetQueryRecordResBean;

import app.wallet.api.WalletApi;

public class WorkTimePresenter extends RxPresenter<WorkTimeView> {

    /**
     * Forwards success; the view then reloads the records.
     */
    private void handleDeleteRecordSuccess(DeleteRecordResBean bean) {
        mView.deleteRecordSuccess(bean);
    }

    private void handleDeleteError(Throwable throwable) {
        // Only the throwable's message reaches the view.
        mView.deleteError(throwable.getMessage());
    }

    private void handleQueryRecordSuccess(GetQueryRecordResBean bean) {
        mView.getQueryRecordSuccess(bean);
    }

    private void handleQueryError(Throwable throwable) {
        // Query failures use error, separate from deleteError, so the view can show the empty
        // state for one and a prompt for the other.
        mView.error(throwable.getMessage());
    }

    public void deleteWorkTime(long id) {
        // id is the record id that WorkTimeAdapter posts when its delete icon is tapped.
        addSubscribe(WalletApi.getInstance().deleteWorkHour2(
                new DeleteWorkTimeReqBean(id),
                this::handleDeleteRecordSuccess,
                this::handleDeleteError
        ));
    }

    public void queryRecords(int userId) {
        // userId comes from the cached login info in WorkTimeActivity.
        addSubscribe(WalletApi.getInstance().getQueryRecord2(
                new GetQueryRecordReqBean(userId),
                this::handleQueryRecordSuccess,
                this::handleQueryError
        ));
    }
}
