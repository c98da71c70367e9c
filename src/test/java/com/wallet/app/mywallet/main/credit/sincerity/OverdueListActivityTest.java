package com.wallet.app.mywallet.main.credit.sincerity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.main.credit.CreditTestBase;
import com.wallet.app.mywallet.main.credit.CreditV2Activity;
import com.wallet.app.mywallet.utils.UrlConstants;
import com.wallet.app.mywallet.xxcar.XxCarMainWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testutil.Views;
import testutil.Wait;

/** Sincerity tab: the score from the overdue payments, the overdue list and its pay button. */
@RunWith(RobolectricTestRunner.class)
public class OverdueListActivityTest extends CreditTestBase {

    @Test
    public void overduePaymentsLowerSincerityAndPayOpensCarPage() {
        login("13900000002");
        FragmentActivity home = Robolectric.buildActivity(CreditV2Activity.class).setup().get();
        ((ViewPager) home.findViewById(R.id.view_pager)).setCurrentItem(2);
        View tab = tab(home, SincerityFragment.class, v -> "未守约".equals(text(v, R.id.tv_overdue_sts)));
        // 250 - 2 x 80 = 90: below 100
        assertEquals("较差", text(tab, R.id.tv_score));
        assertEquals("有2笔逾期未付款，付清后诚信分恢复", text(tab, R.id.tv_remark));
        tab.findViewById(R.id.tv_overdue_sts).performClick();
        Intent open = nextStarted(OverdueListActivity.class);

        Activity list = Robolectric.buildActivity(OverdueListActivity.class, open).setup().get();
        RecyclerView rv = list.findViewById(R.id.v_recycler);
        Wait.until(() -> rv.getAdapter().getItemCount() == 2);
        View first = Views.row(rv, 0);
        assertEquals("薪薪车月租", text(first, R.id.tv_title));
        assertEquals("逾期5天 ¥1,200.00", text(first, R.id.tv_pay_rate));
        first.findViewById(R.id.bt_pay).performClick();
        Intent pay = nextStarted(XxCarMainWebActivity.class);
        assertTrue(pay.getStringExtra("url").startsWith(UrlConstants.xxCarUrl + "?userID=" + user.id));
    }
}
