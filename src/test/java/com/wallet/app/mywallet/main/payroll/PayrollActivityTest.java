package com.wallet.app.mywallet.main.payroll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.utils.UrlConstants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.dialog.TelListDialog;
import stubs.server.StubServer;
import testutil.Session;
import testutil.Wait;

/** Payroll: month bills, their detail page, the car banner, the labour hotline. */
@RunWith(RobolectricTestRunner.class)
public class PayrollActivityTest {
    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        UrlConstants.setHost(server.url());
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void billsOpenTheirDetailPageAndShowTheCarBanner() {
        Session.login(server, app, "13800000001");
        PayrollActivity payroll = Robolectric.buildActivity(PayrollActivity.class).setup().get();
        RecyclerView list = payroll.findViewById(R.id.recycler_view);
        Wait.until(() -> list.getAdapter().getItemCount() == 4 + 1);
        Wait.until(() -> payroll.findViewById(R.id.iv_banner).getVisibility() == View.VISIBLE);

        row(list, 0).findViewById(R.id.showDetailTextView).performClick();
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(PayrollDetailWebActivity.class.getName(), web.getComponent().getClassName());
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
