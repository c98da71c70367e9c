package com.wallet.app.mywallet.main.credit.finance;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.main.credit.CreditTestBase;
import com.wallet.app.mywallet.main.credit.CreditV2Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import testutil.Views;
import testutil.Wait;

/** Finance tab: score detail, salary records with their filter, adding a salary. */
@RunWith(RobolectricTestRunner.class)
public class MySalaryRecordActivityTest extends CreditTestBase {

    private static int rows(Activity a) {
        return ((RecyclerView) a.findViewById(R.id.v_recycler)).getAdapter().getItemCount();
    }

    private static void filter(Activity records, int item) {
        records.findViewById(R.id.bt_type).performClick();
        Views.row(ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view), item).performClick();
    }

    @Test
    public void financeTabListsFiltersAndAddsSalaryInCents() throws Exception {
        login("13900000001");
        FragmentActivity home = Robolectric.buildActivity(CreditV2Activity.class).setup().get();
        View tab = tab(home, FinanceScoreFragment.class, v -> "280分".equals(text(v, R.id.tv_score)));
        assertEquals("24次", text(tab, R.id.tv_weekly_pay_count));
        assertEquals("正常", text(tab, R.id.tv_monthly_salary_sts));
        assertEquals("无分期", text(tab, R.id.tv_instalments_sts));
        tab.findViewById(R.id.bt_salary).performClick();
        nextStarted(MySalaryRecordActivity.class);

        ActivityController<MySalaryRecordActivity> list = Robolectric.buildActivity(MySalaryRecordActivity.class).setup();
        Activity records = list.get();
        Wait.until(() -> rows(records) == 2);
        filter(records, 2);
        assertEquals("审核中收入", text(records, R.id.tv_type));
        Wait.until(() -> records.findViewById(R.id.v_null).getVisibility() == View.VISIBLE);

        records.findViewById(R.id.title_right).performClick();
        nextStarted(MySalaryAddActivity.class);
        Activity add = Robolectric.buildActivity(MySalaryAddActivity.class).setup().get();
        ((EditText) add.findViewById(R.id.et_ent)).setText("昆山华联电子");
        ((EditText) add.findViewById(R.id.et_amt)).setText("250");
        takePhoto(add, R.id.iv_pic);
        add.findViewById(R.id.bt_save).performClick();
        Wait.until(add::isFinishing);

        // back on the list (still "under review"): 250 yuan went up as 25000 fen
        list.pause().resume();
        Wait.until(() -> rows(records) == 1);
        View row = Views.row(records.findViewById(R.id.v_recycler), 0);
        assertEquals("¥ 250", text(row, R.id.tv_amt));
        assertEquals("审核", text(row, R.id.tv_sts));

        // an hour later the review has passed it: three valid records
        server.advance(3600);
        filter(records, 1);
        Wait.until(() -> rows(records) == 3);
    }
}
