/*
 * Defines the questionnaire screen's contract: the presenter loads questionnaires and submits
 * answers, and results return through the View's success and error callbacks.
 */
package com.wallet.app.mywallet.main.credit.additional;

import com.talrator.tu.base.base.BasePresenter;
import com.talrator.tu.base.base.BaseView;
import com.wallet.app.mywallet.entity.reqmodle.SubmitAnswerReqBean;
import com.wallet.app.mywallet.entity.resmodle.GetQuestionnaireRspBean;

public class QuestionContact {
    interface View extends BaseView {
        void getQuestionnaireSuccess(GetQuestionnaireRspBean rspBean);

        void getQuestionnaireError(String message);

        void submitAnswerSuccess();

        void submitAnswerError(String message);

    }

    /**
     * Bound to a QuestionContact.View through BasePresenter; two load methods are offered.
     */
    interface Presenter extends BasePresenter<QuestionContact.View> {
        void getQuestionnaire();

        void getQuestionnaireV2();

        void submitAnswer(SubmitAnswerReqBean reqBean);
    }
}
