/*
 * Collects an amount, converts it to an integer count of hundredths, asks the presenter for a
 * signed order and hands the signature to the payment SDK. initEvent wires a text watcher that
 * keeps at most two decimals, plus a throttled pay button that validates the amount, shows a wait
 * dialog and calls requestOrderSign. The presenter answers through one of the two sign callbacks,
 * and both of them hide the dialog. When the sign is usable, doPay starts the payment; a success
 * result swaps the pay view for the completion view and counts down before finishing.
 */
package com.wallet.app.mywallet.xxcar;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.talrator.tu.base.base.BaseMvpActivity;
import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.entity.resmodle.GetAliPayOrderRspBean;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Timer;
import java.util.TimerTask;

import com.evdalia.paysdk.WodaPayAPI;
import app.util.ThrottledClickListener;
import app.util.ToastUtil;

public class PayActivity extends BaseMvpActivity<AliPayOrderPresenter> implements AliPayOrderView {

    private TextView tvTitle, tvFinish;
    private EditText etAmt;
    private Button btPay;
    private View btFinish, vPay, vFinish, btBack;

    /**
     * Seconds left on the completion screen; it is reset to 3 when the countdown ends, so a later
     * countdown starts from the full value.
     */
    private int time = 3;

    /**
     * The timer ticks once a second after a one-second delay and decrements on the UI thread.
     * Starting from 3, the text reads 2, then 1, then 0, and at 0 the timer is cancelled and the
     * activity finishes, about three seconds after payment.
     */
    private void countDown() {
        final Timer timer = new Timer();
        TimerTask timerTask = new TimerTask() {

            @Override
            public void run() {
                runOnUiThread(new Runnable() {

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void run() {
                        time--;
                        tvFinish.setText(String.format("支付成功！\n%d秒后返回薪薪车页面", time));
                        if (time == 0) {
                            time = 3;
                            timer.cancel();
                            PayActivity.this.finish();
                        }
                    }
                });
            }
        };
        timer.schedule(timerTask, 1000, 1000);
    }

    /**
     * Only the listed codes get a reaction: 1000 and 1010 both take the success path, and any
     * other code is ignored with no feedback.
     */
    private void doPay(String orderInfo) {
        WodaPayAPI.get().aliPayTask().pay(mContext, orderInfo, aliPayResult -> {
            switch (aliPayResult.getCode()) {
                case 1000:
                case 1010:
                    vPay.setVisibility(View.GONE);
                    vFinish.setVisibility(View.VISIBLE);
                    countDown();
                    break;
                case 1012:
                    ToastUtil.showLong(mContext, "支付已取消");
                    break;
                case 1011:
                    ToastUtil.showLong(mContext, "支付失败");
                    break;
            }
        });
    }

    @Override
    protected void initInject() {
        mPresenter = new AliPayOrderPresenter();
    }

    @Override
    protected void initView() {
        tvTitle = findViewById(R.id.title);
        tvTitle.setText("薪薪车");
        btBack = findViewById(R.id.backspace_btn);
        etAmt = findViewById(R.id.et_amt);
        btPay = findViewById(R.id.bt_pay);
        tvFinish = findViewById(R.id.tv_finish);
        btFinish = findViewById(R.id.bt_finish);
        vFinish = findViewById(R.id.view_complete);
        vPay = findViewById(R.id.view_pay);
        // The pay view starts visible and the completion view hidden; doPay swaps them on success.
        vFinish.setVisibility(View.GONE);
        vPay.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initEvent() {
        btBack.setOnClickListener(v -> finish());
        btFinish.setOnClickListener(v -> finish());
        etAmt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The formatting below calls setText, which fires this watcher again; each
                // rewritten text passes through unchanged on the next call, so the recursion stops
                // after one extra pass.
                if (s.toString().length() > 0) {
                    String content = s.toString();
                    etAmt.setTextSize(40);
                    etAmt.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                    int posDot = content.indexOf(".");
                    // For ".5" the text becomes "0.5" with the cursor at the end; on the re-run
                    // the dot is at index 1 and 3 - 1 = 2, so nothing changes.
                    if (posDot == 0) {//第一位是点，前面补0
                        content = "0" + s.toString();
                        etAmt.setText(content);
                        etAmt.setSelection(content.length());
                    } else if (posDot > 0) {
                        // More than two digits after the dot are cut: "12.345" has posDot 2 and
                        // length 6, and 6 - 2 = 4 > 3, so it becomes substring(0, 5) = "12.34".
                        if (content.length() - posDot > 3) {
                            content = content.substring(0, posDot + 3);
                            etAmt.setText(content);
                            etAmt.setSelection(content.length());
                        }
                    }
                } else {
                    // Empty input goes back to the normal size and weight.
                    etAmt.setTextSize(18);
                    etAmt.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                }

            }
        });
        btPay.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                int finalAmt;
                if (TextUtils.isEmpty(etAmt.getText().toString())) {
                    ToastUtil.showShort(mContext, "请输入金额");
                } else {
                    // The conversion fails on text BigDecimal cannot parse, or on an amount too
                    // large for an int, because intValueExact throws instead of wrapping; either
                    // failure clears the field. For example, "12.34" moves to 1234 and stays 1234
                    // after rounding.
                    try {
                        // 金额转为分，四舍五入避免浮点误差
                        finalAmt = new BigDecimal(etAmt.getText().toString().trim()).movePointRight(2)
                                .setScale(0, RoundingMode.HALF_UP).intValueExact();
                    } catch (Exception e) {
                        etAmt.setText("");
                        ToastUtil.showShort(mContext, "金额有误，请重新输入");
                        return;
                    }
                    // Zero and negative amounts are refused; for example, "0.00" converts to 0 and
                    // the field is cleared.
                    if (finalAmt <= 0) {
                        etAmt.setText("");
                        ToastUtil.showShort(mContext, "支付金额要大于零哦~");
                    } else {
                        showWaitDialog();
                        // The wait dialog stays up until the presenter calls one of the two sign
                        // callbacks below.
                        mPresenter.requestOrderSign(2, finalAmt);
                    }
                }
            }
        });
    }

    @Override
    protected void backMethod() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_pay;
    }


    public void error(String error) {

    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void getAliPayOrderSignSuccess(GetAliPayOrderRspBean getAliPayOrderRspBean) {
        hideWaitDialog();
        // A null bean and an empty sign are both treated like a network failure, so doPay only
        // receives a non-empty order string.
        if (getAliPayOrderRspBean == null || TextUtils.isEmpty(getAliPayOrderRspBean.getSign())) {
            ToastUtil.showShort(mContext, "网络错误，请稍后重试");
        } else {
            doPay(getAliPayOrderRspBean.getSign());
        }
    }

    @Override
    public void getAliPayOrderSignFailed(String error) {
        hideWaitDialog();
        ToastUtil.showShort(mContext, "网络错误，请稍后重试");
    }
}
