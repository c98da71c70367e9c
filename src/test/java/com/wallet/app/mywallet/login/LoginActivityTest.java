package com.wallet.app.mywallet.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.inputmethodservice.KeyboardView;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.entity.resmodle.LoginResBean;
import com.wallet.app.mywallet.main.MainActivity;
import com.wallet.app.mywallet.utils.DataResourceCache;
import com.wallet.app.mywallet.utils.SerializedPrefsStore;
import com.wallet.app.mywallet.utils.UrlConstants;
import com.wallet.app.mywallet.web.WebActivity;
import com.wallet.app.mywallet.welcome.WelcomeActivity;
import com.wallet.app.mywallet.widget.idcardkeyboard.MyKeyboardView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

import app.dialog.MessageDialog;
import app.dialog.PinInputDialog;
import app.dialog.VerificationCodeDialog;
import stubs.server.AccountRoutes;
import stubs.server.Store;
import testutil.ServerTest;
import testutil.Wait;

/** Sign-in jobs from the app's start (splash → login) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends ServerTest {

    @Before
    public void setUp() throws Exception {
        DataResourceCache.getInstance().setLoginInfo(null);
        SerializedPrefsStore.saveUserPrivacyPolicySts(app, true);
    }

    /** The launcher with no stored login: the splash opens the login screen. */
    private LoginActivity openLogin() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(WelcomeActivity.class, launcher).setup();
        return Robolectric.buildActivity(LoginActivity.class, nextStarted(LoginActivity.class)).setup().get();
    }

    /** Solves the captcha page that the activity opened, through its captchaBridge, and hands the result back. */
    private void passCaptcha(Activity caller) {
        Intent intent = nextStarted(CaptchaActivity.class);
        CaptchaActivity captcha = Robolectric.buildActivity(CaptchaActivity.class, intent).setup().get();
        WebView page = captcha.findViewById(R.id.captcha_webview);
        assertEquals("file:///android_asset/captcha.html", shadowOf(page).getLastLoadedUrl());
        CaptchaActivity.CaptchaBridge bridge = (CaptchaActivity.CaptchaBridge) shadowOf(page).getJavascriptInterface("captchaBridge");
        bridge.onSuccess("{\"sceneId\":\"" + intent.getStringExtra("scene_id") + "\",\"certifyId\":\"c" + System.nanoTime() + "\"}");
        assertTrue(captcha.isFinishing());
        shadowOf(caller).receiveResult(intent, shadowOf(captcha).getResultCode(), shadowOf(captcha).getResultIntent());
    }

    /** Types the mobile, ticks the agreement, passes the captcha and waits for the code the server sends. */
    private void askCode(LoginActivity login, String mobile) {
        ((EditText) login.findViewById(R.id.edit_phone_number)).setText(mobile);
        ((android.widget.CheckBox) login.findViewById(R.id.ck_agree)).setChecked(true);
        login.findViewById(R.id.get_pin_num).performClick();
        passCaptcha(login);
        EditText pin = login.findViewById(R.id.edit_pin_number);
        Wait.until(() -> pin.length() > 0);
        assertEquals(AccountRoutes.of(server).lastSms(mobile), pin.getText().toString());
    }

    /** A registered worker's mobile on this device for the first time: the code is typed and login pressed. */
    private LoginActivity signInKnown(Store.User user, String name, String idCardNum) {
        user.name = name;
        user.idCardNum = idCardNum;
        LoginActivity login = openLogin();
        askCode(login, user.mobile);
        login.findViewById(R.id.login_btn).performClick();
        return login;
    }

    private void typeOnSecureKeyboard(String digits) throws Exception {
        MyKeyboardView keyboard = dialog(com.google.android.material.bottomsheet.BottomSheetDialog.class).findViewById(R.id.customKeyboard);
        Method listener = KeyboardView.class.getDeclaredMethod("getOnKeyboardActionListener");
        listener.setAccessible(true);
        for (char c : digits.toCharArray()) {
            ((KeyboardView.OnKeyboardActionListener) listener.invoke(keyboard)).onKey(c, new int[]{c});
        }
    }

    /** The stored login is the one the server issued, and the server accepts its token. */
    private void assertSignedInAs(Store.User user) {
        LoginResBean saved = SerializedPrefsStore.getLoginRes(app);
        assertEquals(user.id, saved.getUserID());
        assertNotNull(server.store.token(saved.getToken()));
        assertTrue(saved.getTokenExpireTimeStamp() * 1000L > System.currentTimeMillis());
    }

    @Test
    public void smsLoginRegistersANewMobileAndOpensMain() {
        LoginActivity login = openLogin();
        askCode(login, "13900000001");
        login.findViewById(R.id.login_btn).performClick();
        nextStarted(MainActivity.class);
        assertSignedInAs(server.store.find("13900000001"));
        assertTrue(login.isFinishing());
    }

    @Test
    public void knownMobileOnANewDeviceIsAskedTheIdCardDigits() throws Exception {
        Store.User user = server.store.user("13900000002");
        signInKnown(user, "张三", "11010119900307123X");
        MessageDialog isItYou = dialog(MessageDialog.class);
        assertTrue(text(isItYou, R.id.message).contains("张三"));
        isItYou.findViewById(R.id.no).performClick();              // "it's me"
        typeOnSecureKeyboard("123X");
        nextStarted(MainActivity.class);
        assertSignedInAs(user);
    }

    @Test
    public void notMeRegistersTheMobileAgainWithANewCode() {
        Store.User old = server.store.user("13900000003");
        LoginActivity login = signInKnown(old, "李四", "110101199003071234");
        dialog(MessageDialog.class).findViewById(R.id.yes).performClick();   // "not me"
        PinInputDialog pinDialog = dialog(PinInputDialog.class);
        server.advance(61);
        pinDialog.findViewById(R.id.get_pin_num_again).performClick();
        passCaptcha(login);
        EditText pin = pinDialog.findViewById(R.id.pin_num);
        Wait.until(() -> pin.length() > 0);
        pinDialog.findViewById(R.id.yes).performClick();
        nextStarted(MainActivity.class);
        Store.User now = server.store.find(old.mobile);
        assertNotEquals(old.id, now.id);
        assertEquals("", now.idCardNum);
        assertSignedInAs(now);
    }

    @Test
    public void oneKeyLoginIsNotAvailableAndSmsLoginStaysOpen() {
        LoginActivity login = openLogin();
        ((android.widget.CheckBox) login.findViewById(R.id.ck_agree)).setChecked(true);
        login.findViewById(R.id.one_key_login_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("免密登陆暂时不能用哦 试试短信登录吧", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertTrue(login.findViewById(R.id.get_pin_num).isClickable());
        assertTrue(login.findViewById(R.id.login_btn).isEnabled());
    }

    @Test
    public void licenceAndPolicyLinksOpenTheWebPage() {
        LoginActivity login = openLogin();
        login.findViewById(R.id.tv_yyzz).performClick();
        Intent web = nextStarted(WebActivity.class);
        assertEquals("营业执照", web.getStringExtra("title"));
        assertEquals(UrlConstants.businessLicenseUrl, web.getStringExtra("url"));
        TextView agree = login.findViewById(R.id.tv_agree);
        ClickableSpan[] spans = ((Spanned) agree.getText()).getSpans(0, agree.length(), ClickableSpan.class);
        spans[1].onClick(agree);
        web = nextStarted();
        assertEquals("隐私政策", web.getStringExtra("title"));
        assertEquals(server.url() + "app/question/privacy.html", web.getStringExtra("url"));
        WebActivity page = Robolectric.buildActivity(WebActivity.class, web).setup().get();
        assertEquals("隐私政策", text(page, R.id.title));
    }

    @Test
    public void aNewerVersionShowsTheUpdateDialogOnTheLoginScreen() {
        AccountRoutes.of(server).publishVersion("ZXX", 1, "1.0.1", "1.0.0", "修复问题");
        openLogin();
        Wait.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.update_code) != null);
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals("最新版本: 1.0.1", text(update, R.id.update_code));
    }

    // ---------------------------------------------------------------- rules

    @Test
    public void wrongCodeAndUntickedAgreementAreRefused() {
        LoginActivity login = openLogin();
        ((EditText) login.findViewById(R.id.edit_phone_number)).setText("13900000005");
        ((EditText) login.findViewById(R.id.edit_pin_number)).setText("000000");
        login.findViewById(R.id.login_btn).performClick();
        assertEquals("请勾选同意后再登录", ShadowToast.getTextOfLatestToast());
        login.findViewById(R.id.get_pin_num).performClick();
        assertNull(shadowOf(app).getNextStartedActivity());

        ((EditText) login.findViewById(R.id.edit_pin_number)).setText("");
        askCode(login, "13900000005");
        String code = ((EditText) login.findViewById(R.id.edit_pin_number)).getText().toString();
        ((EditText) login.findViewById(R.id.edit_pin_number)).setText(code.equals("000000") ? "111111" : "000000");
        login.findViewById(R.id.login_btn).performClick();
        Wait.until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(server.store.find("13900000005"));
        assertEquals(0, SerializedPrefsStore.getLoginRes(app).getUserID());
    }

    @Test
    public void wrongIdDigitsKeepTheLoginHeld() throws Exception {
        Store.User user = server.store.user("13900000006");
        signInKnown(user, "王五", "110101199003075678");
        dialog(MessageDialog.class).findViewById(R.id.no).performClick();
        VerificationCodeDialog digits = dialog(VerificationCodeDialog.class);
        typeOnSecureKeyboard("1234");
        Wait.until(() -> "输入的身份证后4位有误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", digits.codeView.getInputContent());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(0, SerializedPrefsStore.getLoginRes(app).getUserID());
    }

    @Test
    public void tokenExpiredMidSessionAsksToLogInAgain() {
        server.tokenSeconds = 60;
        server.refreshSeconds = 0;
        testutil.Session.login(server, app, "13900000007");
        server.advance(61);
        Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class).putExtra("come_type", 1)).setup();
        Wait.until(() -> ShadowDialog.getLatestDialog() instanceof app.dialog.SingleButtonDialog);
        Dialog relogin = ShadowDialog.getLatestDialog();
        assertEquals("登录失效，请重新登录", text(relogin, R.id.message));
        shadowOf(app).clearNextStartedActivities();
        relogin.findViewById(R.id.yes).performClick();
        Intent login = nextStarted(LoginActivity.class);
        assertEquals(1999, login.getIntExtra(app.getString(R.string.logout_str), 0));
    }
}
