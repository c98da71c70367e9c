/*
 * Screen that allows ID card unbinding only after two checks pass, then submits it. Each onResume
 * shows a wait dialog and asks the presenter for the bank card list. The bank check passes only
 * when no card has audit status 2, and the order check passes when the user confirms its dialog.
 * When both mOrderSts and mBankSts are true, the next button is enabled. Tapping it calls
 * cancelAuthIdCard, and success swaps the check layout for the success layout and sets isFinish,
 * which makes back and finish go to MainActivity instead of only closing.
 */
package com.wallet.app.mywallet.setting.logout;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrator.tu.base.base.BaseMvpActivity;
import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.entity.resmodle.GetBankCardListResBean;
import com.wallet.app.mywallet.main.MainActivity;
import com.wallet.app.mywallet.main.bank.BankActivity;
import com.wallet.app.mywallet.utils.AnalyticsUtils;

import app.dialog.RightBlueTitleTipDialog;
import app.util.ToastUtil;

public class IDCardUnbindActivity extends BaseMvpActivity<IdCardUnbindPresenter> implements IdCardUnbindView {

    private View btBack;
    private TextView title;
    private TextView btCheckOrder;
    private TextView btCheckBank;
    private View btNext;
    private View btFinish;
    private ImageView ivStsOrder;
    private ImageView ivStsBank;
    private View layoutCheck,layoutSuc;

    /**
     * Set only by confirming the order dialog and never reset, so it stays true across resumes.
     */
    private boolean mOrderSts;
    /**
     * Recomputed from each bank card list reply. It is false on error or when a card with audit
     * status 2 exists.
     */
    private boolean mBankSts = false;

    /**
     * Becomes true after unbinding succeeds; event_finish reads it to pick where to go.
     */
    private boolean isFinish= false;

    /**
     * Built on the first tap and reused on later taps.
     */
    private RightBlueTitleTipDialog checkOrderDialog = null;

    @Override
    protected int getLayout() {
        return R.layout.activity_idcard_unbind;
    }

    @Override
    protected void initInject() {
        mPresenter = new IdCardUnbindPresenterImpl();
    }

    @Override
    protected void initView() {
        super.initView();
        btBack = findViewById(R.id.backspace_btn);
        btNext = findViewById(R.id.bt_next);
        btFinish = findViewById(R.id.bt_finish);
        btCheckOrder = findViewById(R.id.bt_order_check);
        btCheckBank = findViewById(R.id.bt_bank_card_check);
        ivStsOrder = findViewById(R.id.iv_order_sts);
        ivStsBank = findViewById(R.id.iv_bank_card_sts);
        layoutCheck = findViewById(R.id.layout_check);
        layoutSuc = findViewById(R.id.layout_success);
        title = findViewById(R.id.title);
        title.setText("解绑流程");
        // Stays disabled until updateCheckStsOK sees both checks pass.
        btNext.setEnabled(false);
        layoutCheck.setVisibility(View.VISIBLE);
        layoutSuc.setVisibility(View.GONE);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        btBack.setOnClickListener(v -> event_finish());
        btCheckOrder.setOnClickListener(v -> event_checkOrder());
        btCheckBank.setOnClickListener(v -> event_checkBank());
        btFinish.setOnClickListener(v -> event_finish());
        btNext.setOnClickListener(v -> {
            // The wait dialog is hidden again by cancelAuthIDCardSuccess or showError.
            showWaitDialog();
            this.mPresenter.cancelAuthIdCard();
        });
    }

    /**
     * 检查银行卡信息
     */
    private void event_checkBank() {
        // When the user comes back, onResume runs again, reloads the card list and re-evaluates
        // the bank check.
        startActivity(new Intent(mContext, BankActivity.class));
    }

    /**
     * 确认账户订单
     */
    private void event_checkOrder() {
        // The listener is attached only when the dialog is first built, so later taps just show
        // the same dialog again.
        if (null == checkOrderDialog) {
            checkOrderDialog = new RightBlueTitleTipDialog(mContext);
            checkOrderDialog.setTitle("账户订单确认");
            checkOrderDialog.setMessage("亲爱的会员宝宝，请确定您当前账户是否还存在未发放的周月薪，如您强制解绑身份证、银行卡，会导致周月薪发放失败。");
            checkOrderDialog.show();
            checkOrderDialog.setButtons("确认", "我再想想");
            checkOrderDialog.setActionListener(new RightBlueTitleTipDialog.RightBlueActionListener() {
                @Override
                public void onNo() {
                    // Goes to MainActivity and leaves mOrderSts as it was.
                    goMainActivity();
                }

                @Override
                public void onYes() {
                    // The flag must be set before updateCheckStsOK, because that method reads both
                    // flags to decide the next button.
                    mOrderSts = true;
                    updateCheckStsOK(ivStsOrder, btCheckOrder, true);
                }
            });
        } else {
            checkOrderDialog.show();
        }
    }

    /**
     * 完成流程，被置位成功之后
     */
    private void event_finish() {
        if (isFinish) {
            goMainActivity();
        } else {
            finish();
        }
    }

    private void goMainActivity() {
        Intent intent = new Intent(mContext, MainActivity.class);
        // CLEAR_TOP together with SINGLE_TOP reuses an existing MainActivity in the task and
        // finishes the activities above it, including this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    /**
     * 更新检测流程状态，即更新图标，更新验证按钮
     */
    private void updateCheckStsOK(ImageView ivTarget, View vTarget, boolean isOk) {
        // When isOk is true, the ok icon is shown and the check button is hidden with INVISIBLE,
        // so it keeps its layout space. When false, the error icon is shown and the button appears
        // again so the user can retry.
        if (isOk) {
            ivTarget.setImageDrawable(mContext.getDrawable(R.mipmap.icon_logout_check_ok));
            vTarget.setVisibility(View.INVISIBLE);
        } else {
            ivTarget.setImageDrawable(mContext.getDrawable(R.mipmap.icon_logout_check_error));
            vTarget.setVisibility(View.VISIBLE);
        }
        // The next button is recomputed from both flags on every call, whichever row changed.
        if (mOrderSts && mBankSts) {
            btNext.setEnabled(true);
        } else {
            btNext.setEnabled(false);
        }
    }

    @Override
    public void getBankCardListSuccess(GetBankCardListResBean resBean) {
        hideWaitDialog();
        // For example, records with audit statuses [1, 2] give true, so the bank check fails. An
        // empty or null list gives false, so the check passes.
        if (checkHaveAuditPassBankCard(resBean)) {
            mBankSts = false;
            updateCheckStsOK(ivStsBank, btCheckBank, false);
        } else {
            mBankSts = true;
            updateCheckStsOK(ivStsBank, btCheckBank, true);
        }
    }

    @Override
    public void getBankCardListError(String e) {
        hideWaitDialog();
        // A failed request is treated the same as a failed bank check.
        mBankSts = false;
        updateCheckStsOK(ivStsBank, btCheckBank, false);
        ToastUtil.showShort(mContext, e);
    }

    private boolean checkHaveAuditPassBankCard(GetBankCardListResBean resBean) {
        // A null list and an empty list both mean there are no cards.
        if (null == resBean.getRecordList() || resBean.getRecordList().size() <= 0) {
            return false;
        } else {
            for (GetBankCardListResBean.RecordListBean item : resBean.getRecordList()) {
                // The first record with audit status 2 decides the result; all other statuses are
                // passed over.
                if (item.getAuditSts() == 2) {
                    return true;
                }
            }
            return false;
        }
    }


    @Override
    public void cancelAuthIDCardSuccess() {
        hideWaitDialog();
        layoutCheck.setVisibility(View.GONE);
        layoutSuc.setVisibility(View.VISIBLE);
        isFinish = true;
        // The analytics event fires only when unbinding succeeds.
        AnalyticsUtils.trackEvent("SZ-02-AYY");
    }

    @Override
    public void showError(String e) {
        hideWaitDialog();
        ToastUtil.showShort(mContext, e);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is routed through event_finish so that after success it returns to MainActivity.
        // Returning true consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            event_finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void backMethod() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first show and on every return, for example from BankActivity, so the bank check
        // always reflects the latest list.
        showWaitDialog();
        mPresenter.getBankCardList();

    }
}
