package com.wallet.app.mywallet.main.payroll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.wallet.app.mywallet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.dialog.TelListDialog;
import testutil.ServerTest;
import testutil.Session;
import testutil.Views;
import testutil.Wait;

/** Payroll: month bills, their detail page, the car banner, the labour hotline. */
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

    /** A number picked before CALL_PHONE is granted is dialled once the grant comes back. */
    @Test
    public void hotlineDialsAfterTheGrant() {
        Session.login(server, app, "13800000001");
        PayrollActivity payroll = Robolectric.buildActivity(PayrollActivity.class).setup().get();
        payroll.findViewById(R.id.bt_hot_line).performClick();
        Wait.until(() -> ShadowDialog.getLatestDialog() instanceof TelListDialog);
        android.view.ViewGroup numbers = ShadowDialog.getLatestDialog().findViewById(R.id.content);
        numbers.getChildAt(0).performClick();
        shadowOf(app).getNextStartedActivity(); // the permission request
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        payroll.onRequestPermissionsResult(1006, new String[]{Manifest.permission.CALL_PHONE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:051257001234", dial.getDataString());
    }
}
