/*
 * Shows the sincerity part of the credit screen. initData requests the score detail, and
 * showSincerityScore stores a non-null result and renders the level text, its colour band, the
 * overdue status and an optional remark. Tapping the overdue status opens OverdueListActivity with
 * startActivityForResult. A RESULT_OK return under the matching request code reloads the score so
 * paid items are reflected.
 */
package com.wallet.app.mywallet.main.credit.sincerity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.talrator.tu.base.base.BaseMvpFragment;
import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.entity.resmodle.GetSincerityScoreDetailRspBean;
import com.wallet.app.mywallet.utils.AnalyticsUtils;

public class SincerityFragment extends BaseMvpFragment<SincerityPresenter> implements SincerityView {

    /**
     * onActivityResult matches on this value to recognise results from the overdue list launch.
     */
    private final int requestCode = 1006;

    private TextView remarkView;
    private TextView levelView;
    private TextView overdueStatusView;
    private TextView excessPayStatusView;

    private GetSincerityScoreDetailRspBean scoreDetail;

    @Override
    protected int getLayout() {
        return R.layout.fragment_credit_sincerity;
    }

    private void openOverdueList(View view) {
        Intent intent = new Intent(mContext, OverdueListActivity.class);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initEvent() {
        overdueStatusView.setOnClickListener(view -> openOverdueList(view));
    }

    @Override
    protected void initView(View view) {
        levelView = view.findViewById(R.id.tv_score);
        remarkView = view.findViewById(R.id.tv_remark);
        overdueStatusView = view.findViewById(R.id.tv_overdue_sts);
        excessPayStatusView = view.findViewById(R.id.tv_get_excess_pay_sts);
        AnalyticsUtils.trackEvent("XXF-05");
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.loadSincerityScore();
    }

    @Override
    protected void initInject() {
        mPresenter = new SincerityPresenter();
    }

    @Override
    public void showSincerityScore(GetSincerityScoreDetailRspBean scoreDetail) {
        if (scoreDetail != null) {
            this.scoreDetail = scoreDetail;
            renderSincerity();
        }
    }

    private void renderSincerity() {
        levelView.setText(scoreDetail.getScoreLevel());
        // The colour follows the numeric score, not the level text. For example, 99 gets
        // zxx_text_color_3, 150 gets zxx_gold, and 200 or more gets zxx_green_0.
        if (scoreDetail.getScore() < 100) {
            levelView.setTextColor(getResources().getColor(R.color.zxx_text_color_3));
        } else if (scoreDetail.getScore() < 200) {
            levelView.setTextColor(getResources().getColor(R.color.zxx_gold));
        } else {
            levelView.setTextColor(getResources().getColor(R.color.zxx_green_0));
        }
        // A status of 1 selects the kept-promise label and any other value the broken-promise
        // label.
        overdueStatusView.setText(scoreDetail.getOverdueSts() == 1 ? "守约" : "未守约");
        // A null or empty remark leaves whatever text the remark view already shows.
        if (!TextUtils.isEmpty(scoreDetail.getRemark())) {
            remarkView.setText(scoreDetail.getRemark());
        }
    }

    @Override
    public void onLoadError(String message) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and RESULT_OK must match. OverdueListActivity sets RESULT_OK up
        // front, so returning from it normally triggers this reload.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            mPresenter.loadSincerityScore();
        }
    }
}
