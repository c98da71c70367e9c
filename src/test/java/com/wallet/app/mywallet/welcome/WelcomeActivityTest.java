package com.wallet.app.mywallet.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.login.LoginActivity;
import com.wallet.app.mywallet.main.MainActivity;
import com.wallet.app.mywallet.utils.SerializedPrefsStore;
import com.wallet.app.mywallet.http.ZxxRetrofitHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.dialog.PrivacyDialog;
import app.util.PrefsUtil;
import app.dialog.RightBlueTitleTipDialog;
import testutil.ServerTest;
import testutil.Session;

/** The start job, through the manifest's launcher, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest extends ServerTest {

    private Activity launch() throws Exception {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(WelcomeActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(WelcomeActivity.class, launcher).setup().get();
    }

    @Test
    public void firstRunAgreeRunsHandshakeAndOpensLogin() throws Exception {
        launch();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy instanceof PrivacyDialog && privacy.isShowing());
        privacy.findViewById(R.id.yes).performClick();
        nextStarted(LoginActivity.class);
        assertNotNull(PrefsUtil.getString(app, ZxxRetrofitHelper.AAS_INFO, null));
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
        String token = Session.saveLogin(server, app, "13800000000").getToken();
        launch();
        nextStarted(MainActivity.class);
        assertNotEquals(token, SerializedPrefsStore.getLoginRes(app).getToken());
    }
}
