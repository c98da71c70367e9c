package com.wallet.app.mywallet.main.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.recyclerview.widget.RecyclerView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.wallet.app.mywallet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.dialog.RightBlueTitleTipDialog;
import testutil.ServerTest;
import testutil.Session;
import testutil.Views;
import testutil.Wait;

/** Payout details: the list pages by 20 and load more appends; a row opens its detail, whose hotline dials. */
@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest extends ServerTest {

    private static int rows(XRecyclerView list) {
        return list.getAdapter().getItemCount() - 2 - 1;
    }

    @Test
    public void loadMoreAppendsARowOpensItsDetailAndItsHotlineDials() {
        Session.login(server, app, "13800000001");
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class).setup().get();
        XRecyclerView list = detail.findViewById(R.id.recycler_view);
        Wait.until(() -> rows(list) == 20);
        assertEquals("华东电子 剩余补贴", text(Views.row(list, 1), R.id.title));
        assertEquals("华东电子" + firstMonth(list) + " 月薪", text(Views.row(list, 2), R.id.title));

        Views.row(list, list.getAdapter().getItemCount() - 1);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        Wait.until(() -> rows(list) == 22);
        String lastTitle = text(Views.row(list, 22), R.id.title);
        assertTrue(lastTitle, lastTitle.endsWith(" 周薪"));

        Views.row(list, 2).findViewById(R.id.item_view).performClick();
        ShowDetailActivity detailScreen = Robolectric.buildActivity(ShowDetailActivity.class, nextStarted(ShowDetailActivity.class)).setup().get();
        waitText(detailScreen, R.id.name, "王建国");
        assertEquals("HD20230417", text(detailScreen, R.id.work_num));

        // 联系客服: 确认 asks for CALL_PHONE (1006); once granted, the hotline is dialled
        detailScreen.findViewById(R.id.phone_layout).performClick();
        dialog(RightBlueTitleTipDialog.class).findViewById(R.id.no).performClick();
        assertEquals(1006, shadowOf(detailScreen).getLastRequestedPermission().requestCode);
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        detailScreen.onRequestPermissionsResult(1006, new String[]{Manifest.permission.CALL_PHONE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
    }

    private static String firstMonth(RecyclerView list) {
        java.time.LocalDate m = java.time.LocalDate.now(java.time.ZoneId.of("Asia/Shanghai")).withDayOfMonth(1).minusMonths(2);
        return m.getMonthValue() + "月";
    }
}
