/*
 * Shows the user's credit score screen and lets the user turn the weekly subsidy privilege on or
 * off. initView draws a score bean cached in SerializedPrefsStore and asks the presenter for the
 * on/off settings. Each onResume asks for the latest credit, the per-item star counts and the
 * certificate list, and the View callbacks redraw the matching views. The credit bean mBean is
 * shared by initSubsidySwt, the switch listener and the dialogs, and is replaced and saved again
 * whenever a fresh one arrives. When the intent extra "from" is "clock", the first credit answer
 * checks the switch once through its listener, and cancelling the resulting enable dialog returns
 * RESULT_OK to the caller.
 */
package com.wallet.app.mywallet.main.credit;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.talrator.tu.base.base.BaseMvpActivity;
import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.entity.resmodle.GetCertificateListRspBean;
import com.wallet.app.mywallet.entity.resmodle.GetCreditOnOffResBean;
import com.wallet.app.mywallet.entity.resmodle.GetUserCreditRseBean;
import com.wallet.app.mywallet.entity.resmodle.GetUserCreditUpInfoRspBean;
import com.wallet.app.mywallet.main.credit.additional.ApplyActivity;
import com.wallet.app.mywallet.main.credit.additional.CertificateActivity;
import com.wallet.app.mywallet.main.credit.additional.MyCertListActivity;
import com.wallet.app.mywallet.main.credit.additional.QuestionActivityV2;
import com.wallet.app.mywallet.utils.AnalyticsUtils;
import com.wallet.app.mywallet.utils.DataResourceCache;
import com.wallet.app.mywallet.utils.LogUtil;
import com.wallet.app.mywallet.utils.SerializedPrefsStore;
import com.wallet.app.mywallet.widget.ArcProgressBar;
import com.wallet.app.mywallet.widget.RepairCountProgressBar;

import app.dialog.RaiseTipDialog;
import app.dialog.RepairCountDialog;
import app.dialog.SubsidyTipDialog;
import app.dialog.TitleTipDialog;

import app.util.DateUtil;
import app.util.ToastUtil;

public class CreditActivity extends BaseMvpActivity<CreditPresenter2> implements CreditContact.View {

    private TextView title, tvScore, btRecord, tipSubsidy, tipPinMoney, btPinMoney, tvTime, tipClock, tvRepairCnt, tvSubsidy, tvPinMoney, tvApply, tvCert, tvTest, tipRaise;
    private RelativeLayout llClock, llSubsidy, llPinMoney, llApply, llCert, llTest;
    private TextView titApply, titCert, titQuestion;
    private View backSpace;
    private SwitchCompat btSubsidy;
    private ArcProgressBar proBar;
    private LinearLayout llRaiseCredit;
    private View certLayout, scoreLayout;
    private RepairCountProgressBar progress;
    private GetUserCreditRseBean mBean;
    /**
     * Set in initView when the intent extra "from" equals "clock"; read by both credit callbacks
     * and by the cancel handler of the enable dialog.
     */
    private boolean fromClock = false;
    /**
     * Guards the automatic switch-on so it happens at most once per activity instance, even though
     * onResume requests the credit again on every return.
     */
    private boolean clockApplied = false;
    /**
     * True only when the last on/off answer had onOff equal to 2; while true the enable dialog
     * omits its remark line, and a failed on/off request resets it to false.
     */
    private boolean isNewOrder = false;

    /**
     * Builds the points text followed by a fixed suffix, then colors the leading points text and
     * enlarges it to 1.5 times; for "+5" both spans cover indices 0 to 2, so an empty points
     * string gets zero-length spans.
     */
    private SpannableString getCreditRaiseStr(String points) {
        ForegroundColorSpan span = new ForegroundColorSpan(mContext.getResources().getColor(R.color.credit_warning_tv));
        RelativeSizeSpan span1 = new RelativeSizeSpan(1.5f);
        String raiseString = String.format("%s薪薪分", points);
        SpannableString spannableString = new SpannableString(raiseString);
        spannableString.setSpan(span, 0, points.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(span1, 0, points.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Shown by the switch listener after it has sent the change. The on variant fires an analytics
     * event and shows the cached percent. Only that variant gets an action listener, and its
     * cancel callback returns RESULT_OK and closes the screen when the visit came from the clock
     * flow.
     */
    private void initSubsidyIODialog(boolean isOn) {
        TitleTipDialog tipDialog = new TitleTipDialog(mContext);
        if (isOn) {
            AnalyticsUtils.trackEvent("XXF-02-A");
            tipDialog.setTitle("特权开启成功");
            tipDialog.setMessage("宝宝，您从今天开始比" + mBean.getPercent() + "%的人每天多领10元哦！");
            if (!isNewOrder) {
                tipDialog.setRemark("从下次入职开始生效");
            }
            tipDialog.setActionListener(new TitleTipDialog.TitleTipActionListener() {
                @Override
                public void onYes() {

                }

                @Override
                public void onNo() {

                }

                @Override
                public void onCancel() {
                    if (fromClock) {
                        setResult(RESULT_OK);
                        finish();
                    }
                }
            });
        } else {
            tipDialog.setTitle("特权关闭成功");
            tipDialog.setMessage("宝宝，周薪特权已关闭，已恢复每天预支标准金额。");
        }
        tipDialog.show();
        tipDialog.setButtons("我知道了");
    }

    /**
     * Redraws the whole score area from mBean, so it runs after every change of mBean and after a
     * failed subsidy update. An isCerted of 1 swaps the score, time and raise views for the
     * certificate layout; any other value shows them.
     */
    private void initSubsidySwt() {
        if (mBean.getIsCerted() == 1) {
            scoreLayout.setVisibility(View.GONE);
            tvTime.setVisibility(View.GONE);
            certLayout.setVisibility(View.VISIBLE);
            llRaiseCredit.setVisibility(View.GONE);
        } else {
            scoreLayout.setVisibility(View.VISIBLE);
            tvTime.setVisibility(View.VISIBLE);
            certLayout.setVisibility(View.GONE);
            llRaiseCredit.setVisibility(View.VISIBLE);
        }
        // The listener is detached while the switch is set from data, so syncing the view sends no
        // update to the server and opens no dialog; it is attached again at the end of this
        // method.
        btSubsidy.setOnCheckedChangeListener(null);
        proBar.setProgress(mBean.getScore());
        tvScore.setText(mBean.getScore() + "");
        progress.setProgress(mBean.getScore());
        // The timestamp is multiplied by 1000 before formatting, so it is taken as seconds; a
        // value of 0 or less leaves the time text as it was.
        if (mBean.getTimeStamp() > 0) {
            String time = DateUtil.formatDay(mBean.getTimeStamp() * 1000);
            tvTime.setText("评估时间：" + time);
        }
        String cnt = "当前可补卡" + mBean.getRepairClockCount() + "次";
        SpannableString spannableString = new SpannableString(cnt);
        // The text before the count is five characters long, so the span runs from index 5 to one
        // short of the end and colors only the count: with a count of 3 the text has seven
        // characters and the span covers index 5 alone.
        spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.credit_error)), 5, spannableString.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvRepairCnt.setText(spannableString);
        // 700 is the same threshold the switch listener enforces; the privilege counts as on only
        // when isSubsidy is 2, the value the listener sends when turning it on.
        if (mBean.getScore() >= 700) {
            boolean isOn = mBean.getIsSubsidy() == 2;
            btSubsidy.setChecked(isOn);
            btSubsidy.setText(isOn ? "已启用" : "未启用");
            btSubsidy.setTextColor(getResources().getColor(R.color.zxx_blue_0_trans));
        } else {
            btSubsidy.setChecked(false);
            btSubsidy.setText("不可启用");
            btSubsidy.setTextColor(getResources().getColor(R.color.zxx_text_color_0));
        }
        btSubsidy.setOnCheckedChangeListener(subsidyChangeListener);
    }

    @Override
    protected void backMethod() {

    }

    @Override
    protected void onDestroy() {
        LogUtil.logWarning("Credit_Leave");
        super.onDestroy();
    }

    private void setCreditRaiseStr(String credit, String crt, String qes) {
        tvApply.setText(getCreditRaiseStr(credit));
        tvCert.setText(getCreditRaiseStr(crt));
        tvTest.setText(getCreditRaiseStr(qes));

    }

    /**
     * In this text, indices 5 to 7 hold the two-digit amount, so only those two characters are
     * colored and enlarged.
     */
    private void setRepairStr() {
        String cnt = "每天多领 10 元";
        SpannableString spannableString = new SpannableString(cnt);
        spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.zxx_blue_0)), 5, 7, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new RelativeSizeSpan(1.5f), 5, 7, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvSubsidy.setText(spannableString);
    }

    /**
     * num indexes starDrawable directly, so it must lie between 0 and 5. Bounds are set from the
     * minimum size because setCompoundDrawables, unlike its intrinsic-bounds variant, draws with
     * whatever bounds the drawable already has; the star goes to the right of the text.
     */
    private void setStar(TextView view, int num) {
        Drawable drawable = mContext.getResources().getDrawable(starDrawable[num]);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        view.setCompoundDrawables(null, null, drawable, null);
    }

    public void error(String msg) {

    }

    @Override
    public void getCreditOnOffError(String msg) {
        isNewOrder = false;
        // Falls back to the on/off bean stored by an earlier success; this local mBean is that
        // cached bean, not the credit field.
        GetCreditOnOffResBean mBean = DataResourceCache.getInstance().getCreditOnOff();
        setCreditRaiseStr(mBean.getCreditPoints(), mBean.getSkillsPoints(), mBean.getQuestionPoints());

    }

    @Override
    public void getCreditOnOffSuccess(GetCreditOnOffResBean bean) {
        // Cached first so that a later failed request can still show these point values.
        DataResourceCache.getInstance().setCreditOnOff(bean);
        if (bean.getOnOff() == 2) {
            isNewOrder = true;
        } else {
            isNewOrder = false;
        }
        setCreditRaiseStr(bean.getCreditPoints(), bean.getSkillsPoints(), bean.getQuestionPoints());
    }

    @Override
    public void getCertificateListFailed(String msg) {

    }

    @Override
    public void getCertificateListSuccess(GetCertificateListRspBean bean) {
        // Replaces the click handler set in initEvent: with at least one record a tap opens the
        // user's certificate list, otherwise the certificate screen; neither replacement logs the
        // promote event.
        if (bean.getRecordList() != null && bean.getRecordList().size() > 0) {
            llCert.setOnClickListener(v -> {
                startActivity(new Intent(mContext, MyCertListActivity.class));
            });
        } else {
            llCert.setOnClickListener(v -> {
                startActivity(new Intent(mContext, CertificateActivity.class));
            });
        }
    }

    @Override
    public void getUserCreditFailed() {
        // Without fresh data the one-time switch-on still runs, so the listener decides with the
        // score of the cached bean.
        if (fromClock && !clockApplied) {
            clockApplied = true;
            btSubsidy.setChecked(true);
        }
    }

    @Override
    public void getUserCreditSuccess(GetUserCreditRseBean resBean) {
        // Compared before mBean is replaced: a score message is sent only when both the old and
        // the new bean have isCerted 2 and their scores differ, e.g. an old 680 and a new 710 send
        // (680, 710).
        if (this.mBean.getIsCerted() == 2 && resBean != null && resBean.getIsCerted() == 2 && this.mBean.getScore() != resBean.getScore()) {
            mPresenter.sendCreditMsg(this.mBean.getScore(), resBean.getScore());
        }
        // A null answer keeps the cached bean, which is still saved again and redrawn.
        if (resBean != null) {
            this.mBean = resBean;
        }
        if (mBean != null) {
            SerializedPrefsStore.saveUserCreditInfo(mContext, mBean);
        }
        initSubsidySwt();
        // initSubsidySwt has re-attached the listener, so this turns the privilege on through the
        // listener. It runs once, on the first credit answer.
        if (fromClock && !clockApplied) {
            clockApplied = true;
            btSubsidy.setChecked(true);
        }
    }

    @Override
    public void getUserCreditUpInfoFailed(String msg) {

    }

    @Override
    public void getUserCreditUpInfoSuccess(GetUserCreditUpInfoRspBean resBean) {
        // Each count selects one of the six star images, so it must stay between 0 and 5.
        setStar(titApply, resBean.getRemitCnt());
        setStar(titQuestion, resBean.getQuestionCnt());
        setStar(titCert, resBean.getSkillsCnt());
    }

    /**
     * The certificate handler set here is only the initial one; getCertificateListSuccess replaces
     * it once the list is known.
     */
    @Override
    protected void initEvent() {
        super.initEvent();
        backSpace.setOnClickListener(v -> finish());
        btRecord.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, CreditRecordActivity.class);
            startActivity(intent);
        });
        btPinMoney.setOnClickListener(v -> {

        });
        tipRaise.setOnClickListener(v -> {
            LogUtil.logWarning("Credit_ImproveCredit");
            AnalyticsUtils.trackEvent("XXF-02-B");
            new RaiseTipDialog(mContext).show();
        });
        tipSubsidy.setOnClickListener(v -> {
            SubsidyTipDialog subsidyTipDialog = new SubsidyTipDialog(mContext);
            subsidyTipDialog.setTqTitle("特权");
            subsidyTipDialog.show();
            LogUtil.logWarning("Credit_WeeklyPrivileges");
        });
        tipClock.setOnClickListener(v -> {
            new RepairCountDialog(mContext).show();
            LogUtil.logWarning("Credit_CardPrivileges");

        });
        tipPinMoney.setOnClickListener(v -> {

        });
        llApply.setOnClickListener(v -> {
            startActivity(new Intent(mContext, ApplyActivity.class));
            LogUtil.logWarning("Credit_Promote_Empower");
        });
        llTest.setOnClickListener(v -> {
            startActivity(new Intent(mContext, QuestionActivityV2.class));
            LogUtil.logWarning("Credit_Promote_Join");
        });
        llCert.setOnClickListener(v -> {
            startActivity(new Intent(mContext, CertificateActivity.class));
            LogUtil.logWarning("Credit_Promote_Prove");
        });
    }

    @Override
    protected void initInject() {
        mPresenter = new CreditPresenter2();
    }

    @Override
    protected void initView() {
        super.initView();
        backSpace = findViewById(R.id.backspace_btn);
        title = findViewById(R.id.title);
        title.setText(R.string.zxx_credit_text);
        btRecord = findViewById(R.id.title_right);
        btRecord.setText("薪薪分记录");
        tvScore = findViewById(R.id.tv_score);
        tvTime = findViewById(R.id.tv_time);

        tipRaise = findViewById(R.id.tv_raise);
        tvRepairCnt = findViewById(R.id.tv_repair_cnt);

        tvSubsidy = findViewById(R.id.tv_subsidy);
        tvPinMoney = findViewById(R.id.tv_pin_money);

        llClock = findViewById(R.id.ll_clock);
        llSubsidy = findViewById(R.id.ll_subsidy);
        llPinMoney = findViewById(R.id.ll_pin_money);

        llApply = findViewById(R.id.ll_apply);
        llTest = findViewById(R.id.ll_test);
        llCert = findViewById(R.id.ll_cert);

        titApply = findViewById(R.id.tit_apply);
        titCert = findViewById(R.id.tit_cert);
        titQuestion = findViewById(R.id.tit_test);


        btPinMoney = findViewById(R.id.bt_pin_money);

        tipClock = findViewById(R.id.tip_clock);
        tipPinMoney = findViewById(R.id.tip_pin_money);
        tipSubsidy = findViewById(R.id.tip_subsidy);

        btSubsidy = findViewById(R.id.bt_subsidy);

        tvApply = findViewById(R.id.tv_apply);
        tvCert = findViewById(R.id.tv_cert);
        tvTest = findViewById(R.id.tv_test);

        llRaiseCredit = findViewById(R.id.ll_raise_credit);
        progress = findViewById(R.id.progress);
        // Placeholder point values until the on/off answer or its cached fallback arrives.
        setCreditRaiseStr("+0", "+0", "+0");


        proBar = findViewById(R.id.arc);

        certLayout = findViewById(R.id.cert_layout);
        scoreLayout = findViewById(R.id.score_layout);

        setRepairStr();
        // The switch starts unchecked with no listener attached; the cached credit bean is then
        // drawn before any network answer, which needs mBean and every view found above.
        btSubsidy.setChecked(false);
        mBean = SerializedPrefsStore.getUserCreditInfo(mContext);
        initSubsidySwt();
        mPresenter.getCreditOnOff();
        // Only the exact value "clock" enables the one-time switch-on.
        if (getIntent().getStringExtra("from") != null) {
            if ("clock".equals(getIntent().getStringExtra("from"))) {
                fromClock = true;
            }
        }
        LogUtil.logWarning("Credit_loading");
        AnalyticsUtils.trackEvent("XXF");
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_credit;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any child screen that returns RESULT_OK makes this screen pass RESULT_OK on to its own
        // caller and close.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // These three requests repeat on every resume, so data changed on a child screen is shown
        // when the user comes back.
        mPresenter.getUserCredit();
        mPresenter.getUserCreditUpInfo();
        mPresenter.getCertificateList();
    }


    @Override
    public void showError(String msg) {

    }

    public void upUserIsSubsidyFailed() {
        LogUtil.logWarning("Credit_WeeklyPrivileges_NO");
        // the server refused the change: the switch goes back to the state it holds
        initSubsidySwt();
    }

    @Override
    public void upUserIsSubsidySuccess() {
        LogUtil.logWarning("Credit_WeeklyPrivileges_OK");
    }

    @Override
    public void sendCreditMsgFailed() {
        ToastUtil.showShort(mContext, "网络异常，请稍后重试");
    }

    @Override
    public void sendCreditMsgSuccess() {

    }

    /**
     * Star images for counts 0 through 5, indexed directly by setStar.
     */
    private int[] starDrawable = {R.mipmap.icon_star0, R.mipmap.icon_star1, R.mipmap.icon_star2, R.mipmap.icon_star3, R.mipmap.icon_star4, R.mipmap.icon_star5};
    /**
     * Runs for user taps and for the deliberate setChecked calls made after initSubsidySwt, since
     * that method detaches it while syncing the switch from data.
     */
    private CompoundButton.OnCheckedChangeListener subsidyChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Decides with the score of the current mBean. The label changes at once, before the
            // server answers; a failed update redraws everything from mBean.
            if (mBean.getScore() >= 700) {
                if (isChecked) {
                    btSubsidy.setText("已启用");
                    btSubsidy.setTextColor(getResources().getColor(R.color.zxx_blue_0));
                    // 2 turns the privilege on and 1 turns it off, matching the isSubsidy check in
                    // initSubsidySwt.
                    mPresenter.upUserIsSubsidy(2);
                    LogUtil.logEventWithExtra("Credit_WeeklyPrivileges_Open", "Old_Sts", "关闭", "New_Sts", "开启");
                } else {
                    btSubsidy.setText("未启用");
                    btSubsidy.setTextColor(getResources().getColor(R.color.zxx_blue_0));
                    mPresenter.upUserIsSubsidy(1);
                    LogUtil.logEventWithExtra("Credit_WeeklyPrivileges_Open", "Old_Sts", "开启", "New_Sts", "关闭");
                }
                initSubsidyIODialog(isChecked);
            } else {
                // score too low: revert the switch and explain why
                btSubsidy.setChecked(!isChecked);
                btSubsidy.setText("不可启用");
                btSubsidy.setTextColor(getResources().getColor(R.color.zxx_text_color_0));
                TitleTipDialog titleTipDialog = new TitleTipDialog(mContext);
                titleTipDialog.setTitle("特权提示");
                titleTipDialog.setMessage("宝宝，薪薪分达到700才能开启哦");
                titleTipDialog.show();
                // The first button opens the tips for raising the score; the second only closes
                // the dialog.
                titleTipDialog.setButtons("如何提高薪薪分", "我知道了");
                titleTipDialog.setActionListener(new TitleTipDialog.TitleTipActionListener() {
                    @Override
                    public void onYes() {
                        RaiseTipDialog raiseTipDialog = new RaiseTipDialog(mContext);
                        raiseTipDialog.show();
                    }

                    @Override
                    public void onNo() {
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                LogUtil.logWarning("Credit_WeeklyPrivileges_NO");
            }
        }
    };
}
