/*
 * Shows a finance score summary and opens the salary record screen from its button. initData asks
 * FinanceScorePresenter for the score. The presenter calls back showScore, which stores the bean
 * in scoreDetail and copies its fields into the text views found in initView. A failed load
 * arrives at getFinanceScoreFailed.
 */
package com.wallet.app.mywallet.main.credit.finance;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.talrator.tu.base.base.BaseMvpFragment;
import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.entity.resmodle.GetFinanceScoreDetailBean;

public class FinanceScoreFragment extends BaseMvpFragment<FinanceScorePresenter> implements FinanceScoreView {
    private View btSalary;
    private TextView tvScore, tvWeeklyPayCount, tvMonthlySalarySts, tvInstalmentsSts, tvRemark;
    /**
     * Holds the last non-null detail received; fillScoreViews reads it, so it must be set before
     * that call.
     */
    private GetFinanceScoreDetailBean scoreDetail;

    @Override
    protected int getLayout() {
        return R.layout.fragment_credit_finance;
    }

    @Override
    protected void initInject() {
        this.mPresenter = new FinanceScorePresenter();
    }

    @Override
    protected void initView(View v) {
        btSalary = v.findViewById(R.id.bt_salary);
        tvScore = v.findViewById(R.id.tv_score);
        tvWeeklyPayCount = v.findViewById(R.id.tv_weekly_pay_count);
        tvMonthlySalarySts = v.findViewById(R.id.tv_monthly_salary_sts);
        tvInstalmentsSts = v.findViewById(R.id.tv_instalments_sts);
        tvRemark = v.findViewById(R.id.tv_remark);
    }

    @Override
    protected void initEvent() {
        btSalary.setOnClickListener(v -> openSalaryRecord(v));
    }

    private void openSalaryRecord(View v) {
        Intent i = new Intent(mContext, MySalaryRecordActivity.class);
        mContext.startActivity(i);
    }

    @Override
    protected void initData() {
        super.initData();
        // mPresenter is assigned in initInject, so this load relies on that having run first.
        mPresenter.loadScore();
    }

    @Override
    public void showScore(GetFinanceScoreDetailBean bean) {
        // A null bean is ignored, and the views keep whatever they showed before.
        if (bean != null) {
            scoreDetail = bean;
            fillScoreViews();
        }
    }

    private void fillScoreViews() {
        tvScore.setText(scoreDetail.getScore() + "分");
        tvWeeklyPayCount.setText(scoreDetail.getWeeklyPayCount() + "次");
        // Only status 1 shows the missing label; any other value, 0 included, shows normal. The
        // instalment line below follows the same rule.
        tvMonthlySalarySts.setText(scoreDetail.getMonthlySalarySts() == 1 ? "缺失" : "正常");
        tvInstalmentsSts.setText(scoreDetail.getInstalmentSts() == 1 ? "有分期" : "无分期");
        // A null or empty remark leaves the view's existing text in place.
        if (!TextUtils.isEmpty(scoreDetail.getRemark())) {
            tvRemark.setText(scoreDetail.getRemark());
        }
    }

    @Override
    public void getFinanceScoreFailed(String msg) {

    }
}
