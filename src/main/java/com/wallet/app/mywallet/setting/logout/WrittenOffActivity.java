/*
 * Runs the account-closing checklist and then the closing request. Three flags must all be true
 * before the next button is enabled: the user has confirmed the order dialog, the bank card list
 * holds no card with audit status 2, and the ID-card lookup returns no ID number. The bank list is
 * reloaded on every onResume, and the ID-card record is loaded at start and after each revocation;
 * each reply sets its flag and redraws through updateCheckStsOK. The next button calls logout, and
 * on success the page swaps to its success layout. From then on, leaving the page goes to
 * WelcomeActivity instead of just finishing.
 */
package com.wallet.app.mywallet.setting.logout;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrator.tu.base.base.BaseMvpActivity;
import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.entity.resmodle.GetBankCardListResBean;
import com.wallet.app.mywallet.entity.resmodle.GetMyAuthIDCardRsp;
import com.wallet.app.mywallet.main.MainActivity;
import com.wallet.app.mywallet.main.bank.BankActivity;
import com.wallet.app.mywallet.utils.AnalyticsUtils;
import com.wallet.app.mywallet.utils.SerializedPrefsStore;
import com.wallet.app.mywallet.welcome.WelcomeActivity;

import app.dialog.ActionDialogHelper;
import app.dialog.RightBlueTitleTipDialog;

import app.util.ToastUtil;

public class WrittenOffActivity extends BaseMvpActivity<WrittenOffPresenter> implements WrittenOffView {

    private View btBack;
    private TextView title;
    private TextView btCheckOrder;
    private TextView btCheckBank;
    private TextView btCheckIDCard;
    private ImageView ivStsOrder;
    private ImageView ivStsBank;
    private ImageView ivStsIDCard;
    private View btNext;
    /**
     * Order check; false until the order dialog is confirmed, and never reset afterwards.
     */
    private boolean mOrderSts;
    private boolean mBankSts;
    private boolean mIDCardSts = false;
    private View btFinish;
    private View layoutCheck;
    private View layoutSuc;
    /**
     * Set only by logoutSuccess; switches event_finish from finishing to opening WelcomeActivity.
     */
    private boolean isFinish = false;
    /**
     * Both dialogs are built on first use and then reused, so later taps only show them again.
     */
    private RightBlueTitleTipDialog checkOrderDialog = null;
    private RightBlueTitleTipDialog checkIDCardDialog = null;

    @Override
    protected int getLayout() {
        return R.layout.activity_written_off;
    }

    @Override
    protected void backMethod() {
    }

    /**
     * Stops at the first card with audit status 2, and a null or empty list gives false. For
     * example, statuses [1, 2] give true, so the bank check fails.
     */
    private boolean checkHaveAuditPassBankCard(GetBankCardListResBean bean){
        if(bean.getRecordList() != null && bean.getRecordList().size() > 0){
            for(GetBankCardListResBean.RecordListBean item : bean.getRecordList()){
                if(item.getAuditSts() == 2){
                    return true;
                }
            }
        }
        return false;
    }

    private void event_checkOrder(){
        if(checkOrderDialog == null){
            checkOrderDialog = new RightBlueTitleTipDialog(mContext);
            checkOrderDialog.setTitle("账户订单确认");
            checkOrderDialog.setMessage("亲爱的会员宝宝，请确定您当前账户是否还存在未发放的周月薪，如您强制解绑身份证、银行卡，会导致周月薪发放失败。");
            checkOrderDialog.show();
            checkOrderDialog.setButtons("确认","我再想想");
            checkOrderDialog.setActionListener(new RightBlueTitleTipDialog.RightBlueActionListener(){
                @Override
                public void onNo() {
                    // Declining leaves the flow for MainActivity instead of marking the check as
                    // failed.
                    goMainActivity();
                }

                @Override
                public void onYes() {
                    // The flag is set before the redraw because updateCheckStsOK reads the fields
                    // to gate the next button.
                    mOrderSts = true;
                    updateCheckStsOK(ivStsOrder,btCheckOrder,true);
                }

                @Override
                public void onCancel() {
                    ActionDialogHelper.fireNo(this);
                }
            });
        }else{
            checkOrderDialog.show();
        }
    }

    private void event_checkBank(){
        // No result is read back; onResume reloads the bank list when this page returns to the
        // front.
        startActivity(new Intent(mContext,BankActivity.class));
    }

    private void event_checkIDCard(){
        if(checkIDCardDialog == null){
            checkIDCardDialog = new RightBlueTitleTipDialog(mContext);
            checkIDCardDialog.setTitle("身份证解绑");
            checkIDCardDialog.setMessage("亲爱的会员宝宝，请确定要解绑您当前账号绑定的身份证吗？");
            checkIDCardDialog.show();
            checkIDCardDialog.setButtons("确认","我再想想");
            checkIDCardDialog.setActionListener(new RightBlueTitleTipDialog.RightBlueActionListener(){
                @Override
                public void onNo() {
                    goMainActivity();
                }

                @Override
                public void onYes() {
                    // The wait dialog stays up through the revocation. It is hidden by the ID-card
                    // lookup that cancelAuthIDCardSuccess starts.
                    showWaitDialog();
                    mPresenter.cancelAuthIdCard();
                }

                @Override
                public void onCancel() {
                    ActionDialogHelper.fireNo(this);
                }
            });
        }else{
            checkIDCardDialog.show();
        }
    }

    private void event_finish(){
        // After a successful logout, leaving stores false through saveUserPrivacyPolicySts and
        // opens WelcomeActivity with the value 1998 under the written_off_str key. Otherwise the
        // page just closes.
        if(isFinish){
            SerializedPrefsStore.saveUserPrivacyPolicySts(mContext,false);
            Intent intent = new Intent(mContext, WelcomeActivity.class);
            intent.putExtra(getString(R.string.written_off_str), 1998);
            startActivity(intent);
        }else{
            finish();
        }
    }

    private void goMainActivity(){
        Intent intent = new Intent(mContext,MainActivity.class);
        // With CLEAR_TOP plus SINGLE_TOP, an existing MainActivity in the task is brought forward,
        // and the activities above it, this one included, are removed.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    // Shows the result of one check; "next" is only enabled once all three checks pass
    private void updateCheckStsOK(ImageView iv,View bt,boolean isOk){
        if(isOk){
            iv.setImageDrawable(mContext.getDrawable(R.mipmap.icon_logout_check_ok));
            bt.setVisibility(View.INVISIBLE);
        }else{
            iv.setImageDrawable(mContext.getDrawable(R.mipmap.icon_logout_check_error));
            bt.setVisibility(View.VISIBLE);
        }
        // The gate reads the three fields, not isOk, so callers must update their flag first. With
        // the order and bank checks true but the ID-card check false, the button stays disabled.
        if(mOrderSts && mBankSts && mIDCardSts){
            btNext.setEnabled(true);
        }else{
            btNext.setEnabled(false);
        }
    }

    @Override
    protected void initEvent() {
        super.initEvent();

        // The back button and the finish button share event_finish, so both follow the logged-out
        // state.
        btBack.setOnClickListener(view -> event_finish());
        btCheckOrder.setOnClickListener(view -> event_checkOrder());
        btCheckBank.setOnClickListener(view -> event_checkBank());
        btCheckIDCard.setOnClickListener(view -> event_checkIDCard());
        btFinish.setOnClickListener(view -> event_finish());
        btNext.setOnClickListener(view -> {
            showWaitDialog();
            mPresenter.logout();
        });
    }

    @Override
    protected void initInject() {
        mPresenter = new WrittenOffPresenterImpl();
    }

    @Override
    protected void initView() {
        super.initView();

        btBack = findViewById(R.id.backspace_btn);
        btNext = findViewById(R.id.bt_next);
        btFinish = findViewById(R.id.bt_finish);
        btCheckOrder = findViewById(R.id.bt_order_check);
        btCheckBank = findViewById(R.id.bt_bank_card_check);
        btCheckIDCard = findViewById(R.id.bt_id_card_check);
        ivStsOrder = findViewById(R.id.iv_order_sts);
        ivStsBank = findViewById(R.id.iv_bank_card_sts);
        ivStsIDCard = findViewById(R.id.iv_id_card_sts);
        layoutCheck = findViewById(R.id.layout_check);
        layoutSuc = findViewById(R.id.layout_success);


        title = findViewById(R.id.title);
        title.setText("注销流程");

        btNext.setEnabled(false);

        // Loaded once at start without a wait dialog. Its callbacks still call hideWaitDialog,
        // which may close the dialog opened by onResume.
        mPresenter.getAuthIdCard();

        layoutCheck.setVisibility(View.VISIBLE);
        layoutSuc.setVisibility(View.GONE);
    }

    @Override
    public void cancelAuthIDCardSuccess() {
        // Re-reads the record instead of assuming success, so the ID-card flag follows the server
        // state. The wait dialog is hidden by that lookup's callback.
        mPresenter.getAuthIdCard();
    }

    @Override
    public void getBankCardListError(String message) {
        hideWaitDialog();
        mBankSts = false;
        updateCheckStsOK(ivStsBank,btCheckBank,false);
        ToastUtil.showShort(mContext, message);
    }

    @Override
    public void getBankCardListSuccess(GetBankCardListResBean bankCardListResBean) {
        hideWaitDialog();
        boolean isExist = checkHaveAuditPassBankCard(bankCardListResBean);
        if(isExist){
            mBankSts = false;
            updateCheckStsOK(ivStsBank,btCheckBank,false);
        }else{
            mBankSts = true;
            updateCheckStsOK(ivStsBank,btCheckBank,true);
        }
    }

    @Override
    public void getMyAuthIDCardError(String message) {
        hideWaitDialog();
        mIDCardSts = false;
        updateCheckStsOK(ivStsIDCard,btCheckIDCard,false);
        ToastUtil.showShort(mContext, message);
    }

    @Override
    public void getMyAuthIDCardSuccess(GetMyAuthIDCardRsp getMyAuthIDCardRsp) {
        hideWaitDialog();
        // TextUtils.isEmpty treats both a null and an empty number as no bound ID card, which
        // passes the check.
        if(TextUtils.isEmpty(getMyAuthIDCardRsp.getIDCardNum())){
            mIDCardSts = true;
            updateCheckStsOK(ivStsIDCard,btCheckIDCard,true);
        }else{
            mIDCardSts = false;
            updateCheckStsOK(ivStsIDCard,btCheckIDCard,false);
        }
    }

    @Override
    public void logoutSuccess() {
        hideWaitDialog();
        isFinish = true;
        layoutSuc.setVisibility(View.VISIBLE);
        layoutCheck.setVisibility(View.GONE);
        AnalyticsUtils.trackEvent("SZ-02-BYY");
    }

    @Override
    public void showError(String message) {
        hideWaitDialog();
        ToastUtil.showShort(mContext, message);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down half of a back press is consumed and routed to event_finish, matching
        // the on-screen back button. Other keys go to the default handling.
        if((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction()== KeyEvent.ACTION_DOWN){
            event_finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display and after returning from BankActivity, so the bank check reflects
        // cards changed there.
        showWaitDialog();
        mPresenter.getBankCardList();
    }
}
