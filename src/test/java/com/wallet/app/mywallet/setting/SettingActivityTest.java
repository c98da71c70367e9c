package com.wallet.app.mywallet.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.main.MainActivity;
import com.wallet.app.mywallet.main.idcard.AddIDCardRetryActivity;
import com.wallet.app.mywallet.setting.introduce.IntroduceActivity;
import com.wallet.app.mywallet.setting.logout.LogoutActivity;
import com.wallet.app.mywallet.utils.UrlConstants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubs.server.StubServer;
import testutil.Session;
import testutil.Wait;

/** Settings and the important notes, from the main screen's buttons, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        UrlConstants.setHost(server.url());
        app = RuntimeEnvironment.getApplication();
        Session.login(server, app, "13900000011");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Intent nextStarted() {
        Intent[] next = new Intent[1];
        Wait.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            next[0] = shadowOf(app).getNextStartedActivity();
            return next[0] != null;
        });
        return next[0];
    }

    /** Main's button opens the screen; it is built from the intent Main started. */
    private <T extends Activity> T openFromMain(int button, Class<T> screen) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class).putExtra("come_type", 0)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        while (shadowOf(app).getNextStartedActivity() != null) {
            // what Main opened by itself
        }
        main.findViewById(button).performClick();
        Intent intent = nextStarted();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void settingsLeadToIdCardAccountAndSayTheVersionIsTheLatest() {
        SettingActivity settings = openFromMain(R.id.set_layout, SettingActivity.class);
        settings.findViewById(R.id.id_card_layout).performClick();
        assertEquals(AddIDCardRetryActivity.class.getName(), nextStarted().getComponent().getClassName());
        settings.findViewById(R.id.account_layout).performClick();
        assertEquals(LogoutActivity.class.getName(), nextStarted().getComponent().getClassName());
        settings.findViewById(R.id.version_layout).performClick();
        Wait.until(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void importantNotesShowTheServersHotline() {
        IntroduceActivity notes = openFromMain(R.id.zxx_btn, IntroduceActivity.class);
        View hotLine = notes.findViewById(R.id.hot_line_layout);
        Wait.until(() -> hotLine.getVisibility() == View.VISIBLE);
        assertEquals(server.data("account").get("hotLine").getAsString(),
                ((TextView) notes.findViewById(R.id.tv_hot_line)).getText().toString());
    }
}
