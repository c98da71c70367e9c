package com.wallet.app.mywallet.main.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.wallet.app.mywallet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testutil.ServerTest;
import testutil.Session;
import testutil.Views;
import testutil.Wait;

/** Payout details: the list pages by 20 and load more appends; a row opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest extends ServerTest {

    private static int rows(XRecyclerView list) {
        return list.getAdapter().getItemCount() - 2 - 1;
    }

    @Test
    public void loadMoreAppendsAndARowOpensItsDetail() {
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
    }

    private static String firstMonth(RecyclerView list) {
        java.time.LocalDate m = java.time.LocalDate.now(java.time.ZoneId.of("Asia/Shanghai")).withDayOfMonth(1).minusMonths(2);
        return m.getMonthValue() + "月";
    }
}
