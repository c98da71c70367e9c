/*
 * Shows the details of one payout, identified by a withdraw id and an apply type that newInstance
 * stores in the argument Bundle and initPresenter reads back. initPresenter also creates
 * IncomeDetailPresenter, attaches this view and registers with the default EventBus. initView then
 * sets up the toolbar and SpringView, hides the duration row for apply types 6 and 7, and starts
 * the first load through a(). Every load calls presenter.loadDetail(withdrawId), and showDetail,
 * showNetError and finishRefresh update the screen. A MessageEvent with code 1003 also triggers a
 * reload.
 */
package com.wallet.app.mywallet.function.money.incomedetail.detail;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.common.app.base.commonwidget.ProgressActivity;
import com.common.app.base.commonwidget.SpringView;
import com.common.app.base.header.RefreshHeader;
import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.base.BasePresenterFragment;
import com.wallet.app.mywallet.entity.MessageEvent;
import com.wallet.app.mywallet.entity.WithdrawDetailEntity;
import com.wallet.app.mywallet.function.money.incomedetail.detail.IncomeDetailContract.IncomeDetailView;
import com.wallet.app.mywallet.utils.DateUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class IncomeDetailFragment extends BasePresenterFragment<IncomeDetailPresenter> implements SpringView.c_2, IncomeDetailView {

    @Bind(R.id.common_toolbar)
    Toolbar mCommonToolbar;
    @Bind(R.id.amountTextView)
    TextView mAmountTextView;
    @Bind(R.id.stateTextView)
    TextView mStateTextView;
    @Bind(R.id.nameTextView)
    TextView mNameTextView;
    @Bind(R.id.factoryTextView)
    TextView mFactoryTextView;
    @Bind(R.id.workCardTextView)
    TextView mWorkCardTextView;
    @Bind(R.id.payTypeTextView)
    TextView mPayTypeTextView;
    @Bind(R.id.durationTextView)
    TextView mDurationTextView;
    @Bind(R.id.bankCardTextView)
    TextView mBankCardTextView;
    @Bind(R.id.payTimeTextView)
    TextView mPayTimeTextView;
    @Bind(R.id.payComeTimeTextView)
    TextView mPayComeTimeTextView;
    @Bind(R.id.fragment_pay_serial_tv_progress_view)
    ProgressActivity mFragmentPaySerialTvProgressView;
    @Bind(R.id.sp_view)
    SpringView mSpView;
    @Bind(R.id.durationLayout)
    View mDurationLayout;
    private String withdrawId;
    /**
     * Defaults to 0 when the argument is missing. 0 is not a special type, so the duration row
     * stays visible.
     */
    private int applyType;
    public static IncomeDetailFragment newInstance(String withdrawId, int applyType) {

        Bundle args = new Bundle();
        // These keys must match the ones read in initPresenter.
        args.putString("withdraw_id", withdrawId);
        args.putInt("apply_type", applyType);
        IncomeDetailFragment fragment = new IncomeDetailFragment();
        fragment.g(args);
        return fragment;
    }
    // Apply types 6 and 7 have no pay period, so the duration row is hidden for them.
    private boolean isSpecialApplyType() {
        return applyType == 6 || applyType == 7;
    }

    @Override
    public void a() {
        showLoading();
        presenter.loadDetail(withdrawId);
    }

    @Override
    public void b() {



    }

    @Override
    public void initPresenter() {
        super.initPresenter();
        presenter = new IncomeDetailPresenter();
        presenter.attachView(this);
        // Without this registration, onEventMessage receives no MessageEvent posts.
        EventBus.getDefault().register(this);
        Bundle args = j();
        // initView reads applyType and a() passes withdrawId, so both must be set here before
        // initView runs. A missing withdraw_id leaves withdrawId null.
        withdrawId = args.getString("withdraw_id", null);
        applyType = args.getInt("apply_type", 0);

    }

    @Override
    public void initView() {
        super.initView();
        setContentLayout(R.layout.fragment_income_detail);
        setupToolbar(mCommonToolbar, true);
        mCommonToolbar.setTitle("到帐明细");
        mSpView.setGive(SpringView.b_2.TOP);
        mSpView.setHeader(new RefreshHeader(k()));
        mSpView.setType(SpringView.d_2.FOLLOW);
        // Only the layout is hidden; showDetail still writes the date range into
        // mDurationTextView.
        if (isSpecialApplyType()) {
            mDurationLayout.setVisibility(View.GONE);
        }
        a();
    }

    @Override
    public void initListener() {
        super.initListener();
        mSpView.setListener(this);

    }

    @Override
    public void showLoading() {
        super.showLoading();
        mFragmentPaySerialTvProgressView.b();
    }

    @Override
    public void showNetError() {
        super.showNetError();
        mFragmentPaySerialTvProgressView.a(ContextCompat.getDrawable(k(), R.drawable
                        .monkey_cry), "网络连接异常", "请检查网络后重试",
                "重试",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retry reuses a(), so it shows loading again and reloads the same
                        // withdrawId.
                        a();
                    }
                });
    }

    @Override
    public void finishRefresh() {
        super.finishRefresh();
        mSpView.a();
    }

    private void setStateText(String stateText) {
        // A null stateText falls back to a fixed message saying the money has been issued and
        // should arrive within 24 hours.
        if (stateText == null) {
            mStateTextView.setText("已经发放，预计24小时内到账");
        } else {
            mStateTextView.setText(stateText);
        }
    }

    @Override
    public void showDetail(WithdrawDetailEntity incomeDetail, String stateText) {
        // The progress view's a() runs before the null check. A null entity therefore still
        // reaches setStateText, while every other field keeps its earlier text.
        mFragmentPaySerialTvProgressView.a();
        if (incomeDetail == null) {
            setStateText(stateText);
            return;
        }
        // Formats the amount to two decimals in the default locale; an amount of 12.5 is shown as
        // 12.50.
        mAmountTextView.setText(String.format("%.2f", Double.valueOf(incomeDetail.getAmount())));
        mNameTextView.setText(incomeDetail.getApplyUser());
        mFactoryTextView.setText(incomeDetail.getEnterpriseName());
        mWorkCardTextView.setText(incomeDetail.getWorkCardNum());
        mPayTypeTextView.setText(incomeDetail.getApplyTypeName());
        mDurationTextView.setText(DateUtils.formatDate(incomeDetail.getBeginDate()) + " - " + DateUtils.formatDate(incomeDetail.getEndDate()));
        mBankCardTextView.setText(maskBankCardNum(incomeDetail.getBankCardNum()));
        mPayTimeTextView.setText(incomeDetail.getPayDate());
        mPayComeTimeTextView.setText(incomeDetail.getAccountDate());

        setStateText(stateText);
    }

    private String maskBankCardNum(String bankCardNum) {
        // Null, empty and strings of four characters or fewer are returned unchanged. Any longer
        // value becomes six asterisks followed by its last four characters, whatever its length,
        // so 1234567890123456 becomes ******3456.
        if (TextUtils.isEmpty(bankCardNum) || bankCardNum.length() <= 4) {
            return bankCardNum;
        }
        String masked = "******";
        return masked + bankCardNum.substring(bankCardNum.length() - 4);
    }

    @Subscribe
    public void onEventMessage(MessageEvent event) {
        // Only code 1003 reloads; any other MessageEvent code is ignored.
        if (event.getCode() == 1003) {
            a();
        }
    }


}
