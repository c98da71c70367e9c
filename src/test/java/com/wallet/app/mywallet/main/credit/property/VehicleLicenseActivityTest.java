package com.wallet.app.mywallet.main.credit.property;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.main.credit.CreditTestBase;
import com.wallet.app.mywallet.main.credit.CreditV2Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testutil.Wait;

/** Property tab: the vehicle licence form, its two photos, and the read-back. */
@RunWith(RobolectricTestRunner.class)
public class VehicleLicenseActivityTest extends CreditTestBase {

    private static void fill(Activity form, int id, String value) {
        ((TextView) form.findViewById(id)).setText(value);
    }

    private void photo(Activity form, int view) throws Exception {
        takePhoto(form, view);
        // the wait dialog goes once the photo is up
        Wait.until(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void licenceIsSentWithBothPhotosAndReadBack() throws Exception {
        login("13900000001");
        FragmentActivity home = Robolectric.buildActivity(CreditV2Activity.class).setup().get();
        View tab = tab(home, CreditPropertyFragment.class, v -> text(v, R.id.tv_score).endsWith("分"));
        assertEquals("0分", text(tab, R.id.tv_score));
        assertEquals("未上传", text(tab, R.id.bt_car_sts));
        tab.findViewById(R.id.bt_car_sts).performClick();
        Intent open = nextStarted(VehicleLicenseActivity.class);

        Activity form = Robolectric.buildActivity(VehicleLicenseActivity.class, open).setup().get();
        Wait.until(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, form.findViewById(R.id.et_plate_no).getVisibility());
        fill(form, R.id.et_plate_no, "苏E12345");
        fill(form, R.id.et_owner, "张伟");
        fill(form, R.id.et_model, "五菱宏光");
        fill(form, R.id.et_vin, "LZWADAGA1JB123456");
        fill(form, R.id.et_engine_no, "B12C3456");
        fill(form, R.id.bt_register_dt, "2019-06-03");
        fill(form, R.id.bt_issue_dt, "2019-06-10");
        photo(form, R.id.iv_pic_1);
        photo(form, R.id.iv_pic_2);
        form.findViewById(R.id.bt_save).performClick();
        Wait.until(form::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());

        // reviewed an hour later; the tab reloads on the form's result
        server.advance(3600);
        shadowOf(home).receiveResult(open, Activity.RESULT_OK, null);
        Wait.until(() -> "100分".equals(text(tab, R.id.tv_score)));
        assertEquals("已上传", text(tab, R.id.bt_car_sts));

        tab.findViewById(R.id.bt_car_sts).performClick();
        Intent again = nextStarted();
        assertFalse(again.getBooleanExtra("editable", true));
        Activity shown = Robolectric.buildActivity(VehicleLicenseActivity.class, again).setup().get();
        waitText(shown, R.id.tv_plate_no, "苏E12345");
        assertEquals("LZWADAGA1JB123456", text(shown, R.id.tv_vin));
        assertEquals("2019-06-10", text(shown, R.id.tv_issue_dt));
        assertEquals(View.VISIBLE, shown.findViewById(R.id.bt_edit).getVisibility());
    }
}
