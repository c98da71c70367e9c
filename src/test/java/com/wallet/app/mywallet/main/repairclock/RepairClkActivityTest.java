package com.wallet.app.mywallet.main.repairclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import com.wallet.app.mywallet.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.dialog.TitleTipDialog;
import app.util.DateUtil;
import app.wallet.api.WalletApi;
import com.wallet.app.mywallet.entity.reqmodle.ZxxOfflineClockReqBean;
import testutil.ServerTest;
import testutil.Places;
import testutil.Session;
import testutil.Views;
import testutil.Wait;

/** Repair a missed clock: remaining count, the 8-hour rule, the repair records. */
@RunWith(RobolectricTestRunner.class)
public class RepairClkActivityTest extends ServerTest {

    @Before
    public void setUp() throws Exception {
        Places.at(app, 31.30, 120.60);
    }

    /** Opens the screen from Main's repair button; the form shows yesterday, with this month's count. */
    private RepairClkActivity open() {
        Session.login(server, app, "13800000001");
        openMain().findViewById(R.id.repair_clock_layout).performClick();
        RepairClkActivity repair = Robolectric.buildActivity(RepairClkActivity.class, nextStarted(RepairClkActivity.class)).setup().get();
        Wait.until(() -> text(repair, R.id.tv_repair_count).equals("本月补卡剩余 3 次")
                && !text(repair, R.id.tv_clock_in_dt).isEmpty());
        return repair;
    }

    private static void pick(RepairClkActivity a, int view, int... values) {
        a.findViewById(view).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        List<NumberPicker> wheels = Views.wheels(dialog);
        for (int i = 0; i < values.length; i++) {
            Views.turn(wheels.get(i), values[i]);
        }
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();   // the dialog hands the click on through its handler
    }

    @Test
    public void repairYesterdayLowersCountAndShowsInRecords() {
        RepairClkActivity repair = open();
        String yesterday = DateUtil.formatDay(System.currentTimeMillis() - 24 * 3600 * 1000L);
        assertEquals(yesterday, text(repair, R.id.tv_clock_in_dt));
        pick(repair, R.id.tv_is_night, 0);                 // 否
        pick(repair, R.id.tv_clock_in_tm, 8, 0);
        pick(repair, R.id.tv_clock_out_tm, 17, 30);
        repair.findViewById(R.id.bt_submit).performClick();
        TitleTipDialog ok = dialog(TitleTipDialog.class);
        assertEquals("补卡成功", text(ok, R.id.tv_title));
        Wait.until(() -> text(repair, R.id.tv_repair_count).equals("本月补卡剩余 2 次"));

        shadowOf(app).clearNextStartedActivities();
        repair.findViewById(R.id.sign_record).performClick();
        RprClkRecordActivity records = Robolectric.buildActivity(RprClkRecordActivity.class, nextStarted()).setup().get();
        RecyclerView list = records.findViewById(R.id.recycler_view);
        Wait.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0 && Views.row(list, 0) != null);
        String rows = Views.withText(Views.row(list, 0), yesterday + " 08:00 (补上班卡)") != null ? "in" : "";
        rows += Views.withText(Views.row(list, 0), yesterday + " 17:30 (补下班卡)") != null ? "out" : "";
        assertEquals("inout", rows);
    }

    @Test
    public void dayWithAClockInShowsItsTimeAndTakesTheMissingClockOut() {
        Session.login(server, app, "13800000001");
        ZxxOfflineClockReqBean.ClockRecord in = new ZxxOfflineClockReqBean.ClockRecord();
        in.setType(1);
        in.setClockTime(DateUtil.formatDay(System.currentTimeMillis() - 24 * 3600 * 1000L) + " 08:00:00");
        ZxxOfflineClockReqBean clocks = new ZxxOfflineClockReqBean();
        clocks.setClockCnt(1);
        clocks.setClockRecordList(new ZxxOfflineClockReqBean.ClockRecord[]{in});
        boolean[] sent = new boolean[1];
        WalletApi.getInstance().zxxOfflineClock2(clocks, r -> sent[0] = true, e -> { });
        Wait.until(() -> sent[0]);

        RepairClkActivity repair = open();
        Wait.until(() -> !text(repair, R.id.tv_clock_in_tm).isEmpty());
        assertEquals("08:00", text(repair, R.id.tv_clock_in_tm));
        pick(repair, R.id.tv_is_night, 0);
        pick(repair, R.id.tv_clock_out_tm, 17, 30);
        repair.findViewById(R.id.bt_submit).performClick();
        assertEquals("补卡成功", text(dialog(TitleTipDialog.class), R.id.tv_title));
    }

    @Test
    public void spanUnderEightHoursIsRefusedAndNightShiftEndsNextDay() {
        RepairClkActivity repair = open();
        pick(repair, R.id.tv_is_night, 0);
        pick(repair, R.id.tv_clock_in_tm, 9, 0);
        pick(repair, R.id.tv_clock_out_tm, 16, 59);
        repair.findViewById(R.id.bt_submit).performClick();
        assertEquals("上班时长不足8个小时，请重新调整上下班时间", ShadowToast.getTextOfLatestToast());
        assertTrue(repair.findViewById(R.id.bt_submit).isEnabled());

        // A night shift puts the clock-out on the next day: 20:00 to 05:00 is 9 hours.
        pick(repair, R.id.tv_is_night, 1);
        pick(repair, R.id.tv_clock_in_tm, 20, 0);
        pick(repair, R.id.tv_clock_out_tm, 5, 0);
        assertEquals(DateUtil.today(), text(repair, R.id.tv_clock_out_dt));
        repair.findViewById(R.id.bt_submit).performClick();
        dialog(TitleTipDialog.class).dismiss();
        Wait.until(() -> text(repair, R.id.tv_repair_count).equals("本月补卡剩余 2 次"));
    }
}
