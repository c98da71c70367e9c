/*
 * Presenter for the questionnaire screen. Two loading calls hit different WalletApi endpoints
 * (getQuestionnaire2 and getQuestionnaireV22) but report to the view through the same callbacks,
 * and submitAnswer posts the collected answers. Every request is registered through addSubscribe.
 * Each result is forwarded to QuestionnaireView, and on failure only the Throwable's message is
 * passed.
 */
package com.wallet.app.mywallet.main.credit.additional;

import com.talrator.tu.base.base.RxPresenter;
import com.wallet.app.mywallet.entity.reqmodle.SubmitAnswerReqBean;
import com.wallet.app.mywallet.entity.resmodle.GetQuestionnaireRspBean;

import app.wallet.api.WalletApi;

public class QuestionPresenter extends RxPresenter<QuestionnaireView> {

    public void requestQuestionnaire() {
        addSubscribe(WalletApi.getInstance().getQuestionnaire2(
                new Object(),
                bean -> onQuestionnaireLoaded(bean),
                error -> onQuestionnaireLoadFailed(error)));
    }

    public void reloadQuestionnaire() {
        // QuestionActivityV2 calls this one, both when it starts and when the user asks for
        // another set.
        addSubscribe(WalletApi.getInstance().getQuestionnaireV22(
                new Object(),
                bean -> onQuestionnaireRefreshed(bean),
                error -> onQuestionnaireRefreshFailed(error)));
    }

    /**
     * The request bean is sent as the caller built it; on success, no response data reaches the
     * view.
     */
    public void submitAnswer(SubmitAnswerReqBean requestBean) {
        addSubscribe(WalletApi.getInstance().submitAnswer2(requestBean,
                result -> onSubmitSuccess(result),
                error -> onSubmitFailed(error)));
    }

    private void onQuestionnaireLoaded(GetQuestionnaireRspBean bean) {
        mView.getQuestionnaireSuccess(bean);
    }

    private void onQuestionnaireLoadFailed(Throwable error) {
        mView.getQuestionnaireError(error.getMessage());
    }

    /**
     * Uses the same view callback as the first load, so the view cannot tell which endpoint
     * answered.
     */
    private void onQuestionnaireRefreshed(GetQuestionnaireRspBean bean) {
        mView.getQuestionnaireSuccess(bean);
    }

    private void onQuestionnaireRefreshFailed(Throwable error) {
        mView.getQuestionnaireError(error.getMessage());
    }

    private void onSubmitSuccess(Object result) {
        mView.submitAnswerSuccess();
    }

    private void onSubmitFailed(Throwable error) {
        mView.submitAnswerError(error.getMessage());
    }
}
