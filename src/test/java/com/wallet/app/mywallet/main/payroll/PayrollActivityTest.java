package com.wallet.app.mywallet.main.payroll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.wallet.app.mywallet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.ZoneId;

import app.dialog.TelListDialog;
import testutil.ServerTest;
import testutil.Session;
import testutil.Views;
import testutil.Wait;

/** Payroll: month bills, their pay breakdown and detail page, the car banner, the labour hotline. */
@RunWith(RobolectricTestRunner.class)
public class PayrollActivityTest extends ServerTest {

    @Test
    public void billsOpenTheirDetailPageAndShowTheCarBanner() {
        Session.login(server, app, "13800000001");
        PayrollActivity payroll = Robolectric.buildActivity(PayrollActivity.class).setup().get();
        RecyclerView list = payroll.findViewById(R.id.recycler_view);
        Wait.until(() -> list.getAdapter().getItemCount() == 4 + 1);
        Wait.until(() -> payroll.findViewById(R.id.iv_banner).getVisibility() == View.VISIBLE);

        Views.row(list, 0).findViewById(R.id.showDetailTextView).performClick();
        Intent web = nextStarted(PayrollDetailWebActivity.class);
        assertTrue(web.getStringExtra("pay_roll_detail").startsWith(server.url() + "h5/payroll/"));
        Robolectric.buildActivity(PayrollDetailWebActivity.class, web).setup();
    }

    /** The week pay breakdown lists the pay dates the server holds. */
    @Test
    public void weekPayRowsShowTheirPayDates() {
        Session.login(server, app, "13800000001");
        PayrollActivity payroll = Robolectric.buildActivity(PayrollActivity.class).setup().get();
        RecyclerView list = payroll.findViewById(R.id.recycler_view);
        Wait.until(() -> list.getAdapter().getItemCount() == 4 + 1);
        Views.row(list, 0).findViewById(R.id.week_money_layout).performClick();
        ViewGroup rows = ShadowDialog.getLatestDialog().findViewById(R.id.view_group);
        // the newest bill is two months back; its first week is paid a week after the 1st
        LocalDate month = LocalDate.now(ZoneId.of("Asia/Shanghai")).withDayOfMonth(1).minusMonths(2);
        assertEquals(month.plusDays(7).toString(), text(rows.getChildAt(0), R.id.date));
    }

    /** Without CALL_PHONE a picked number only asks for it (1006); picked again once granted, it dials. */
    @Test
    public void hotlineAsksForThePermissionThenDials() {
        Session.login(server, app, "13800000001");
        PayrollActivity payroll = Robolectric.buildActivity(PayrollActivity.class).setup().get();
        pickFirstHotline(payroll);
        assertEquals(1006, shadowOf(payroll).getLastRequestedPermission().requestCode);
        shadowOf(app).clearNextStartedActivities();
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        pickFirstHotline(payroll);
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:051257001234", dial.getDataString());
    }

    private static void pickFirstHotline(PayrollActivity payroll) {
        Dialog before = ShadowDialog.getLatestDialog();
        payroll.findViewById(R.id.bt_hot_line).performClick();
        Wait.until(() -> ShadowDialog.getLatestDialog() instanceof TelListDialog && ShadowDialog.getLatestDialog() != before);
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.content)).getChildAt(0).performClick();
    }
}
