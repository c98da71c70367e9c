package com.wallet.app.mywallet.setting.newscenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.main.MainActivity;
import com.wallet.app.mywallet.setting.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.Store;
import testutil.ServerTest;
import testutil.Session;
import testutil.Views;
import testutil.Wait;

/** The message centre (Main's "look detail", settings' messages) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class NewsCenterActivityTest extends ServerTest {
    private Store.User user;

    @Before
    public void setUp() throws Exception {
        user = Session.login(server, app, "13900000031");
    }

    /** The rows on screen: (header, rows..., footer). */
    private static int rows(RecyclerView list) {
        return list.getAdapter().getItemCount() - 2;
    }

    private static String titleOfRow(RecyclerView list, int row) {
        shadowOf(Looper.getMainLooper()).idle();
        return text(Views.row(list, row + 1), R.id.title);
    }

    private static void pullDown(View list) {
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 60; y <= 610; y += 50) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, 100, 610, 0));
    }

    @Test
    public void mainShowsTheLatestMessageAndTheCentreListsAndRefreshes() {
        server.store.message(user, "周薪到账", "您上周的周薪已到账");
        MainActivity main = openMain();
        View lookDetail = main.findViewById(R.id.look_detail_btn);
        Wait.until(() -> lookDetail.getVisibility() == View.VISIBLE);
        assertEquals("您上周的周薪已到账", text(main, R.id.message_text));
        shadowOf(app).clearNextStartedActivities();
        lookDetail.performClick();
        NewsCenterActivity centre = Robolectric.buildActivity(NewsCenterActivity.class, nextStarted(NewsCenterActivity.class)).setup().get();
        RecyclerView list = centre.findViewById(R.id.recycler_view);
        Wait.until(() -> rows(list) == 1);

        server.store.message(user, "身份证审核", "您的身份证已审核通过");
        pullDown(list);
        Wait.until(() -> rows(list) == 2);
        assertEquals("身份证审核", titleOfRow(list, 0));
        assertEquals("周薪到账", titleOfRow(list, 1));
    }

    @Test
    public void noMessageShowsTheEmptyView() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, new Intent(app, SettingActivity.class)).setup().get();
        settings.findViewById(R.id.message_layout).performClick();
        NewsCenterActivity centre = Robolectric.buildActivity(NewsCenterActivity.class, nextStarted(NewsCenterActivity.class)).setup().get();
        View empty = centre.findViewById(R.id.zxx_defalt_layout);
        Wait.until(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, centre.findViewById(R.id.recycler_view).getVisibility());
    }
}
