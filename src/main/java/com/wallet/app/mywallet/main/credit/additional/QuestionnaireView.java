/*
 * Callbacks reporting the loaded questionnaire or a load error, and whether submitting answers
 * succeeded or failed, with errors as text.
 */
package com.wallet.app.mywallet.main.credit.additional;

import com.talrator.tu.base.base.BaseView;
import com.wallet.app.mywallet.entity.resmodle.GetQuestionnaireRspBean;

interface QuestionnaireView extends BaseView {

    void getQuestionnaireSuccess(GetQuestionnaireRspBean questionnaire);
    void getQuestionnaireError(String error);
    void submitAnswerSuccess();
    void submitAnswerError(String error);

}
