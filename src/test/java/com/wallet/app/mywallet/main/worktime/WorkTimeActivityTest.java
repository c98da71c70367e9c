package com.wallet.app.mywallet.main.worktime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.wallet.app.mywallet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import testutil.ServerTest;
import testutil.Session;
import testutil.Views;
import testutil.Wait;

/** Work hours: list, add a day's hours, delete. */
@RunWith(RobolectricTestRunner.class)
public class WorkTimeActivityTest extends ServerTest {

    private AddWorkTimeActivity openAdd(WorkTimeActivity list) {
        shadowOf(app).clearNextStartedActivities();
        list.findViewById(R.id.record_attendance_button).performClick();
        return Robolectric.buildActivity(AddWorkTimeActivity.class, nextStarted()).setup().get();
    }

    @Test
    public void addListAndDeleteHoursFromMain() {
        Session.login(server, app, "13800000001");
        openMain().findViewById(R.id.time_layout).performClick();
        ActivityController<WorkTimeActivity> c = Robolectric.buildActivity(WorkTimeActivity.class, nextStarted()).setup();
        WorkTimeActivity list = c.get();
        Wait.until(() -> list.findViewById(R.id.default_layout).getVisibility() == View.VISIBLE);

        AddWorkTimeActivity add = openAdd(list);
        ((EditText) add.findViewById(R.id.work_hour_editText)).setText("7.5");
        add.findViewById(R.id.confirm_btn).performClick();
        Wait.until(add::isFinishing);

        c.pause().resume();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        Wait.until(() -> text(list, R.id.total_work_time_textView).equals("7.5小时"));
        assertEquals("150.00元", text(list, R.id.total_income_assess_textView));   // 20.00元 an hour
        View row = Views.row(rows, 0);
        Calendar now = Calendar.getInstance();
        assertEquals((now.get(Calendar.MONTH) + 1) + "月-" + now.get(Calendar.DATE) + "日", text(row, R.id.date_textView));

        row.findViewById(R.id.delete_imageView).performClick();
        Wait.until(() -> list.findViewById(R.id.default_layout).getVisibility() == View.VISIBLE);
        assertEquals("0小时", text(list, R.id.total_work_time_textView));
        c.pause().stop().destroy();
    }

    @Test
    public void hundredthsOfAnHourAreSentAndShownAsTyped() {
        Session.login(server, app, "13800000003");
        ActivityController<WorkTimeActivity> c = Robolectric.buildActivity(WorkTimeActivity.class).setup();
        WorkTimeActivity list = c.get();
        AddWorkTimeActivity add = openAdd(list);
        ((EditText) add.findViewById(R.id.work_hour_editText)).setText("2.35");
        add.findViewById(R.id.confirm_btn).performClick();
        Wait.until(add::isFinishing);

        c.pause().resume();
        Wait.until(() -> text(list, R.id.total_work_time_textView).equals("2.35小时"));
        assertEquals("2.35小时", text(Views.row(list.findViewById(R.id.recycler_view), 0), R.id.work_hour_textView));
        c.pause().stop().destroy();
    }

    @Test
    public void moreThan24HoursANonNumberAndDaysAfterTodayAreRefused() {
        Session.login(server, app, "13800000002");
        ActivityController<WorkTimeActivity> c = Robolectric.buildActivity(WorkTimeActivity.class).setup();
        WorkTimeActivity list = c.get();
        AddWorkTimeActivity add = openAdd(list);
        ((EditText) add.findViewById(R.id.work_hour_editText)).setText(".");
        add.findViewById(R.id.confirm_btn).performClick();
        assertEquals("请填写工时", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.work_hour_editText)).setText("24.5");
        add.findViewById(R.id.confirm_btn).performClick();
        assertEquals("最大输入24", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());

        add.findViewById(R.id.calendar_entry_layout).performClick();
        MaterialCalendarView calendar = add.findViewById(R.id.pickCalendarView);
        assertEquals(View.VISIBLE, add.findViewById(R.id.pickCalendarLayout).getVisibility());
        Calendar next = Calendar.getInstance();
        next.add(Calendar.MONTH, 1);
        Views.withText(calendar, "›").performClick();
        String year = text(add, R.id.year_textView);
        Views.withText(calendar, "15").performClick();
        assertEquals("记录日期不能超过今天", ShadowToast.getTextOfLatestToast());
        assertEquals(year, text(add, R.id.year_textView));
        assertTrue(calendar.isShown());
        c.pause().stop().destroy();
    }
}
