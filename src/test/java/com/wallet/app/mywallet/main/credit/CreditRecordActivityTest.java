package com.wallet.app.mywallet.main.credit;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wallet.app.mywallet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import app.dialog.TripleButtonDialog;
import testutil.Views;
import testutil.Wait;

/** Score record, the credit Q&A and the deposit screens. */
@RunWith(RobolectricTestRunner.class)
public class CreditRecordActivityTest extends CreditTestBase {

    @Test
    public void recordGroupsMonthlyScoresByYearNewestFirst() {
        login("13900000001");
        Activity home = Robolectric.buildActivity(CreditV2Activity.class).setup().get();
        home.findViewById(R.id.title_right).performClick();
        nextStarted(CreditRecordActivity.class);

        Activity record = Robolectric.buildActivity(CreditRecordActivity.class).setup().get();
        RecyclerView years = record.findViewById(R.id.recycler_view);
        // this month's score and three months of 2024
        Wait.until(() -> years.getAdapter().getItemCount() == 2);
        View thisYear = Views.row(years, 0);
        assertEquals(Calendar.getInstance().get(Calendar.YEAR) + "年度薪薪分", text(thisYear, R.id.tv_year));
        RecyclerView months = thisYear.findViewById(R.id.recycler_view);
        assertEquals(1, months.getAdapter().getItemCount());
        View last = Views.row(years, 1);
        assertEquals("2024年度薪薪分", text(last, R.id.tv_year));
        assertEquals(3, ((RecyclerView) last.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void qaShowsProtectionStatusAndDepositScreensOpen() {
        login("13900000002");
        Activity qa = Robolectric.buildActivity(MCreditQaActivity.class).setup().get();
        RecyclerView list = qa.findViewById(R.id.recycler_view);
        Wait.until(() -> list.getAdapter().getItemCount() == 4);
        // joined 20 days ago: within the 90-day protection (the row opens again until the answer has come)
        Wait.until(() -> {
            View r = Views.row(list, 2);
            TextView answer = r.findViewById(R.id.container).findViewById(R.id.tv_question);
            if (answer != null && "宝宝，你在保护期!".equals(answer.getText().toString())) {
                return true;
            }
            r.findViewById(R.id.v_content).performClick();
            return false;
        });

        Activity deposit = Robolectric.buildActivity(DepositActivity.class).setup().get();
        deposit.findViewById(R.id.bt_update).performClick();
        assertEquals(TripleButtonDialog.class, ShadowDialog.getLatestDialog().getClass());
        deposit.findViewById(R.id.title_right).performClick();
        nextStarted(DeposittHistoryActivity.class);
        Robolectric.buildActivity(DeposittHistoryActivity.class).setup();
        deposit.findViewById(R.id.bt_add).performClick();
        nextStarted(DeposittAddActivity.class);
        Robolectric.buildActivity(DeposittAddActivity.class).setup();
    }
}
