/*
 * Displays the user's sincerity score with a colour band, an overdue status label and an optional
 * remark. Data is requested on the fragment's lazy fetch and again when the overdue list screen,
 * opened by tapping the status label, returns RESULT_OK. Each successful non-null response
 * replaces mBean and redraws the views; failures and errors leave the views as they were.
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

public class SincerityScoreFragment extends BaseMvpFragment<SincerityScoreFragmentPresent> implements SincerityScoreFragmentContact.View {


    /**
     * Matches results from the overdue list screen in onActivityResult; other request codes are
     * passed over.
     */
    private final int REQUEST_CODE = 1006;//当前页面的代码

    private TextView tvScore,tvRemark,tvOverdueSts,tvGetExcessPaySts;

    //数据源bean
    private GetSincerityScoreDetailRspBean mBean;

    @Override
    protected void initView(View rootView) {
        tvScore = rootView.findViewById(R.id.tv_score);
        tvRemark = rootView.findViewById(R.id.tv_remark);
        tvOverdueSts = rootView.findViewById(R.id.tv_overdue_sts);
        tvGetExcessPaySts = rootView.findViewById(R.id.tv_get_excess_pay_sts);
        AnalyticsUtils.trackEvent("XXF-05");
    }

    @Override
    protected void initInject() {
        mPresenter = new SincerityScoreFragmentPresent();
    }

    @Override
    protected void initEvent() {
        tvOverdueSts.setOnClickListener(v -> {
            startActivityForResult(new Intent(mContext,OverdueListActivity.class),REQUEST_CODE);
        });

    }

    @Override
    protected void lazyFetchData() {
        super.lazyFetchData();
        mPresenter.getSincerityScoreDetail();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_credit_sincerity;
    }



    private void loadDataView(){
        //设置等级以及分数
        tvScore.setText(mBean.getScoreLevel());
        //等级分数颜色判断
        if(mBean.getScore() < 100){
            tvScore.setTextColor(getResources().getColor(R.color.zxx_text_color_3));
        }else if(mBean.getScore() < 200){
            tvScore.setTextColor(getResources().getColor(R.color.zxx_gold));
        }else{
            tvScore.setTextColor(getResources().getColor(R.color.zxx_green_0));
        }

        // Only an overdue status of exactly 1 shows the first label; any other value shows the
        // second.
        tvOverdueSts.setText(mBean.getOverdueSts() == 1 ? "守约" : "未守约");
        //备注
        if(!TextUtils.isEmpty(mBean.getRemark())){
            tvRemark.setText(mBean.getRemark());
        }

    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(requestCode == REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                //重新获取数据
                mPresenter.getSincerityScoreDetail();
            }
        }
    }

    @Override
    public void getSincerityScoreDetailSuccess(GetSincerityScoreDetailRspBean bean) {
        // A null bean is ignored, keeping the last data shown; loadDataView reads mBean without a
        // null check, so it must only run after this assignment.
        if(bean != null){
            mBean = bean;
            loadDataView();
        }
    }

    @Override
    public void getSincerityScoreDetailFailed(String msg) {
    }
}
