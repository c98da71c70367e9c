package com.wallet.app.mywallet.main.returnfee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.wallet.app.mywallet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;

import app.calendar.model.ReturnFeeDateBean;
import pl.droidsonroids.gif.GifDrawable;
import testutil.ServerTest;
import testutil.Session;
import testutil.Views;
import testutil.Wait;

/** The return-fee journey from Main's button, its day tree, and a fee day's detail. */
@RunWith(RobolectricTestRunner.class)
public class ReturnFeeOrderActivityTest extends ServerTest {

    private static String day(int daysAgo) {
        return LocalDate.now(ZoneId.of("Asia/Shanghai")).minusDays(daysAgo).toString();
    }

    @Test
    public void journeyListsHiresAndItsDayTreeOpensAFeeDay() {
        Session.login(server, app, "13800000001");
        openMain().findViewById(R.id.ff_btn).performClick();
        Activity orders = Robolectric.buildActivity(ReturnFeeOrderActivity.class, nextStarted(ReturnFeeOrderActivity.class)).setup().get();
        RecyclerView list = orders.findViewById(R.id.recycler_view);
        Wait.until(() -> list.getChildCount() == 1);
        View row = list.getChildAt(0);
        assertEquals("华东电子科技（昆山）有限公司", text(row, R.id.tv_ent_name));
        assertEquals(day(40), text(row, R.id.tv_intv_dt));
        ViewGroup stages = row.findViewById(R.id.ff_list_view);
        assertEquals(3, stages.getChildCount());
        assertEquals("已发放", text(stages.getChildAt(0), R.id.tv_sts));
        assertEquals("可申请", text(stages.getChildAt(1), R.id.tv_sts));
        assertEquals("补 500元", text(stages.getChildAt(1), R.id.tv_return_fee));
        assertEquals("进行中", text(stages.getChildAt(2), R.id.tv_sts));

        row.findViewById(R.id.bt_detail).performClick();
        Activity tree = Robolectric.buildActivity(ReturnFeeRecordActivity.class, nextStarted(ReturnFeeRecordActivity.class)).setup().get();
        assertTrue(((ImageView) tree.findViewById(R.id.giv_tree)).getDrawable() instanceof GifDrawable);
        assertEquals("[39/59]", text(tree, R.id.tv_progress));
        // the entry animation ends when the fire GIF has played its one loop: the cover goes
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.GONE, tree.findViewById(R.id.view_cover).getVisibility());

        // day 30 (due 10 days ago, 500 yuan) sits at index 33 (4 blank cells first): row 5, cell 3
        RecyclerView days = tree.findViewById(R.id.recycler_view);
        View dayRow = Views.row(days, 5);
        assertEquals("500元", text(dayRow, R.id.tv_money_3));
        dayRow.findViewById(R.id.v_money_3).performClick();
        Intent toDetail = nextStarted(ReturnFeeActivity.class);
        ReturnFeeDateBean bean = (ReturnFeeDateBean) toDetail.getSerializableExtra("bean");
        assertEquals(1, bean.getRecords().size());
        assertEquals(3101, bean.getRecords().get(0).getNameListId());
        assertEquals(7102, bean.getRecords().get(0).getRcrtOrderReturnFeeId());
    }
}
