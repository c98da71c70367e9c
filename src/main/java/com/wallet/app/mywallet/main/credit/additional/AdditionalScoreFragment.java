/*
 * Shows the additional credit score breakdown and opens the certificate, apply and questionnaire
 * screens from its three status buttons. initData asks the presenter for the detail. The result
 * comes back through showScoreDetail, which stores it and fills the text views. Screens started
 * for a result with this fragment's request code trigger a reload when they return with RESULT_OK,
 * so the score on screen follows what the user changed. initListener uses the views found in
 * initView, so it needs initView to have run first.
 */
package com.wallet.app.mywallet.main.credit.additional;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.talrator.tu.base.base.BaseFragment;
import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.entity.resmodle.GetAdditionalScoreDetailRspBean;
import com.wallet.app.mywallet.utils.AnalyticsUtils;
import com.wallet.app.mywallet.utils.LogUtil;

public class AdditionalScoreFragment extends BaseFragment<AdditionalScorePresenter> implements AdditionalScoreView {

    private TextView scoreText, remarkText, certificateStsText, questionnaireStsText, applyStsText;

    /**
     * Last detail received. It stays null until the first non-null load and is read only by
     * bindScoreDetail.
     */
    private GetAdditionalScoreDetailRspBean scoreDetail;

    /**
     * All three result screens share this one code, so onActivityResult cannot tell which screen
     * returned and reloads the whole detail either way.
     */
    private final int requestCode = 1008;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_credit_addition;
    }

    @Override
    protected void initListener() {
        // This certificate listener lasts only until the first detail binds, when bindScoreDetail
        // replaces it.
        certificateStsText.setOnClickListener(this::onProveClick);
        applyStsText.setOnClickListener(this::onApplyClick);
        questionnaireStsText.setOnClickListener(this::onJoinClick);
    }

    @Override
    protected void initView(View root) {
        scoreText = root.findViewById(R.id.tv_score);
        remarkText = root.findViewById(R.id.tv_remark);
        certificateStsText = root.findViewById(R.id.bt_certificate_sts);
        questionnaireStsText = root.findViewById(R.id.bt_questionnaire_sts);
        applyStsText = root.findViewById(R.id.bt_apply_sts);

        AnalyticsUtils.trackEvent("XXF-06");

    }

    @Override
    protected void initData() {
        super.initData();
        // The result arrives later, through showScoreDetail or showScoreDetailError.
        presenter.loadScoreDetail();
    }

    @Override
    protected void createPresenter() {
        presenter = new AdditionalScorePresenter();
    }


    private void onProveClick(View view) {
        startActivityForResult(new Intent(context, CertificateActivity.class), requestCode);
        LogUtil.logWarning("Credit_Promote_Prove");
    }

    private void onApplyClick(View view) {
        startActivityForResult(new Intent(context, ApplyActivity.class), requestCode);
        LogUtil.logWarning("Credit_Promote_Empower");
    }

    private void onJoinClick(View view) {
        startActivityForResult(new Intent(context, QuestionActivityV2.class), requestCode);
        LogUtil.logWarning("Credit_Promote_Join");
    }

    /**
     * The two handlers attached by bindScoreDetail use startActivity without a request code, so
     * returning from them does not reload the score.
     */
    private void onMyCertListClick(View view) {
        startActivity(new Intent(context, MyCertListActivity.class));
        LogUtil.logWarning("Credit_Promote_Prove");
    }

    private void onUploadCertClick(View view) {
        startActivity(new Intent(context, CertificateActivity.class));
        LogUtil.logWarning("Credit_Promote_Prove");
    }

    private void bindScoreDetail() {
        // The score and certificate count get unit suffixes. A status of 2 selects the done label
        // for both the questionnaire and apply texts, and any other value selects the pending
        // label.
        scoreText.setText(scoreDetail.getTotalScore() + "分");
        certificateStsText.setText( scoreDetail.getSkillCertificateNum() + "本");
        questionnaireStsText.setText( scoreDetail.getQuestionnaireSts() == 2 ? "已提交" : "未提交");
        applyStsText.setText(scoreDetail.getRemitSts() == 2 ? "已完善" : "待完善");

        // An empty description leaves the remark as it was: the layout default or an earlier
        // value.
        if (!TextUtils.isEmpty(scoreDetail.getEXTDesc())) {
            remarkText.setText(scoreDetail.getEXTDesc());
        }

        // With certificates already uploaded, open the list instead of the upload page
        if (scoreDetail.getSkillCertificateUploadNum() > 0) {
            certificateStsText.setOnClickListener(this::onMyCertListClick);
        } else {
            certificateStsText.setOnClickListener(this::onUploadCertClick);
        }

    }

    @Override
    public void showScoreDetail(GetAdditionalScoreDetailRspBean scoreDetail) {
        // A null detail is ignored, and whatever is already shown stays.
        if (scoreDetail != null) {
            this.scoreDetail = scoreDetail;
            bindScoreDetail();
        }
    }

    @Override
    public void showScoreDetailError(String msg) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so a cancelled screen (0) leaves the score as it is.
        if (requestCode == this.requestCode && resultCode == -1) {
            presenter.loadScoreDetail();
        }
    }
}
