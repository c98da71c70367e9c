/*
 * Shows the monthly-pay savings screen: whether saving is on and, if it is, whether a card is
 * linked, with buttons to open, stop, add a card or manage cards. initView binds the views and
 * draws the default off state, then asks the presenter for the saving state and the card list.
 * Each answer updates openSts or cardSts and redraws through showStsView. Open and stop send the
 * new state to the server, and a successful update loads the state again, so the screen follows
 * what the server reports rather than which button was pressed.
 */
package com.wallet.app.mywallet.main.savemoney;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talrator.tu.base.base.BaseMvpActivity;
import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.entity.resmodle.GetBankCardListResBean;
import com.wallet.app.mywallet.entity.resmodle.GetSaveMoneyStateRspBean;
import com.wallet.app.mywallet.main.bank.AddBankActivity;
import com.wallet.app.mywallet.main.bank.BankActivity;

import java.util.List;

import app.dialog.RightBlueTitleTipDialog;
import app.util.ToastUtil;

public class SaveMoneyActivity extends BaseMvpActivity<SaveMoneyPresenter> implements SaveMoneyView {
    private View btBack;
    private View btOpen;

    private View vStsOff;
    private View vStsOn0;
    private View vStsOn1;
    private View btStop;

    private View vBottomOff;
    private View vBottomOn;

    /**
     * Any nonzero value from the server counts as open in showStsView; only 0 draws the off
     * layout.
     */
    private int openSts = 0;
    /**
     * 1 when the last card list had at least one entry, else 0; showStsView reads it only while
     * openSts is not 0.
     */
    private int cardSts = 0;
    private View btAddCard;
    private TextView tvCardNo;
    private View btCardM;
    private TextView tvBottomMsg;

    private int dataSts=0;
    /**
     * Label for the first card, built in getBankCardListSuccess; it stays empty until a non-empty
     * list arrives.
     */
    private String cardText = "";

    /**
     * Messages with what 1 or 2 each add one to dataSts; any other code only reaches the base
     * Handler.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if(msg.what==1){
                dataSts++;
            }else if(msg.what==2){
                dataSts++;
            }
        }
    };

    @Override
    protected void initEvent() {
        btBack.setOnClickListener(v-> finish());
        // Opening is sent to the server; the screen redraws from the state it then answers.
        btOpen.setOnClickListener(v->{
            mPresenter.updateSaveMoneyState(1);
        });

        btAddCard.setOnClickListener(v->{
            Intent intent = new Intent(mContext,AddBankActivity.class);
            mContext.startActivity(intent);
        });

        btStop.setOnClickListener(v->{
            initStopDialog();
        });

        btCardM.setOnClickListener(v->{
            initDeleteDialog();
        });
    }

    @Override
    protected void initInject() {
        mPresenter = new SaveMoneyPresenter();
    }

    @Override
    protected void initView() {
        btBack = findViewById(R.id.bt_back);
        btOpen = findViewById(R.id.bt_open);

        btAddCard = findViewById(R.id.bt_add_card);
        btStop = findViewById(R.id.bt_stop);
        btCardM = findViewById(R.id.bt_card);

        vStsOff = findViewById(R.id.v_sts_off);
        vStsOn0 = findViewById(R.id.v_sts_on_0);
        vStsOn1 = findViewById(R.id.v_sts_on_1);

        vBottomOff = findViewById(R.id.v_bottom_off);
        vBottomOn = findViewById(R.id.v_bottom_on);

        tvCardNo = findViewById(R.id.tv_card_no);
        tvBottomMsg = findViewById(R.id.tv_bottom_msg);

        // Span ranges are character indices with an exclusive end: 6 to 8 colors the characters at
        // 6 and 7 gray, and 13 to 16 colors "86%" blue, because the bullet, the spaces and each
        // Chinese character each count as one.
        SpannableString spannableString = new SpannableString(
                "• 你的潜在情敌中百分之 86%"+" 的人都已经存款上万了");
        ForegroundColorSpan grayColorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.zxx_background_6));
        ForegroundColorSpan blueColorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.zxx_blue_3));
        spannableString.setSpan(grayColorSpan, 6, 8, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(blueColorSpan, 13, 16, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tvBottomMsg.setText(spannableString);
        // The off state is drawn from the default flags before any answer arrives, and only then
        // are both requests started.
        showStsView();
        getData();
    }

    /**
     * The two requests run independently and may answer in either order; each success callback
     * redraws from both flags, so the final screen is the same either way.
     */
    private void getData() {
        mPresenter.loadSaveMoneyState();
        mPresenter.loadBankCardList();
    }

    private void initDeleteDialog() {
        // Opens the card list screen with the extra type set to 1; no dialog is shown here.
        Intent intent = new Intent(mContext, BankActivity.class);
        intent.putExtra("type",1);
        startActivity(intent);
    }

    private void initStopDialog() {
        RightBlueTitleTipDialog stopDialog = new RightBlueTitleTipDialog(mContext);
        stopDialog.setTitle("宝宝，你要终止月薪存款吗");
        stopDialog.setMessage("终止后下个月停止月薪打款到你的专属银行卡");
        stopDialog.show();
        stopDialog.setButtons("取消","确定");
        // Only onNo is handled. It turns saving off on the server; the redraw from the answered
        // state hides the stop button again.
        stopDialog.setActionListener(new RightBlueTitleTipDialog.RightBlueActionListener() {
            @Override
            public void onNo() {
                mPresenter.updateSaveMoneyState(0);
            }
        });
    }

    /**
     * The top area has three states: off when openSts is 0, on without a card, and on with a card.
     * The bottom area and the stop button depend only on openSts. Example: openSts 1 and cardSts 0
     * shows vStsOn0, vBottomOn and the stop button.
     */
    private void showStsView() {
        if(openSts==0){
            vStsOff.setVisibility(View.VISIBLE);
            vStsOn0.setVisibility(View.GONE);
            vStsOn1.setVisibility(View.GONE);
            vBottomOff.setVisibility(View.VISIBLE);
            vBottomOn.setVisibility(View.GONE);
            btStop.setVisibility(View.GONE);
        }else {
            vStsOff.setVisibility(View.GONE);
            if(cardSts==0){
                vStsOn0.setVisibility(View.VISIBLE);
                vStsOn1.setVisibility(View.GONE);
            }else {
                vStsOn0.setVisibility(View.GONE);
                vStsOn1.setVisibility(View.VISIBLE);
                // cardText is read here, so it must be set before cardSts becomes 1, which is the
                // order getBankCardListSuccess keeps.
                tvCardNo.setText(cardText);
            }
            vBottomOff.setVisibility(View.GONE);
            vBottomOn.setVisibility(View.VISIBLE);
            btStop.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void backMethod() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_save_money;
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void getSaveMoneyStateSuccess(GetSaveMoneyStateRspBean rspBeans) {
        openSts = rspBeans.getIsEnableSaveMoney();
        showStsView();
    }

    /**
     * Called after either open or stop succeeds; reloading the state redraws the screen from what
     * the server now reports.
     */
    public void updateSaveMoneyStateSuccess() {
        mPresenter.loadSaveMoneyState();
    }

    @Override
    public void getBankCardListSuccess(GetBankCardListResBean rspBeans) {
        // The first monthly-pay card is the one the savings go to.
        List<GetBankCardListResBean.RecordListBean> cards = rspBeans.getRecordList();
        cardSts = cards != null && cards.size() > 0 ? 1 : 0;
        if (cardSts == 1) {
            String num = cards.get(0).getBankCardNum();
            // Example: bank name X with number 6222000011112345 becomes "X (**** 2345)"; a number
            // of four characters or fewer is shown whole.
            cardText = cards.get(0).getBankName() + " (**** " + (num.length() > 4 ? num.substring(num.length() - 4) : num) + ")";
        }
        showStsView();
    }

    /**
     * A failed load leaves the flags and views as they were; only a failed update shows a toast.
     */
    @Override
    public void getSaveMoneyStateFailed(String s) {

    }
    @Override
    public void getBankCardListFailed(String s) {

    }

    public void updateSaveMoneyStateFailed(String s) {
        ToastUtil.showShort(mContext, s);
    }

}
