package com.wallet.app.mywallet.main.bank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.utils.DataResourceCache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.dialog.DeleteConfirmDialog;
import app.dialog.DeleteReasonDialog;
import app.dialog.TitleTipDialog;
import stubs.server.MoneyRoutes;
import stubs.server.Store;
import testutil.ServerTest;
import testutil.Session;
import testutil.Views;
import testutil.Wait;

/** Bank cards: the list, adding a card through the bank list, area picker and camera, deleting one. */
@RunWith(RobolectricTestRunner.class)
public class BankActivityTest extends ServerTest {

    @Before
    public void setUp() throws Exception {
        allowCamera();
    }

    /** Bank rows shown (the list also holds the add row and the pull-to-refresh header and footer). */
    private static int rows(Activity a) {
        return ((RecyclerView) a.findViewById(R.id.swipe_recycler_view)).getAdapter().getItemCount() - 3;
    }

    @Test
    public void addedCardShowsInTheList() throws Exception {
        Store.User user = Session.login(server, app, "13800000001");
        BankActivity bank = Robolectric.buildActivity(BankActivity.class).setup().get();
        Wait.until(() -> bank.findViewById(R.id.v_empty).getVisibility() == View.VISIBLE);
        Views.row(bank.findViewById(R.id.swipe_recycler_view), 1).findViewById(R.id.bt_add).performClick();
        AddBankActivity add = Robolectric.buildActivity(AddBankActivity.class, nextStarted(AddBankActivity.class)).setup().get();
        Wait.until(() -> add.findViewById(R.id.tv_tip).getVisibility() == View.VISIBLE);
        add.findViewById(R.id.bank_layout).performClick();
        Intent chooseIntent = nextStarted();
        ChooseBankActivity choose = Robolectric.buildActivity(ChooseBankActivity.class, chooseIntent).setup().get();
        Wait.until(() -> DataResourceCache.getInstance().getBankList().getRecordList() != null);
        ((EditText) choose.findViewById(R.id.search_edit)).setText("招商");
        Wait.until(() -> ((RecyclerView) choose.findViewById(R.id.recycler_view)).getAdapter().getItemCount() == 1);
        Views.row(choose.findViewById(R.id.recycler_view), 0).findViewById(R.id.bank_layout).performClick();
        assertTrue(choose.isFinishing());
        shadowOf(add).receiveResult(chooseIntent, Activity.RESULT_OK, shadowOf(choose).getResultIntent());
        assertEquals("招商银行", text(add, R.id.bank_name));

        add.findViewById(R.id.area_layout).performClick();
        Wait.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("北京市北京市东城区", text(add, R.id.bank_area));

        add.findViewById(R.id.take_photo).performClick();
        answerCamera(add);

        add.findViewById(R.id.confirm_add_btn).performClick();
        Wait.until(add::isFinishing);
        assertEquals(app.getString(R.string.upload_bank_success), ShadowToast.getTextOfLatestToast());
        assertEquals(1, user.bankCards.size());
        assertEquals("招商银行", user.bankCards.get(0).bankName);
        assertEquals(110101, user.bankCards.get(0).areaId);

        BankActivity again = Robolectric.buildActivity(BankActivity.class).setup().get();
        Wait.until(() -> rows(again) == 1);
        View card = Views.row(again.findViewById(R.id.swipe_recycler_view), 1);
        assertEquals("招商银行", text(card, R.id.bank_text));
        assertEquals(app.getString(R.string.no_check), text(card, R.id.bank_status));
    }

    /** Add refuses each empty field with the screen's own message, in the order of the form. */
    @Test
    public void emptyFieldsAreRefused() {
        Session.login(server, app, "13800000001");
        AddBankActivity add = Robolectric.buildActivity(AddBankActivity.class).setup().get();
        add.findViewById(R.id.confirm_add_btn).performClick();
        assertEquals(app.getString(R.string.please_choose_open_bank), ShadowToast.getTextOfLatestToast());
        ((TextView) add.findViewById(R.id.bank_name)).setText("中国银行");
        add.findViewById(R.id.confirm_add_btn).performClick();
        assertEquals(app.getString(R.string.please_choose_open_area), ShadowToast.getTextOfLatestToast());
        ((TextView) add.findViewById(R.id.bank_area)).setText("北京市北京市东城区");
        add.findViewById(R.id.confirm_add_btn).performClick();
        assertEquals(app.getString(R.string.please_take_photo_bank), ShadowToast.getTextOfLatestToast());
    }

    /** Long press: a passed card is deleted with the chosen reason; one under review is kept. */
    @Test
    public void deleteSendsTheReasonAndSparesCardsUnderReview() {
        Store.User user = Session.login(server, app, "13800000001");
        Store.BankCard passed = new Store.BankCard(1, "中国银行", "zxx/BankCard/x.jpg", 110000, 110100, 110101);
        passed.auditSts = 2;
        passed.cardNum = "6217000010001234";
        user.bankCards.add(passed);
        user.bankCards.add(new Store.BankCard(2, "交通银行", "zxx/BankCard/y.jpg", 110000, 110100, 110101));
        BankActivity bank = Robolectric.buildActivity(BankActivity.class).setup().get();
        Wait.until(() -> rows(bank) == 2);
        RecyclerView list = bank.findViewById(R.id.swipe_recycler_view);
        assertEquals("中国银行（尾号1234）", text(Views.row(list, 1), R.id.bank_text));

        Views.row(list, 2).findViewById(R.id.bank_item_layout).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertEquals("审核中的银行卡不能删除哦～", ShadowToast.getTextOfLatestToast());

        Views.row(list, 1).findViewById(R.id.bank_item_layout).performLongClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm instanceof DeleteConfirmDialog);
        confirm.findViewById(R.id.yes).performClick();
        Dialog reason = ShadowDialog.getLatestDialog();
        assertTrue(reason instanceof DeleteReasonDialog);
        reason.findViewById(R.id.yes).performClick();
        Wait.until(() -> rows(bank) == 1);
        assertEquals(1, user.bankCards.size());
        assertEquals(2, user.bankCards.get(0).id);
        assertEquals(app.getString(R.string.delete_reson_0), MoneyRoutes.deleteReasons(server, user).get(0));
    }

    /** A worker whose bill is still being paid out cannot add a second card. */
    @Test
    public void billUnderWayBlocksAddingAnotherCard() {
        Store.User user = Session.login(server, app, "13800000002");
        user.bankCards.add(new Store.BankCard(1, "中国银行", "zxx/BankCard/x.jpg", 110000, 110100, 110101));
        BankActivity bank = Robolectric.buildActivity(BankActivity.class).setup().get();
        Wait.until(() -> rows(bank) == 1);
        Views.row(bank.findViewById(R.id.swipe_recycler_view), 2).findViewById(R.id.bt_add).performClick();
        Wait.until(() -> ShadowDialog.getLatestDialog() instanceof TitleTipDialog);
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }
}
