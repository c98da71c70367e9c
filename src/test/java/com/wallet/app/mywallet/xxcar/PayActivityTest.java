package com.wallet.app.mywallet.xxcar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.wallet.app.mywallet.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import testutil.ServerTest;
import testutil.Session;
import testutil.Wait;

/** Paying the car rent in the app (Alipay answers unpaid here) and the pay history. */
@RunWith(RobolectricTestRunner.class)
public class PayActivityTest extends ServerTest {

    @Before
    public void setUp() throws Exception {
        ShadowToast.reset();
    }

    /** Types the amount and presses pay (past the button's one-second throttle, on the wall clock). */
    private static void pay(Activity pay, String amount) throws InterruptedException {
        Thread.sleep(1100);
        ((EditText) pay.findViewById(R.id.et_amt)).setText(amount);
        pay.findViewById(R.id.bt_pay).performClick();
    }

    @Test
    public void paymentEndsUnpaidAndHistoryListsOnlyPaidRent() throws Exception {
        Session.login(server, app, "13800000001");
        Activity hub = Robolectric.buildActivity(XxCarActivity.class).setup().get();
        hub.findViewById(R.id.bt_pay).performClick();
        Activity pay = Robolectric.buildActivity(PayActivity.class, nextStarted()).setup().get();
        pay(pay, "12.345");
        assertEquals("12.34", ((EditText) pay.findViewById(R.id.et_amt)).getText().toString());
        Wait.until(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, pay.findViewById(R.id.view_pay).getVisibility());

        Activity paid = Robolectric.buildActivity(PayActivity.class).setup().get();
        PayTask.answerNextForTest("9000");
        pay(paid, "30");
        Wait.until(() -> paid.findViewById(R.id.view_complete).getVisibility() == View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Wait.until(() -> text(paid, R.id.tv_finish).startsWith("支付成功！"));

        hub.findViewById(R.id.bt_record).performClick();
        Activity bills = Robolectric.buildActivity(XxCarPayBillActivity.class, nextStarted()).setup().get();
        RecyclerView list = bills.findViewById(R.id.recycler_view);
        Wait.until(() -> list.getChildCount() == 1);
        assertEquals("30.00", text(list.getChildAt(0), R.id.tv_amt));
    }

    @Test
    public void largeAmountIsPaidToTheCent() throws Exception {
        Session.login(server, app, "13800000002");
        Activity paid = Robolectric.buildActivity(PayActivity.class).setup().get();
        PayTask.answerNextForTest("9000");
        pay(paid, "300000.01");
        Wait.until(() -> paid.findViewById(R.id.view_complete).getVisibility() == View.VISIBLE);

        Activity bills = Robolectric.buildActivity(XxCarPayBillActivity.class).setup().get();
        RecyclerView list = bills.findViewById(R.id.recycler_view);
        Wait.until(() -> list.getChildCount() == 1);
        assertEquals("300000.01", text(list.getChildAt(0), R.id.tv_amt));
    }

    @Test
    public void cancelledPaymentIsToldAndBadAmountsAreNotSent() throws Exception {
        Session.login(server, app, "13800000001");
        Activity pay = Robolectric.buildActivity(PayActivity.class).setup().get();
        pay(pay, "0");
        assertEquals("支付金额要大于零哦~", ShadowToast.getTextOfLatestToast());
        pay(pay, "");
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());

        PayTask.answerNextForTest("6001");
        pay(pay, "30");
        Wait.until(() -> "支付已取消".equals(ShadowToast.getTextOfLatestToast()));
    }
}
