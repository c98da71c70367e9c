package com.wallet.app.mywallet.main.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.provider.AlarmClock;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import com.wallet.app.mywallet.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import testutil.ServerTest;
import testutil.Places;
import testutil.Session;
import testutil.Views;

/** Clock reminders: up and down times and weekdays become system alarms. */
@RunWith(RobolectricTestRunner.class)
public class SetClockActivityTest extends ServerTest {

    @Before
    public void setUp() throws Exception {
        Places.at(app, 31.30, 120.60);
    }

    private static void pickTime(SetClockActivity screen, int button, int hour, int minute) {
        screen.findViewById(button).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = Views.wheels(picker);
        Views.turn(wheels.get(0), hour);
        Views.turn(wheels.get(1), minute);
        Views.withText(picker.getWindow().getDecorView(), "确定").performClick();
    }

    @Test
    public void remindersFromClockScreenSetSystemAlarms() {
        Session.login(server, app, "13800000002");
        SignActivity sign = SignActivityTest.open(new Intent(app, SignActivity.class));
        shadowOf(app).clearNextStartedActivities();
        sign.findViewById(R.id.set_clock).performClick();
        SetClockActivity screen = Robolectric.buildActivity(SetClockActivity.class, nextStarted()).setup().get();

        pickTime(screen, R.id.up_time_layout, 8, 5);
        pickTime(screen, R.id.down_time_layout, 18, 30);
        screen.findViewById(R.id.save).performClick();
        assertEquals(app.getString(R.string.please_set_repeat_time), ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.repeat_layout).performClick();
        Dialog days = ShadowDialog.getLatestDialog();
        RecyclerView list = days.findViewById(R.id.recycler_view);
        Views.row(list, 1).performClick();   // 星期一
        Views.row(list, 3).performClick();   // 星期三
        days.findViewById(R.id.yes).performClick();
        assertEquals(" 星期一 星期三", text(screen, R.id.repeat_text));
        screen.findViewById(R.id.repeat_layout).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        Views.row(again.findViewById(R.id.recycler_view), 6).performClick();   // 星期六, then cancelled
        again.findViewById(R.id.no).performClick();

        shadowOf(app).clearNextStartedActivities();
        screen.findViewById(R.id.save).performClick();
        Intent first = shadowOf(app).getNextStartedActivity();
        Intent second = shadowOf(app).getNextStartedActivity();
        boolean upFirst = app.getString(R.string.go_to_up_sign).equals(first.getStringExtra(AlarmClock.EXTRA_MESSAGE));
        Intent up = upFirst ? first : second;
        Intent down = upFirst ? second : first;
        assertEquals(AlarmClock.ACTION_SET_ALARM, up.getAction());
        assertEquals(8, up.getIntExtra(AlarmClock.EXTRA_HOUR, -1));
        assertEquals(5, up.getIntExtra(AlarmClock.EXTRA_MINUTES, -1));
        assertEquals(app.getString(R.string.go_to_up_sign), up.getStringExtra(AlarmClock.EXTRA_MESSAGE));
        assertEquals(Arrays.asList(2, 4), up.getIntegerArrayListExtra(AlarmClock.EXTRA_DAYS));
        assertTrue(up.getBooleanExtra(AlarmClock.EXTRA_SKIP_UI, false));
        assertEquals(18, down.getIntExtra(AlarmClock.EXTRA_HOUR, -1));
        assertEquals(30, down.getIntExtra(AlarmClock.EXTRA_MINUTES, -1));
        assertEquals(app.getString(R.string.go_to_down_sign), down.getStringExtra(AlarmClock.EXTRA_MESSAGE));
    }
}
