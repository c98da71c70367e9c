package com.wallet.app.mywallet.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.entity.resmodle.LoginResBean;
import com.wallet.app.mywallet.login.LoginActivity;
import com.wallet.app.mywallet.main.MainActivity;
import com.wallet.app.mywallet.utils.SerializedPrefsStore;
import com.wallet.app.mywallet.utils.UrlConstants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.dialog.PrivacyDialog;
import app.util.PrefsUtil;
import app.dialog.RightBlueTitleTipDialog;
import stubs.server.Store;
import stubs.server.StubServer;
import testutil.Wait;

/** The start job, through the manifest's launcher, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {
    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        UrlConstants.setHost(server.url());
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Activity launch() throws Exception {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(WelcomeActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(WelcomeActivity.class, launcher).setup().get();
    }

    /** Waits for the next activity that the app starts, running delayed posts as time passes. */
    private Intent nextStarted() {
        Intent[] next = new Intent[1];
        Wait.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            next[0] = shadowOf(app).getNextStartedActivity();
            return next[0] != null;
        });
        return next[0];
    }

    @Test
    public void firstRunAgreeRunsHandshakeAndOpensLogin() throws Exception {
        launch();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy instanceof PrivacyDialog && privacy.isShowing());
        privacy.findViewById(R.id.yes).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertNotNull(PrefsUtil.getString(app, "aasInfo", null));
        assertTrue(SerializedPrefsStore.isUserPrivacyPolicySts(app));
    }

    @Test
    public void refusingShowsExitPromptWhoseExitFinishesSplash() throws Exception {
        Activity splash = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.no).performClick();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt instanceof RightBlueTitleTipDialog && prompt.isShowing());
        prompt.findViewById(R.id.yes).performClick();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void storedValidLoginIsRefreshedAndOpensMain() throws Exception {
        Store.User user = server.store.user("13800000000");
        Store.Token token = server.store.issueToken(user);
        LoginResBean login = new LoginResBean();
        login.setUserID(user.id);
        login.setMobile(user.mobile);
        login.setToken(token.token);
        login.setTokenExpireTimeStamp((int) token.expire);
        SerializedPrefsStore.saveLoginRes(app, login);
        SerializedPrefsStore.saveUserPrivacyPolicySts(app, true);

        launch();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertNotEquals(token.token, SerializedPrefsStore.getLoginRes(app).getToken());
    }
}
