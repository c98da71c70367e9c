package com.wallet.app.mywallet.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.Manifest;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.entity.reqmodle.ZxxClockReqBean;
import com.wallet.app.mywallet.main.bank.AddBankActivity;
import com.wallet.app.mywallet.main.bank.BankActivity;
import com.wallet.app.mywallet.main.detail.DetailActivity;
import com.wallet.app.mywallet.main.idcard.AddIDCardRetryActivity;
import com.wallet.app.mywallet.main.workcard.CardActivity;
import com.wallet.app.mywallet.utils.DataResourceCache;
import com.wallet.app.mywallet.utils.SerializedPrefsStore;
import com.wallet.app.mywallet.utils.UrlConstants;
import com.wallet.app.mywallet.xxcar.XxCarMainWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Locale;

import app.calendar.CalendarGridView;
import app.calendar.model.ReturnFeeDateBean;
import app.calendar2.CalendarPagerAdapter;
import app.dialog.CallDialog;
import app.dialog.ClockRecordDialog;
import app.dialog.TitleTipDialog;
import app.wallet.api.WalletApi;
import app.dialog.VerifyModeDialog;
import testutil.ServerTest;
import testutil.Session;
import testutil.Wait;

/** The dashboard after login, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends ServerTest {

    private MainActivity open(String mobile) {
        Session.login(server, app, mobile);
        return openMain();
    }

    @Test
    public void dashboardShowsJobPayAndCardsAndOpensTheirScreens() {
        MainActivity main = open("13800000001");
        Wait.until(() -> text(main, R.id.week_money).equals("640"));
        assertEquals("王建国", text(main, R.id.user_name));
        assertEquals("华东电子", text(main, R.id.company_name));
        assertEquals("1520", text(main, R.id.all_week_money));
        assertEquals("+30", text(main, R.id.week_subsidy));
        assertEquals("0张", text(main, R.id.num_bank));
        assertEquals("未上传", text(main, R.id.card_status));
        shadowOf(app).clearNextStartedActivities();

        main.findViewById(R.id.bank_layout).performClick();
        nextStarted(BankActivity.class);
        main.findViewById(R.id.card_layout).performClick();
        nextStarted(CardActivity.class);
        main.findViewById(R.id.detail_layout).performClick();
        nextStarted(DetailActivity.class);
        main.findViewById(R.id.xx_car_btn).performClick();
        nextStarted(XxCarMainWebActivity.class);
    }

    @Test
    public void refusedIdCardAsksForOneAndOpensTheIdCardScreen() {
        MainActivity main = open("13800000003");
        Wait.until(() -> ShadowDialog.getLatestDialog() instanceof VerifyModeDialog);
        Dialog sheet = ShadowDialog.getLatestDialog();
        shadowOf(app).clearNextStartedActivities();
        sheet.findViewById(R.id.bt_idcard).performClick();
        nextStarted(AddIDCardRetryActivity.class);

        sheet.findViewById(R.id.bt_ali).performClick();
        Intent view = nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.getDataString().contains("&outRegisterNo=")
                && view.getDataString().contains("thirdPartSchema=alipaysZXX://result"));
    }

    @Test
    public void newDeviceLocksDetailAndPayrollAndRefreshErrorKeepsLogin() {
        DataResourceCache.getInstance().setDeviceId("device-old");
        MainActivity first = open("13800000001");
        Wait.until(() -> text(first, R.id.week_money).equals("640"));

        DataResourceCache.getInstance().setDeviceId("device-new");
        UrlConstants.refreshTokenUrl = server.url() + "no/such/refresh";
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra("come_type", 0)).setup().get();
        Wait.until(() -> {
            main.findViewById(R.id.pay_layout).performClick();
            return ShadowDialog.getLatestDialog() instanceof TitleTipDialog;
        });
        assertNotNull(SerializedPrefsStore.getLoginRes(app));
        assertNotNull(DataResourceCache.getInstance().getLoginInfo(app));
    }

    private static void touch(View view, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void uploadShortcutIsDraggedToAnEdgeAndATapOpensAddBank() {
        MainActivity main = open("13800000001");
        Wait.until(() -> text(main, R.id.num_bank).equals("0张"));
        ViewGroup decor = (ViewGroup) main.getWindow().getDecorView();
        ViewGroup wrapper = (ViewGroup) decor.getChildAt(decor.getChildCount() - 1);
        View shortcut = wrapper.getChildAt(0);
        assertEquals(View.VISIBLE, wrapper.getVisibility());

        touch(shortcut, MotionEvent.ACTION_DOWN, 100, 600);
        touch(shortcut, MotionEvent.ACTION_MOVE, 700, 800);
        touch(shortcut, MotionEvent.ACTION_UP, 700, 800);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(200f, wrapper.getTranslationY(), 0.5f);
        assertEquals(decor.getWidth() - wrapper.getRight(), wrapper.getTranslationX(), 0.5f);

        shadowOf(app).clearNextStartedActivities();
        touch(shortcut, MotionEvent.ACTION_DOWN, 100, 100);
        touch(shortcut, MotionEvent.ACTION_UP, 100, 100);
        nextStarted(AddBankActivity.class);
    }

    /** The cell of this day on the month page shown now, or -1. */
    private static int cell(CalendarGridView grid, Calendar day) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (f.format(((ReturnFeeDateBean) grid.getAdapter().getItem(i)).getDate()).equals(f.format(day.getTime()))) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void calendarShowsClockAndFeeDaysOpensTheDayRecordAndHotlineDials() {
        server.ticketSeconds = 24 * 3600;
        Session.login(server, app, "13800000001");
        for (int type = 1; type <= 2; type++) {   // clock in today and out 9 hours later, as the clock screen sends them
            ZxxClockReqBean clock = new ZxxClockReqBean();
            clock.setType(type);
            Object[] done = new Object[1];
            WalletApi.getInstance().zxxClock2(clock, r -> done[0] = r, e -> done[0] = e);
            Wait.until(() -> done[0] != null);
            server.advance(type == 1 ? 9 * 3600 : -9 * 3600);
        }
        MainActivity main = open("13800000001");
        ViewPager pager = main.findViewById(R.id.vp_calender);
        CalendarGridView grid = ((CalendarPagerAdapter) pager.getAdapter()).getGridView(pager.getCurrentItem() % 3);
        int today = cell(grid, Calendar.getInstance());
        // fee stage 7102 is due 10 days ago, 7103 in 20 days: one of them is on this page
        Calendar feeDay = Calendar.getInstance();
        feeDay.add(Calendar.DATE, -10);
        if (cell(grid, feeDay) < 0) {
            feeDay.add(Calendar.DATE, 30);
        }
        int fee = cell(grid, feeDay);
        Wait.until(() -> grid.getAdapter().getView(today, null, grid).findViewById(R.id.tx_type).getVisibility() == View.VISIBLE
                && grid.getAdapter().getView(fee, null, grid).findViewById(R.id.tx_fanfei).getVisibility() == View.VISIBLE);
        assertEquals("卡", text(grid.getAdapter().getView(today, null, grid), R.id.tx_type));
        assertEquals(Math.round(48 * app.getResources().getDisplayMetrics().density), grid.getChildAt(today).getHeight());   // 48dp week rows

        grid.performItemClick(grid.getAdapter().getView(today, null, grid), today, today);
        Dialog day = ShadowDialog.getLatestDialog();
        assertTrue(day instanceof ClockRecordDialog);
        String mmdd = new SimpleDateFormat("MM-dd", Locale.CHINA).format(new java.util.Date());
        assertEquals("已打卡", text(day, R.id.tv_clock_out));
        assertTrue(text(day, R.id.tv_clock_in_tm).startsWith(mmdd + " "));
        assertEquals("出勤9小时0分钟，预支180.00元", text(day, R.id.tv_message));   // 9 h at 20.00 an hour
        day.findViewById(R.id.no).performClick();

        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        shadowOf(app).clearNextStartedActivities();
        main.findViewById(R.id.phone_btn).performClick();
        Wait.until(() -> ShadowDialog.getLatestDialog() instanceof CallDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_call).performClick();
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-820-8820", dial.getDataString());
    }
}
