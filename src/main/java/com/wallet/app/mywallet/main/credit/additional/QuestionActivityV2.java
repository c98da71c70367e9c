/*
 * Runs a paged questionnaire screen: it loads questions through QuestionPresenter, shows one at a
 * time as a choice list or a free-text box, records answers and submits them all. Answers live in
 * mAnswerMap, keyed by questionnaire id. getQuestionnaireSuccess seeds one empty answer per
 * question, and refreshQuestion points mCurrentQuestion and mAnswerBean at the entry for index, so
 * the save methods update the map in place. goNext and goLast change index after a 300 ms delay
 * and then redraw. After a successful submit, a dialog offers to reload a new set or to finish.
 */
package com.wallet.app.mywallet.main.credit.additional;

import android.graphics.Color;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.RightBlueTitleTipDialog;
import app.util.ToastUtil;

import com.talrator.tu.base.base.BaseMvpActivity;
import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.entity.reqmodle.SubmitAnswerReqBean;
import com.wallet.app.mywallet.entity.resmodle.GetQuestionnaireRspBean;
import com.wallet.app.mywallet.utils.AnalyticsUtils;
import com.wallet.app.mywallet.utils.LogUtil;
import com.wallet.app.mywallet.widget.HoriztalProgressBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuestionActivityV2 extends BaseMvpActivity<QuestionPresenter> implements QuestionnaireView {

    /**
     * True when the current question's option type is 2; it decides whether an option change in
     * the adapter saves a single answer or a multiple one.
     */
    private boolean isMulti = false;
    /**
     * Zero-based position of the shown question in mQuestionList. refreshQuestion reads it; only
     * goNext, goLast and a successful load change it.
     */
    private int index = 0;
    private TextView tvCount;
    private View vSQA;
    private View vChoice;
    private TextView btSkip;
    private TextView btLast;
    private TextView btSubmit;
    private TextView tvQuestion;
    private TextView tvQuestionSQA;
    private EditText etSQA;
    private TextView tvSQALimit;
    private RecyclerView mRecycle;
    private QuestionnaireAnswerAdapter mAdapter;

    //题目
    private GetQuestionnaireRspBean.RecordBean mCurrentQuestion = new GetQuestionnaireRspBean.RecordBean();
    //保存的答案
    private SubmitAnswerReqBean.RecordBean mAnswerBean = new SubmitAnswerReqBean.RecordBean();

    private List<GetQuestionnaireRspBean.RecordBean> mQuestionList = new ArrayList<>();

    /**
     * Scratch list that doSubmit rebuilds from mAnswerMap just before each submission.
     */
    private List<SubmitAnswerReqBean.RecordBean> mAnswerList = new ArrayList<>();

    /**
     * Holds one answer bean per questionnaire id. The same objects are handed to the adapter and
     * mutated by the save methods, and the map's values become the submitted list.
     */
    private Map<Integer, SubmitAnswerReqBean.RecordBean> mAnswerMap = new HashMap<>();

    private View backSpace;
    private HoriztalProgressBar progress;
    private View defaultView;

    @Override
    protected void initView() {
        TextView title = findViewById(R.id.title);
        title.setText("问卷调查");
        backSpace = findViewById(R.id.backspace_btn);
        defaultView = findViewById(R.id.default_layout);
        defaultView.setVisibility(View.GONE);
        vSQA = findViewById(R.id.view_sqa);
        vChoice = findViewById(R.id.view_question);

        tvCount = findViewById(R.id.tv_count);
        btLast = findViewById(R.id.bt_last);
        btSkip = findViewById(R.id.bt_skip);
        btSubmit = findViewById(R.id.bt_submit);

        tvQuestion = findViewById(R.id.tv_question);
        tvQuestionSQA = findViewById(R.id.tv_question_sqa);

        etSQA = findViewById(R.id.et_sqa);
        tvSQALimit = findViewById(R.id.tv_sqa_limit);

        mRecycle = findViewById(R.id.recycler_view);

        progress = findViewById(R.id.progress);
        // Initial maximum; getQuestionnaireSuccess resets it to the real question count.
        progress.setMaxProgress(10);
        progress.setMarke(1);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mRecycle.setLayoutManager(linearLayoutManager);

        // The adapter starts with the empty default question; refreshQuestion swaps in real
        // questions through setData.
        mAdapter = new QuestionnaireAnswerAdapter(mContext, mCurrentQuestion);
        mRecycle.setAdapter(mAdapter);

        // Hides every button and both question panels, so nothing can be tapped while loading.
        clearCheck();
        showWaitDialog();
        // The response arrives in getQuestionnaireSuccess or getQuestionnaireError, and both hide
        // the wait dialog.
        mPresenter.reloadQuestionnaire();

        AnalyticsUtils.trackEvent("XXF-06-A");
    }

    @Override
    protected void backMethod() {

    }

    /**
     * Resets the screen to a blank state; refreshQuestion then turns on only what the current
     * question needs.
     */
    private void clearCheck() {
        btLast.setVisibility(View.GONE);
        btSkip.setVisibility(View.GONE);
        btSubmit.setVisibility(View.GONE);

        tvQuestion.setText("");
        tvQuestionSQA.setText("");

        vSQA.setVisibility(View.GONE);
        vChoice.setVisibility(View.GONE);
    }

    @Override
    protected void initInject() {
        mPresenter = new QuestionPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_credit_question_v2;
    }

    @Override
    protected void initEvent() {
        backSpace.setOnClickListener(view -> {
            doBack();
            LogUtil.logWarning("Credit_Promote_Questionnaire_Return");
        });

        btSkip.setOnClickListener(view -> {
            goNext();
            LogUtil.logWarning("Credit_Promote_Questionnaire_Skip");
        });

        btLast.setOnClickListener(view -> goLast());

        btSubmit.setOnClickListener(view -> {
            showSubmitDialog();
            LogUtil.logWarning("Credit_Promote_Questionnaire_Submit");
        });

        etSQA.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit saves the text as the current answer, so free-text answers need no
                // explicit save. The setText call in refreshQuestion fires this too and re-saves
                // the restored text under the current question. The counter shows, for example,
                // 12/90 for 12 characters.
                saveAnswerSQA();
                tvSQALimit.setText(editable.length() + "/" + 90);
            }
        });

        mAdapter.setOptionListener(new QuestionnaireAnswerAdapter.OptionChangeListener() {
            @Override
            public void onOptionChanged(int index, String answer, boolean isChecked) {

                // Single choice: the answer is saved and re-read from the map (the same bean). If
                // a later question exists, the screen advances on its own; on the last question
                // the user stays and must submit.
                if (!isMulti) {
                    saveAnswerSingle(index, answer);
                    mAnswerBean = mAnswerMap.get(mCurrentQuestion.getCreditQuestionnaireId());

                    // The qualified field is needed because the parameter index shadows it. With 5
                    // questions, answering at index 3 advances, while answering at index 4 stays.
                    if (QuestionActivityV2.this.index + 1 < mQuestionList.size()) {
                        mAdapter.setAnswer(false, mAnswerBean);
                        goNext();
                    } else {
                        mAdapter.setAnswer(true, mAnswerBean);
                    }
                } else {
                    saveAnswerMulti(index, answer, isChecked);
                }

                // Logs only selections, not deselections.
                if (isChecked) {
                    LogUtil.logEventWithExtra("Credit_Promote_Questionnaire_Option_Selected", "exp",
                            answer, "Question_Number", mCurrentQuestion.getCreditQuestionnaireId());
                }
            }
        });

    }

    /**
     * Disables both navigation buttons during the delay, so repeated taps cannot move index more
     * than once; refreshQuestion enables them again. Callers reach this only while index + 1 <
     * size: the skip button is shown only then, and the option listener checks the same condition.
     */
    private void goNext() {
        btSkip.setEnabled(false);
        btLast.setEnabled(false);
        showWaitDialog("下一题");
        // The Handler is created on the UI thread inside a click callback, so the delayed work
        // runs there and can touch views.
        new Handler().postDelayed(() -> {
            hideWaitDialog();
            index++;
            refreshQuestion();
        }, 300);
    }

    /**
     * Sends every map entry, including questions that still hold the empty bean seeded on load.
     * The entries come in HashMap iteration order, not question order.
     */
    private void doSubmit() {
        showWaitDialog("正在提交");

        mAnswerList.clear();

        for (SubmitAnswerReqBean.RecordBean bean : mAnswerMap.values()) {
            mAnswerList.add(bean);
        }

        SubmitAnswerReqBean requestBean = new SubmitAnswerReqBean();
        requestBean.setRecordList(mAnswerList);

        mPresenter.submitAnswer(requestBean);
    }

    /**
     * Asks for confirmation before leaving. Only onYes finishes the activity; the other callbacks
     * just log or do nothing.
     */
    private void doBack() {
        LogUtil.logWarning("Credit_Promote_Questionnaire_Popup_Quit");
        RightBlueTitleTipDialog dialog = new RightBlueTitleTipDialog(mContext);
        dialog.setTitle("退出");
        dialog.setMessage("宝宝，退出就没有奖励哦");
        dialog.show();
        dialog.setButtons("退出", "继续答题");
        dialog.setActionListener(new RightBlueTitleTipDialog.RightBlueActionListener() {

            @Override
            public void onYes() {
                LogUtil.logWarning("Credit_Promote_Questionnaire_Popup_Quit_Continue");
                finish();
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
     * Mirror of goNext that steps back. The previous button is visible only when index > 0, so
     * index stays non-negative.
     */
    private void goLast() {
        btSkip.setEnabled(false);
        btLast.setEnabled(false);
        LogUtil.logWarning("Credit_Promote_Questionnaire_Former");
        showWaitDialog("上一题");
        new Handler().postDelayed(() -> {
            hideWaitDialog();
            index--;
            refreshQuestion();
        }, 300);
    }

    /**
     * Redraws for the current index. It resets the view, sets progress to index + 1, chooses skip
     * or submit by whether a later question exists, then loads the question and its stored answer.
     * With 3 questions at index 2, the count reads 3/3, submit is visible and skip is hidden.
     */
    private void refreshQuestion() {
        clearCheck();
        progress.setProgress(index + 1);

        if (index + 1 < mQuestionList.size()) {

            btSkip.setVisibility(View.VISIBLE);
            btSubmit.setVisibility(View.GONE);

            // Filled style while more questions remain; the else branch uses the outlined style on
            // the last question.
            btLast.setBackground(mContext.getResources().getDrawable(R.drawable.blue_bt_background_select));
            btLast.setTextColor(Color.WHITE);
        } else {
            btSkip.setVisibility(View.GONE);
            btSubmit.setVisibility(View.VISIBLE);

            btLast.setBackground(mContext.getResources().getDrawable(R.drawable.blue_bt_background_rect_line_select));
            btLast.setTextColor(mContext.getResources().getColor(R.color.zxx_blue_0));
        }

        btSkip.setEnabled(true);
        btLast.setEnabled(true);

        btLast.setVisibility(index > 0 ? View.VISIBLE : View.GONE);

        tvCount.setText(String.format("%d/%d", index + 1, mQuestionList.size()));

        //2：多选；3：输入
        mCurrentQuestion = mQuestionList.get(index);
        // Fetches the bean seeded for this id, so mAnswerBean refers to the map's own entry and
        // its edits survive navigation.
        mAnswerBean = mAnswerMap.get(mCurrentQuestion.getCreditQuestionnaireId());

        // The multi flag comes from getOptionType, while the text-input check below uses
        // getQuestionOptionType.
        isMulti = (mCurrentQuestion.getOptionType() == 2);

        if (mCurrentQuestion.getQuestionOptionType() == 3) {
            tvQuestionSQA.setText((index + 1) + "." + mCurrentQuestion.getQuestion());
            vChoice.setVisibility(View.GONE);
            vSQA.setVisibility(View.VISIBLE);
            etSQA.setText(mAnswerBean.getAnswerOptionText1());
        } else {
            tvQuestion.setText((index + 1) + "." + mCurrentQuestion.getQuestion());
            vChoice.setVisibility(View.VISIBLE);
            vSQA.setVisibility(View.GONE);

            // The adapter receives the stored answer, so earlier selections show again when
            // revisiting.
            mAdapter.setData(mCurrentQuestion, mAnswerBean);
        }

    }

    /**
     * Keeps parallel lists of checked indices and option texts, then copies the first five texts
     * into the five text slots. All slots are cleared first, so removing one shifts later ones up.
     * For example, checking 0, 2 and 3 and then unchecking 2 leaves indices [0, 3], texts in slots
     * 1 and 2, and slots 3 to 5 empty.
     */
    private void saveAnswerMulti(int index, String answer, boolean isChecked) {
        mAnswerBean.setCreditQuestionnaireId(mCurrentQuestion.getCreditQuestionnaireId());
        mAnswerBean.setMulti(true);
        if (isChecked) {
            mAnswerBean.getMultiIndexs().add(index);
            mAnswerBean.getMultiOpts().add(answer);
        } else {
            //删除
            for (int i = 0; i < mAnswerBean.getMultiIndexs().size(); i++) {
                // Removing position i from both lists keeps each index aligned with its text.
                if (mAnswerBean.getMultiIndexs().get(i) == index) {
                    mAnswerBean.getMultiIndexs().remove(i);
                    mAnswerBean.getMultiOpts().remove(i);
                }
            }
        }

        mAnswerBean.setAnswerOptionText1("");
        mAnswerBean.setAnswerOptionText2("");
        mAnswerBean.setAnswerOptionText3("");
        mAnswerBean.setAnswerOptionText4("");
        mAnswerBean.setAnswerOptionText5("");
        if (mAnswerBean.getMultiIndexs() != null) {
            if (mAnswerBean.getMultiIndexs().size() >= 1) {
                mAnswerBean.setAnswerOptionText1(mAnswerBean.getMultiOpts().get(0));
            }
            if (mAnswerBean.getMultiIndexs().size() >= 2) {
                mAnswerBean.setAnswerOptionText2(mAnswerBean.getMultiOpts().get(1));
            }
            if (mAnswerBean.getMultiIndexs().size() >= 3) {
                mAnswerBean.setAnswerOptionText3(mAnswerBean.getMultiOpts().get(2));
            }
            if (mAnswerBean.getMultiIndexs().size() >= 4) {
                mAnswerBean.setAnswerOptionText4(mAnswerBean.getMultiOpts().get(3));
            }
            if (mAnswerBean.getMultiIndexs().size() >= 5) {
                mAnswerBean.setAnswerOptionText5(mAnswerBean.getMultiOpts().get(4));
            }
        }
        mAnswerMap.put(mCurrentQuestion.getCreditQuestionnaireId(), mAnswerBean);
    }

    /**
     * Writes only text slot 1 and is called from the text watcher on every change.
     */
    private void saveAnswerSQA() {
        mAnswerBean.setCreditQuestionnaireId(mCurrentQuestion.getCreditQuestionnaireId());
        mAnswerBean.setAnswerOptionText1(etSQA.getText().toString());
        mAnswerMap.put(mCurrentQuestion.getCreditQuestionnaireId(), mAnswerBean);
    }

    /**
     * Replaces any previous choice: slot 1 gets the option text and index records the option's
     * position.
     */
    private void saveAnswerSingle(int index, String answer) {
        mAnswerBean.setCreditQuestionnaireId(mCurrentQuestion.getCreditQuestionnaireId());
        mAnswerBean.setAnswerOptionText1(answer);
        mAnswerBean.setIndex(index);
        mAnswerMap.put(mCurrentQuestion.getCreditQuestionnaireId(), mAnswerBean);
    }

    @Override
    public void getQuestionnaireSuccess(GetQuestionnaireRspBean bean) {
        defaultView.setVisibility(View.GONE);
        hideWaitDialog();

        // Clearing all state first lets a reload from the again dialog start a fresh set. A
        // response with no questions is treated as a load error, which shows the default view.
        mAnswerList.clear();
        mAnswerMap.clear();

        mQuestionList.clear();
        mQuestionList.addAll(bean.getRecordList());

        if (mQuestionList.isEmpty()) {
            getQuestionnaireError("");
            return;
        }

        // With the maximum equal to the count, progress runs from 1 up to size as index moves.
        progress.setMaxProgress(bean.getRecordList().size());

        index = 0;

        // Seeds an empty answer for every question id before display. refreshQuestion and the save
        // methods rely on this because they fetch and mutate these entries; a repeated id keeps a
        // single entry.
        for (GetQuestionnaireRspBean.RecordBean item : bean.getRecordList()) {
            mAnswerMap.put(item.getCreditQuestionnaireId(), new SubmitAnswerReqBean.RecordBean(item.getCreditQuestionnaireId()));
        }

        refreshQuestion();
    }

    /**
     * Shows the default layout and hides the question controls. The error text is not displayed,
     * and mQuestionList is left as it was.
     */
    @Override
    public void getQuestionnaireError(String errorInfo) {
        defaultView.setVisibility(View.VISIBLE);
        hideWaitDialog();
        clearCheck();
        progress.setProgress(0);
    }

    @Override
    public void submitAnswerSuccess() {
        // RESULT_OK is set before the dialog, so the caller sees success whether the user reloads
        // or finishes.
        setResult(RESULT_OK);

        hideWaitDialog();
        ToastUtil.showShort(mContext, "提交成功");

        showAgainDialog();
        AnalyticsUtils.trackEvent("XXF-06-AY");
    }

    @Override
    public void submitAnswerError(String errorInfo) {
        hideWaitDialog();
        ToastUtil.showShort(mContext, "提交失败");
    }

    @Override
    public void showError(String errorInfo) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) // 重写系统的 返回事件
    {
        // Intercepts back only when questions are loaded and routes it to the quit confirmation.
        // With an empty list, as before the first load completes, back behaves normally.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            if (mQuestionList.size() > 0) {
                doBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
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
            public void onNo() {
                LogUtil.logWarning("Credit_Promote_Questionnaire_Popup_Keep_Answer_Continue");
                // Starts another set through reloadQuestionnaire; clearCheck hides the old
                // question while it loads.
                showWaitDialog();
                clearCheck();
                mPresenter.reloadQuestionnaire();
            }

            @Override
            public void onYes() {
                LogUtil.logWarning("Credit_Promote_Questionnaire_Popup_Keep_Answer_Quit");
                finish();
            }

            @Override
            public void onCancel() {
            }
        });
    }

    private void showSubmitDialog() {
        LogUtil.logWarning("Credit_Promote_Questionnaire_Popup_Submit");
        RightBlueTitleTipDialog dialog = new RightBlueTitleTipDialog(mContext);
        dialog.setTitle("提交");
        dialog.setMessage("宝宝，提交可获得薪薪分哦");
        dialog.show();
        dialog.setButtons("我再想想", "立即提交");
        dialog.setActionListener(new RightBlueTitleTipDialog.RightBlueActionListener() {

            // onNo performs the submit, while onYes only logs and leaves the user on the current
            // question.
            @Override
            public void onNo() {
                LogUtil.logWarning("Credit_Promote_Questionnaire_Popup_Quit_Continue");
                doSubmit();
            }

            @Override
            public void onYes() {
                LogUtil.logWarning("Credit_Promote_Questionnaire_Popup_Submit_Quit");
            }

            @Override
            public void onCancel() {

            }
        });

    }
}
