package com.wallet.app.mywallet.setting.logout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.login.LoginActivity;
import com.wallet.app.mywallet.setting.SettingActivity;
import com.wallet.app.mywallet.utils.SerializedPrefsStore;
import com.wallet.app.mywallet.welcome.WelcomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.dialog.DeleteConfirmDialog;
import app.dialog.RightBlueTitleTipDialog;
import stubs.server.AccountRoutes;
import stubs.server.Store;
import testutil.ServerTest;
import testutil.Session;
import testutil.Wait;

/** Account and security (settings → LogoutActivity): exit, unbind the ID card, close the account. */
@RunWith(RobolectricTestRunner.class)
public class LogoutActivityTest extends ServerTest {
    private Store.User user;

    @Before
    public void setUp() throws Exception {
        user = Session.login(server, app, "13900000021");
    }

    private <T extends Activity> T open(Intent intent, Class<T> screen) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private LogoutActivity openAccount() {
        SettingActivity settings = open(new Intent(app, SettingActivity.class), SettingActivity.class);
        settings.findViewById(R.id.account_layout).performClick();
        return open(nextStarted(LogoutActivity.class), LogoutActivity.class);
    }

    /** Sends the SMS to the signed-in mobile and types the code the phone received. */
    private void passSms(SmsVerifyActivity sms) {
        sms.findViewById(R.id.bt_code).performClick();
        Wait.until(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) sms.findViewById(R.id.et_code)).setText(AccountRoutes.of(server).lastSms(user.mobile));
        sms.findViewById(R.id.bt_next).performClick();
    }

    /** The checks screen: waits for the server's checks, confirms the orders and goes on. */
    private void confirmOrdersAndGoOn(Activity checks) {
        View next = checks.findViewById(R.id.bt_next);
        checks.findViewById(R.id.bt_order_check).performClick();
        dialog(RightBlueTitleTipDialog.class).findViewById(R.id.yes).performClick();   // "确认"
        Wait.until(next::isEnabled);
        next.performClick();
        View success = checks.findViewById(R.id.layout_success);
        Wait.until(() -> success.getVisibility() == View.VISIBLE);
    }

    @Test
    public void exitOpensLoginWithTheStoredLoginCleared() {
        LogoutActivity account = openAccount();
        account.findViewById(R.id.bt_exit).performClick();
        dialog(DeleteConfirmDialog.class).findViewById(R.id.yes).performClick();
        open(nextStarted(LoginActivity.class), LoginActivity.class);
        assertEquals(0, SerializedPrefsStore.getLoginRes(app).getUserID());
    }

    @Test
    public void unbindingTheIdCardClearsItOnTheServer() {
        user.idCardNum = "110101199003071234";
        user.idCardSts = 2;
        LogoutActivity account = openAccount();
        account.findViewById(R.id.bt_unbind).performClick();
        dialog(RightBlueTitleTipDialog.class).findViewById(R.id.yes).performClick();   // "继续解绑"
        Intent smsIntent = nextStarted(SmsVerifyActivity.class);
        assertEquals(1997, smsIntent.getIntExtra("flag", 0));
        passSms(open(smsIntent, SmsVerifyActivity.class));
        confirmOrdersAndGoOn(open(nextStarted(IDCardUnbindActivity.class), IDCardUnbindActivity.class));
        assertEquals("", user.idCardNum);
        assertEquals(3, user.idCardSts);
    }

    @Test
    public void closingTheAccountForgetsItAndReturnsToTheSplash() {
        String token = SerializedPrefsStore.getLoginRes(app).getToken();
        LogoutActivity account = openAccount();
        account.findViewById(R.id.bt_written_off).performClick();
        dialog(RightBlueTitleTipDialog.class).findViewById(R.id.yes).performClick();   // "继续注销"
        Intent smsIntent = nextStarted(SmsVerifyActivity.class);
        assertEquals(1998, smsIntent.getIntExtra("flag", 0));
        passSms(open(smsIntent, SmsVerifyActivity.class));
        WrittenOffActivity closing = open(nextStarted(WrittenOffActivity.class), WrittenOffActivity.class);
        confirmOrdersAndGoOn(closing);
        assertNull(server.store.find(user.mobile));
        assertNull(server.store.token(token));
        closing.findViewById(R.id.bt_finish).performClick();
        Intent splash = nextStarted(WelcomeActivity.class);
        assertEquals(1998, splash.getIntExtra(app.getString(R.string.written_off_str), 0));
        open(splash, WelcomeActivity.class);
        assertEquals(0, SerializedPrefsStore.getLoginRes(app).getUserID());
    }

    // ---------------------------------------------------------------- rules

    @Test
    public void wrongSmsCodeAndAnApprovedBankCardHoldTheAccountBack() {
        user.bankCards.add(new Store.BankCard(1, "招商银行", "bank/1.jpg", 11, 1101, 110101));
        user.bankCards.get(0).auditSts = 2;
        LogoutActivity account = openAccount();
        account.findViewById(R.id.bt_written_off).performClick();
        dialog(RightBlueTitleTipDialog.class).findViewById(R.id.yes).performClick();
        SmsVerifyActivity sms = open(nextStarted(SmsVerifyActivity.class), SmsVerifyActivity.class);
        sms.findViewById(R.id.bt_code).performClick();
        Wait.until(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        String code = AccountRoutes.of(server).lastSms(user.mobile);
        ((EditText) sms.findViewById(R.id.et_code)).setText(code.equals("000000") ? "111111" : "000000");
        sms.findViewById(R.id.bt_next).performClick();
        Wait.until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(app).getNextStartedActivity());

        ((EditText) sms.findViewById(R.id.et_code)).setText(code);
        sms.findViewById(R.id.bt_next).performClick();
        WrittenOffActivity closing = open(nextStarted(WrittenOffActivity.class), WrittenOffActivity.class);
        // the bank check's answer sets its mark; the "去查看" button stays for a card that holds the account
        Wait.until(() -> ((ImageView) closing.findViewById(R.id.iv_bank_card_sts)).getDrawable() != null);
        assertEquals(View.VISIBLE, closing.findViewById(R.id.bt_bank_card_check).getVisibility());
        closing.findViewById(R.id.bt_order_check).performClick();
        dialog(RightBlueTitleTipDialog.class).findViewById(R.id.yes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!closing.findViewById(R.id.bt_next).isEnabled());
        assertNotNull(server.store.find(user.mobile));
    }
}
