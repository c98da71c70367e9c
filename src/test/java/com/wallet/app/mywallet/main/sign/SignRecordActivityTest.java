package com.wallet.app.mywallet.main.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.entity.reqmodle.ZxxClockReqBean;
import com.wallet.app.mywallet.entity.resmodle.ZxxClockResBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

import app.util.DateUtil;
import app.wallet.api.WalletApi;
import testutil.ServerTest;
import testutil.Places;
import testutil.Session;
import testutil.Views;
import testutil.Wait;

/** Clock records: the months with clocks, then one month's records; month ends. */
@RunWith(RobolectricTestRunner.class)
public class SignRecordActivityTest extends ServerTest {

    @Before
    public void setUp() throws Exception {
        Places.at(app, 31.30, 120.60);
    }

    @Test
    public void clockShowsInMonthListAndMonthDetail() {
        Session.login(server, app, "13800000002");
        ZxxClockReqBean clock = new ZxxClockReqBean();
        clock.setType(1);
        clock.setWorkAddress("");
        clock.setDevice("d");
        ZxxClockResBean[] done = new ZxxClockResBean[1];
        WalletApi.getInstance().zxxClock2(clock, r -> done[0] = r, e -> { });
        Wait.until(() -> done[0] != null);

        SignActivity sign = SignActivityTest.open(new Intent(app, SignActivity.class));
        shadowOf(app).clearNextStartedActivities();
        sign.findViewById(R.id.sign_record).performClick();
        SignRecordActivity months = Robolectric.buildActivity(SignRecordActivity.class, nextStarted()).setup().get();
        RecyclerView monthList = months.findViewById(R.id.recycler_view);
        Wait.until(() -> monthList.getAdapter() != null && monthList.getAdapter().getItemCount() > 0 && Views.row(monthList, 0) != null);
        Calendar now = Calendar.getInstance();
        String month = now.get(Calendar.YEAR) + "-" + (now.get(Calendar.MONTH) + 1);
        assertEquals(month, text(Views.row(monthList, 0), R.id.text));

        shadowOf(app).clearNextStartedActivities();
        Views.row(monthList, 0).findViewById(R.id.sign_month_layout).performClick();
        Intent toDetail = nextStarted();
        assertEquals(now.get(Calendar.MONTH) + 1, toDetail.getIntExtra("month", 0));
        SignRecordMonthDetailActivity detail = Robolectric.buildActivity(SignRecordMonthDetailActivity.class, toDetail).setup().get();
        RecyclerView rows = detail.findViewById(R.id.recycler_view);
        Wait.until(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0 && Views.row(rows, 0) != null);
        String up = text(Views.row(rows, 0), R.id.up_time);
        assertTrue(up, up.startsWith(DateUtil.today()) && up.endsWith(" (上班卡)"));
    }

    @Test
    public void monthEndsWhateverTodayIs() {
        assertEquals("2024-02-29", DateUtil.lastDayOfMonth(2024, 2));
        assertEquals("2023-02-28", DateUtil.lastDayOfMonth(2023, 2));
        assertEquals("2024-04-30", DateUtil.lastDayOfMonth(2024, 4));
        assertEquals("2024-12-31", DateUtil.lastDayOfMonth(2024, 12));
        assertEquals("2024-02-01", DateUtil.firstDayOfMonth(2024, 2));
    }
}
