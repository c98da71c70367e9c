package com.wallet.app.mywallet.main.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.utils.UrlConstants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StubServer;
import testutil.Session;
import testutil.Wait;

/** Payout details: the list pages by 20 and load more appends; a row opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {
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

    private static int rows(XRecyclerView list) {
        return list.getAdapter().getItemCount() - 2 - 1;
    }

    /** The row at an adapter position, scrolled into a list 150 px high. */
    private static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(150, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 150);
        rv.scrollToPosition(position);
        rv.requestLayout();
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(150, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 150);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void loadMoreAppendsAndARowOpensItsDetail() {
        Session.login(server, app, "13800000001");
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class).setup().get();
        XRecyclerView list = detail.findViewById(R.id.recycler_view);
        Wait.until(() -> rows(list) == 20);
        assertEquals("华东电子 剩余补贴", ((TextView) row(list, 1).findViewById(R.id.title)).getText().toString());
        assertEquals("华东电子" + firstMonth(list) + " 月薪", ((TextView) row(list, 2).findViewById(R.id.title)).getText().toString());

        row(list, list.getAdapter().getItemCount() - 1);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        Wait.until(() -> rows(list) == 22);
        String lastTitle = ((TextView) row(list, 22).findViewById(R.id.title)).getText().toString();
        assertTrue(lastTitle, lastTitle.endsWith(" 周薪"));

        row(list, 2).findViewById(R.id.item_view).performClick();
        Intent show = shadowOf(app).getNextStartedActivity();
        assertEquals(ShowDetailActivity.class.getName(), show.getComponent().getClassName());
        ShowDetailActivity detailScreen = Robolectric.buildActivity(ShowDetailActivity.class, show).setup().get();
        Wait.until(() -> ((TextView) detailScreen.findViewById(R.id.name)).getText().toString().equals("王建国"));
        assertEquals("HD20230417", ((TextView) detailScreen.findViewById(R.id.work_num)).getText().toString());
    }

    private static String firstMonth(RecyclerView list) {
        java.time.LocalDate m = java.time.LocalDate.now(java.time.ZoneId.of("Asia/Shanghai")).withDayOfMonth(1).minusMonths(2);
        return m.getMonthValue() + "月";
    }
}
