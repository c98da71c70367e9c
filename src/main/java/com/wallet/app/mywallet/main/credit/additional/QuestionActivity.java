/*
 * Runs a paged credit questionnaire, one question at a time. initView asks the presenter for
 * questions, and getQuestionnaireSuccess resets all state and builds one answer record per
 * question id in mAnswerMap. refreshQuestion then draws the question at index. A single-choice tap
 * saves the answer and moves on by itself, while multi-choice ticks are read from the checkboxes
 * only when goNext, goLast or doSubmit leaves the question. doSubmit sends every map entry through
 * the presenter, and after success the user may load another round, which runs the same reset path
 * again.
 */
package com.wallet.app.mywallet.main.credit.additional;

import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.talrator.tu.base.base.BaseMvpActivity;
import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.entity.reqmodle.SubmitAnswerReqBean;
import com.wallet.app.mywallet.entity.resmodle.GetQuestionnaireRspBean;
import com.wallet.app.mywallet.utils.LogUtil;
import com.wallet.app.mywallet.widget.HoriztalProgressBar;

import app.dialog.RightBlueTitleTipDialog;
import app.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuestionActivity extends BaseMvpActivity<QuestionPresenter> implements QuestionnaireView {
    private TextView tvCount;
    private TextView btSkip;
    private TextView btLast;
    private TextView btSubmit;
    private TextView tvQuestion;
    private HoriztalProgressBar progress;
    private CheckBox ck1;
    private CheckBox ck2;
    private CheckBox ck3;
    private CheckBox ck4;
    private CheckBox ck5;
    private View backSpace;
    private View defaultView;
    private CheckBox[] ckGroup;
    /**
     * Letter prefixes, matched by position to the five checkboxes and to the option texts in
     * chooseGroup.
     */
    private String[] chooseIndexs = {"A.", "B.", "C.", "D.", "E."};
    /**
     * Option texts of the current question, rebuilt in refreshQuestion and indexed by the checkbox
     * tag (0 to 4).
     */
    private String[] chooseGroup;
    private boolean isMulti = false;
    /**
     * Zero-based position in mQuestionList; goNext and goLast change it only inside their delayed
     * callbacks.
     */
    private int index = 0;
    private List<GetQuestionnaireRspBean.RecordBean> mQuestionList = new ArrayList<>();
    private List<SubmitAnswerReqBean.RecordBean> mAnswerList = new ArrayList<>();
    /**
     * Holds one record per question id and is the single source of the submitted list, so a later
     * save for the same id replaces the earlier one.
     */
    private Map<Integer, SubmitAnswerReqBean.RecordBean> mAnswerMap = new HashMap<>();
    private GetQuestionnaireRspBean.RecordBean mCurrentQuestion;

    @Override
    protected int getLayout() {
        return R.layout.activity_credit_question;
    }

    @Override
    public void showError(String e) {

    }

    @Override
    protected void initInject() {
        mPresenter = new QuestionPresenter();
    }

    @Override
    protected void initView() {
        TextView title = findViewById(R.id.title);
        title.setText("问卷调查");
        backSpace = findViewById(R.id.backspace_btn);
        defaultView = findViewById(R.id.default_layout);
        defaultView.setVisibility(View.GONE);
        tvCount = findViewById(R.id.tv_count);
        btSkip = findViewById(R.id.bt_skip);
        btLast = findViewById(R.id.bt_last);
        btSubmit = findViewById(R.id.bt_submit);
        tvQuestion = findViewById(R.id.tv_question);
        progress = findViewById(R.id.progress);
        // Placeholder maximum until getQuestionnaireSuccess sets it to the real question count.
        progress.setMaxProgress(10);
        progress.setMarke(1);
        ck1 = findViewById(R.id.ck1);
        ck2 = findViewById(R.id.ck2);
        ck3 = findViewById(R.id.ck3);
        ck4 = findViewById(R.id.ck4);
        ck5 = findViewById(R.id.ck5);
        ckGroup = new CheckBox[]{ck1, ck2, ck3, ck4, ck5};
        clearCheck();
        showWaitDialog();
        mPresenter.requestQuestionnaire();
    }

    /**
     * Shared by all five checkboxes; v's tag is the option position set in refreshQuestion.
     * Multi-choice boxes keep their own toggled state here, and nothing is saved until the user
     * leaves the question.
     */
    private View.OnClickListener ckClickListener = v -> {
        if (!isMulti) {
            for (CheckBox checkBox : ckGroup) {
                if (v.getId() == checkBox.getId()) {
                    checkBox.setChecked(true);
                } else {
                    checkBox.setChecked(false);
                }
                // Before the last question all boxes are disabled, so repeat taps during the 300
                // ms delay in goNext cannot save or advance again; refreshQuestion re-enables the
                // visible ones. On the last question they stay enabled so the choice can still
                // change before submitting.
                if (index + 1 < mQuestionList.size()) {
                    checkBox.setEnabled(false);
                }
            }
            saveAnswerSingle((Integer) v.getTag());
            if (index + 1 < mQuestionList.size()) {
                goNext();
            }
        }
        // Logging is wrapped so that a failed cast or lookup cannot break answering.
        try {
            CheckBox ck = (CheckBox) v;
            if (ck.isChecked()) {
                LogUtil.logEventWithExtra("Credit_Promote_Questionnaire_Option_Selected", "exp", chooseGroup[(int) ck.getTag()], "Question_Number", mCurrentQuestion.getCreditQuestionnaireId());
            }

        } catch (Exception e) {

        }
    };

    @Override
    protected void initEvent() {
        backSpace.setOnClickListener(v -> {
            doBack();
            LogUtil.logWarning("Credit_Promote_Questionnaire_Return");
        });
        btSkip.setOnClickListener(v -> {
            goNext();
            LogUtil.logWarning("Credit_Promote_Questionnaire_Skip");
        });
        btLast.setOnClickListener(v -> goLast());
        btSubmit.setOnClickListener(v -> {
            showSubmitDialog();
            LogUtil.logWarning("Credit_Promote_Questionnaire_Submit");
        });
        ck1.setOnClickListener(ckClickListener);
        ck2.setOnClickListener(ckClickListener);
        ck3.setOnClickListener(ckClickListener);
        ck4.setOnClickListener(ckClickListener);
        ck5.setOnClickListener(ckClickListener);
    }

    @Override
    protected void backMethod() {
        //DO NOTHING
    }

    /**
     * Hides every option and action button; refreshQuestion then shows only what applies to the
     * current question.
     */
    private void clearCheck() {
        for (CheckBox checkBox : ckGroup) {
            checkBox.setChecked(false);
            checkBox.setVisibility(View.GONE);
        }
        btLast.setVisibility(View.GONE);
        btSkip.setVisibility(View.GONE);
        btSubmit.setVisibility(View.GONE);
        tvQuestion.setText("");
    }

    @Override
    public void getQuestionnaireError(String e) {
        defaultView.setVisibility(View.VISIBLE);
        hideWaitDialog();
        clearCheck();
        progress.setProgress(0);
    }

    @Override
    public void getQuestionnaireSuccess(GetQuestionnaireRspBean mData) {
        defaultView.setVisibility(View.GONE);
        hideWaitDialog();
        mAnswerList.clear();
        mAnswerMap.clear();
        mQuestionList.clear();
        mQuestionList.addAll(mData.getRecordList());
        // An empty list is handled like a load error and shows the empty-state layout.
        if (mQuestionList.isEmpty()) {
            getQuestionnaireError("");
            return;
        }
        progress.setMaxProgress(mData.getRecordList().size());
        index = 0;
        refreshQuestion();
        // Seeds a record for every question, so skipped questions are still sent on submit; this
        // runs after refreshQuestion, so showAnswer finds nothing stored for the first question.
        for (GetQuestionnaireRspBean.RecordBean w : mData.getRecordList()) {
            mAnswerMap.put(w.getCreditQuestionnaireId(), new SubmitAnswerReqBean.RecordBean(w.getCreditQuestionnaireId()));
        }
    }

    /**
     * Redraws the page for index. With 5 questions and index 4, index + 1 is not below 5, so skip
     * is hidden, submit is shown and the counter reads "5/5".
     */
    private void refreshQuestion() {
        clearCheck();
        progress.setProgress(index + 1);
        if (index + 1 < mQuestionList.size()) {
            btSkip.setVisibility(View.VISIBLE);
            btSubmit.setVisibility(View.GONE);
            btLast.setBackground(mContext.getResources().getDrawable(R.drawable.blue_bt_background_select));
            btLast.setTextColor(0XFFFFFFFF);
        } else {
            btSkip.setVisibility(View.GONE);
            btSubmit.setVisibility(View.VISIBLE);
            btLast.setBackground(mContext.getResources().getDrawable(R.drawable.blue_bt_background_rect_line_select));
            btLast.setTextColor(mContext.getResources().getColor(R.color.zxx_blue_0));
        }
        btLast.setVisibility(index > 0 ? View.VISIBLE : View.GONE);
        tvCount.setText(String.format("%d/%d", index + 1, mQuestionList.size()));
        mCurrentQuestion = mQuestionList.get(index);
        // An option type of 2 marks a multi-choice question and switches how clicks and saves
        // behave.
        isMulti = mCurrentQuestion.getOptionType() == 2;
        tvQuestion.setText((index + 1) + "." + mCurrentQuestion.getQuestion());
        chooseGroup = new String[]{mCurrentQuestion.getOptionText1(), mCurrentQuestion.getOptionText2(), mCurrentQuestion.getOptionText3(), mCurrentQuestion.getOptionText4(), mCurrentQuestion.getOptionText5()};
        // Options with empty text keep the hidden state set by clearCheck, so a question with
        // three options shows only A to C.
        for (int i = 0; i < ckGroup.length; i++) {
            if (!TextUtils.isEmpty(chooseGroup[i])) {
                ckGroup[i].setText(chooseIndexs[i] + chooseGroup[i]);
                ckGroup[i].setTag(i);
                ckGroup[i].setVisibility(View.VISIBLE);
                ckGroup[i].setEnabled(true);
            }
        }
        showAnswer();
    }

    /**
     * Restores the ticks saved for the current question when the user returns to it. Multi records
     * mark each stored position; otherwise the single stored index is checked.
     */
    private void showAnswer() {
        if (mAnswerMap.get(mCurrentQuestion.getCreditQuestionnaireId()) != null) {
            SubmitAnswerReqBean.RecordBean b = mAnswerMap.get(mCurrentQuestion.getCreditQuestionnaireId());
            if (b.isMulti() || b.getIndex() < 0) {
                for (int i : b.getMultiIndexs()) {
                    ckGroup[i].setChecked(true);
                }
            } else {
                ckGroup[b.getIndex()].setChecked(true);
            }
        }
    }

    /**
     * The multi-choice save has to happen before the delay, because refreshQuestion clears the
     * checkboxes and replaces mCurrentQuestion. No bounds check is done here; it relies on the
     * previous button being hidden while index is 0.
     */
    private void goLast() {
        LogUtil.logWarning("Credit_Promote_Questionnaire_Former");
        showWaitDialog("上一题");
        if (isMulti) {
            saveAnswerMulti();
        }
        new Handler().postDelayed(() -> {
            hideWaitDialog();
            index--;
            refreshQuestion();
        }, 300);
    }

    /**
     * Same save-then-delay order as goLast; it relies on the skip button being hidden on the last
     * question and on the click listener's own index check.
     */
    private void goNext() {
        showWaitDialog("下一题");
        if (isMulti) {
            saveAnswerMulti();
        }
        new Handler().postDelayed(() -> {
            hideWaitDialog();
            index++;
            refreshQuestion();
        }, 300);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key opens the quit dialog only once questions are loaded; otherwise the default
        // handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && mQuestionList.size() > 0) {
            doBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

    private void doBack() {
        LogUtil.logWarning("Credit_Promote_Questionnaire_Popup_Quit");
        RightBlueTitleTipDialog dialog = new RightBlueTitleTipDialog(mContext);
        dialog.setTitle("退出");
        dialog.setMessage("宝宝，退出就没有奖励哦");
        dialog.show();
        dialog.setButtons("退出", "继续答题");
        // onYes closes the screen, onNo does nothing, and onCancel only logs.
        dialog.setActionListener(new RightBlueTitleTipDialog.RightBlueActionListener() {
            @Override
            public void onYes() {
                LogUtil.logWarning("Credit_Promote_Questionnaire_Popup_Quit_Continue");
                QuestionActivity.this.finish();
            }

            @Override
            public void onNo() {

            }

            @Override
            public void onCancel() {
                LogUtil.logWarning("Credit_Promote_Questionnaire_Popup_Quit_Done");

            }
        });
    }

    /**
     * Saves the current multi-choice ticks first, since the page may never have been left; the
     * list is then rebuilt from the map, in HashMap order rather than question order.
     */
    private void doSubmit() {
        showWaitDialog("正在提交");
        if (isMulti) {
            saveAnswerMulti();
        }
        mAnswerList.clear();
        for (SubmitAnswerReqBean.RecordBean w : mAnswerMap.values()) {
            mAnswerList.add(w);
        }
        SubmitAnswerReqBean reqBean = new SubmitAnswerReqBean();
        reqBean.setRecordList(mAnswerList);
        mPresenter.submitAnswer(reqBean);
    }

    @Override
    public void submitAnswerSuccess() {
        hideWaitDialog();
        ToastUtil.showShort(mContext, "提交成功");
        // Offers another round; choosing it calls requestQuestionnaire again, and
        // getQuestionnaireSuccess resets all answers.
        showAgainDialog();
    }

    private void showAgainDialog() {
        LogUtil.logWarning("Credit_Promote_Questionnaire_Popup_Keep_Answer");
        RightBlueTitleTipDialog dialog = new RightBlueTitleTipDialog(mContext);
        dialog.setTitle("继续答题");
        dialog.setMessage("宝宝，再来一组多拿薪薪分哦");
        dialog.show();
        dialog.setButtons("算了吧", "再来一组");
        dialog.setActionListener(new RightBlueTitleTipDialog.RightBlueActionListener() {
            @Override
            public void onYes() {
                LogUtil.logWarning("Credit_Promote_Questionnaire_Popup_Keep_Answer_Quit");
                QuestionActivity.this.finish();
            }

            @Override
            public void onNo() {
                LogUtil.logWarning("Credit_Promote_Questionnaire_Popup_Keep_Answer_Continue");
                showWaitDialog();
                mPresenter.requestQuestionnaire();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    public void submitAnswerError(String e) {
        hideWaitDialog();
        ToastUtil.showShort(mContext, "提交失败");
    }

    private void showSubmitDialog() {
        LogUtil.logWarning("Credit_Promote_Questionnaire_Popup_Submit");
        RightBlueTitleTipDialog dialog = new RightBlueTitleTipDialog(mContext);
        dialog.setTitle("提交");
        dialog.setMessage("宝宝，提交可获得薪薪分哦");
        dialog.show();
        dialog.setButtons("我再想想", "立即提交");
        // Here the submit request is sent from onNo, while onYes only logs.
        dialog.setActionListener(new RightBlueTitleTipDialog.RightBlueActionListener() {
            @Override
            public void onYes() {
                LogUtil.logWarning("Credit_Promote_Questionnaire_Popup_Submit_Quit");
            }

            @Override
            public void onNo() {
                LogUtil.logWarning("Credit_Promote_Questionnaire_Popup_Quit_Continue");
                doSubmit();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Reads the ticked boxes in checkbox order, so the stored positions rise. For example, with B
     * and D ticked the positions are [1, 3], text slot 1 gets option B's text and slot 2 gets
     * option D's.
     */
    private void saveAnswerMulti() {
        SubmitAnswerReqBean.RecordBean bean = new SubmitAnswerReqBean.RecordBean();
        bean.setCreditQuestionnaireId(mCurrentQuestion.getCreditQuestionnaireId());
        bean.setMulti(true);
        for (CheckBox ck : ckGroup) {
            if (ck.isChecked()) {
                // This local index is the option position and hides the field of the same name.
                int index = (int) ck.getTag();
                bean.getMultiIndexs().add(index);
            }
        }
        // With nothing ticked, no record is stored, so whatever entry the map already holds for
        // this question is kept.
        if (bean.getMultiIndexs() != null && bean.getMultiIndexs().size() != 0) {
            if (bean.getMultiIndexs().size() >= 1) {
                bean.setAnswerOptionText1(chooseGroup[bean.getMultiIndexs().get(0)]);
            }
            if (bean.getMultiIndexs().size() >= 2) {
                bean.setAnswerOptionText2(chooseGroup[bean.getMultiIndexs().get(1)]);
            }
            if (bean.getMultiIndexs().size() >= 3) {
                bean.setAnswerOptionText3(chooseGroup[bean.getMultiIndexs().get(2)]);
            }
            if (bean.getMultiIndexs().size() >= 4) {
                bean.setAnswerOptionText4(chooseGroup[bean.getMultiIndexs().get(3)]);
            }
            if (bean.getMultiIndexs().size() >= 5) {
                bean.setAnswerOptionText5(chooseGroup[bean.getMultiIndexs().get(4)]);
            }
            mAnswerMap.put(mCurrentQuestion.getCreditQuestionnaireId(), bean);
        }
    }

    /**
     * Replaces the question's record with a single answer; the index is kept so showAnswer can
     * tick the same box later.
     */
    private void saveAnswerSingle(int index) {
        SubmitAnswerReqBean.RecordBean bean = new SubmitAnswerReqBean.RecordBean();
        bean.setCreditQuestionnaireId(mCurrentQuestion.getCreditQuestionnaireId());
        bean.setAnswerOptionText1(chooseGroup[index]);
        bean.setIndex(index);
        mAnswerMap.put(mCurrentQuestion.getCreditQuestionnaireId(), bean);

    }
}
