package com.wallet.app.mywallet.main.returnfee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.entity.resmodle.GetRetrunFeeListResBean;
import com.wallet.app.mywallet.main.bank.AddBankActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.ZoneId;

import app.calendar.model.ReturnFeeDateBean;
import app.dialog.CallDialog;
import app.dialog.UploadPromptDialog;
import app.util.DateUtil;
import stubs.server.Store;
import testutil.ServerTest;
import testutil.Session;
import testutil.Wait;

/** A fee day's stages, the application, the bind-card prompt and the hotline; then the refusals. */
@RunWith(RobolectricTestRunner.class)
public class ReturnFeeActivityTest extends ServerTest {

    /** The screen as the calendar or the day tree opens it: the day's date and its stages. */
    private Activity open(int daysAgo, int nameListId, int feeId) {
        ReturnFeeDateBean bean = new ReturnFeeDateBean();
        String day = LocalDate.now(ZoneId.of("Asia/Shanghai")).minusDays(daysAgo).toString();
        bean.setDate(DateUtil.parseDateWithPattern(day, "yyyy-MM-dd"));
        bean.getRecords().add(new GetRetrunFeeListResBean.RecordsBean(nameListId, feeId));
        Activity a = Robolectric.buildActivity(ReturnFeeActivity.class,
                new Intent(app, ReturnFeeActivity.class).putExtra("bean", bean)).setup().get();
        Wait.until(() -> ((RecyclerView) a.findViewById(R.id.recycler_view)).getChildCount() == 2);
        return a;
    }

    private static TextView applyButton(Activity a) {
        return ((RecyclerView) a.findViewById(R.id.recycler_view)).getChildAt(0).findViewById(R.id.bt_apply);
    }

    @Test
    public void applyAsksForABankCardFirstThenGoesToReviewAndHotlineDials() {
        Store.User user = Session.login(server, app, "13800000001");
        Activity a = open(10, 3101, 7102);
        View row = ((RecyclerView) a.findViewById(R.id.recycler_view)).getChildAt(0);
        assertEquals("500", text(row, R.id.tv_return_fee));
        assertEquals("点击申请领取", applyButton(a).getText().toString());

        applyButton(a).performClick();
        Wait.until(() -> ShadowDialog.getLatestDialog() instanceof UploadPromptDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        nextStarted(AddBankActivity.class);

        user.bankCards.add(new Store.BankCard(1, "兴业银行", "bank/1.jpg", 320000, 320500, 320583));
        applyButton(a).performClick();
        Wait.until(() -> "审核中".equals(applyButton(a).getText().toString()));
        assertEquals("返费申请已提交", ShadowToast.getTextOfLatestToast());
        assertFalse(applyButton(a).isEnabled());

        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        ((RecyclerView) a.findViewById(R.id.recycler_view)).getChildAt(1).findViewById(R.id.tel_layout).performClick();
        dialog(CallDialog.class).findViewById(R.id.bt_call).performClick();
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4001234567", dial.getDataString());
    }

    @Test
    public void applyIsRefusedBeforeItsDayAndForAStageDueAfterLeaving() {
        Store.User user = Session.login(server, app, "13800000001");
        user.bankCards.add(new Store.BankCard(1, "兴业银行", "bank/1.jpg", 320000, 320500, 320583));
        // due in 20 days: the screen refuses by the server's time, nothing is sent
        Activity early = open(-20, 3101, 7103);
        assertTrue(applyButton(early).getText().toString().endsWith("可申请（必须在职）"));
        applyButton(early).performClick();
        assertEquals("还未到返费领取日期哦~", ShadowToast.getTextOfLatestToast());

        // left 5 days ago: the stage due 2 days ago is refused by the server, the one due 10 days ago is taken
        Store.User left = Session.login(server, app, "13800000002");
        left.bankCards.add(new Store.BankCard(2, "中国银行", "bank/2.jpg", 320000, 320500, 320583));
        Activity late = open(2, 3201, 7202);
        applyButton(late).performClick();
        Wait.until(() -> "返费申请失败，请检查网络后重试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("点击申请领取", applyButton(open(2, 3201, 7202)).getText().toString());

        Activity due = open(10, 3201, 7201);
        applyButton(due).performClick();
        Wait.until(() -> "审核中".equals(applyButton(due).getText().toString()));
    }
}
