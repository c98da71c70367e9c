package com.wallet.app.mywallet.setting;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.main.idcard.AddIDCardRetryActivity;
import com.wallet.app.mywallet.setting.introduce.IntroduceActivity;
import com.wallet.app.mywallet.setting.logout.LogoutActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testutil.ServerTest;
import testutil.Session;
import testutil.Wait;

/** Settings and the important notes, from the main screen's buttons, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest extends ServerTest {

    @Before
    public void setUp() throws Exception {
        Session.login(server, app, "13900000011");
    }

    /** Main's button opens the screen; it is built from the intent Main started. */
    private <T extends Activity> T openFromMain(int button, Class<T> screen) {
        openMain().findViewById(button).performClick();
        return Robolectric.buildActivity(screen, nextStarted(screen)).setup().get();
    }

    @Test
    public void settingsLeadToIdCardAccountAndSayTheVersionIsTheLatest() {
        SettingActivity settings = openFromMain(R.id.set_layout, SettingActivity.class);
        settings.findViewById(R.id.id_card_layout).performClick();
        nextStarted(AddIDCardRetryActivity.class);
        settings.findViewById(R.id.account_layout).performClick();
        nextStarted(LogoutActivity.class);
        settings.findViewById(R.id.version_layout).performClick();
        Wait.until(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void importantNotesShowTheServersHotline() {
        IntroduceActivity notes = openFromMain(R.id.zxx_btn, IntroduceActivity.class);
        View hotLine = notes.findViewById(R.id.hot_line_layout);
        Wait.until(() -> hotLine.getVisibility() == View.VISIBLE);
        assertEquals(server.data("account").get("hotLine").getAsString(),
                text(notes, R.id.tv_hot_line));
    }
}
