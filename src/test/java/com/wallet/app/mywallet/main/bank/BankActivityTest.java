package com.wallet.app.mywallet.main.bank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.camera.camera.CameraActivity;
import com.wallet.app.mywallet.utils.DataResourceCache;
import com.wallet.app.mywallet.utils.UrlConstants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import app.dialog.DeleteConfirmDialog;
import app.dialog.DeleteReasonDialog;
import app.dialog.TitleTipDialog;
import stubs.server.MoneyRoutes;
import stubs.server.Store;
import stubs.server.StubServer;
import testutil.Session;
import testutil.Wait;

/** Bank cards: the list, adding a card through the bank list, area picker and camera, deleting one. */
@RunWith(RobolectricTestRunner.class)
public class BankActivityTest {
    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        UrlConstants.setHost(server.url());
        app = RuntimeEnvironment.getApplication();
        DataResourceCache.getInstance().setBankList(null);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Intent next() {
        Intent[] next = new Intent[1];
        Wait.until(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Bank rows shown (the list also holds the add row and the pull-to-refresh header and footer). */
    private static int rows(Activity a) {
        return ((RecyclerView) a.findViewById(R.id.swipe_recycler_view)).getAdapter().getItemCount() - 3;
    }

    /** The laid-out row at an adapter position. */
    private static android.view.View row(RecyclerView rv, int position) {
        rv.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void addedCardShowsInTheList() throws Exception {
        Store.User user = Session.login(server, app, "13800000001");
        BankActivity bank = Robolectric.buildActivity(BankActivity.class).setup().get();
        Wait.until(() -> bank.findViewById(R.id.v_empty).getVisibility() == android.view.View.VISIBLE);
        row(bank.findViewById(R.id.swipe_recycler_view), 1).findViewById(R.id.bt_add).performClick();
        Intent addIntent = next();
        assertEquals(AddBankActivity.class.getName(), addIntent.getComponent().getClassName());

        AddBankActivity add = Robolectric.buildActivity(AddBankActivity.class, addIntent).setup().get();
        Wait.until(() -> add.findViewById(R.id.tv_tip).getVisibility() == android.view.View.VISIBLE);
        add.findViewById(R.id.bank_layout).performClick();
        Intent chooseIntent = next();
        ChooseBankActivity choose = Robolectric.buildActivity(ChooseBankActivity.class, chooseIntent).setup().get();
        Wait.until(() -> DataResourceCache.getInstance().getBankList().getRecordList() != null);
        ((EditText) choose.findViewById(R.id.search_edit)).setText("招商");
        Wait.until(() -> ((RecyclerView) choose.findViewById(R.id.recycler_view)).getAdapter().getItemCount() == 1);
        row(choose.findViewById(R.id.recycler_view), 0).findViewById(R.id.bank_layout).performClick();
        assertTrue(choose.isFinishing());
        shadowOf(add).receiveResult(chooseIntent, Activity.RESULT_OK, shadowOf(choose).getResultIntent());
        assertEquals("招商银行", ((TextView) add.findViewById(R.id.bank_name)).getText().toString());

        add.findViewById(R.id.area_layout).performClick();
        Wait.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("北京市北京市东城区", ((TextView) add.findViewById(R.id.bank_area)).getText().toString());

        add.findViewById(R.id.take_photo).performClick();
        Intent camera = next();
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
        File photo = File.createTempFile("card", ".jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        shadowOf(add).receiveResult(camera, 18, new Intent().putExtra("path", photo.getPath()));

        add.findViewById(R.id.confirm_add_btn).performClick();
        Wait.until(add::isFinishing);
        assertEquals(app.getString(R.string.upload_bank_success), ShadowToast.getTextOfLatestToast());
        assertEquals(1, user.bankCards.size());
        assertEquals("招商银行", user.bankCards.get(0).bankName);
        assertEquals(110101, user.bankCards.get(0).areaId);

        BankActivity again = Robolectric.buildActivity(BankActivity.class).setup().get();
        Wait.until(() -> rows(again) == 1);
        android.view.View card = row(again.findViewById(R.id.swipe_recycler_view), 1);
        assertEquals("招商银行", ((TextView) card.findViewById(R.id.bank_text)).getText().toString());
        assertEquals(app.getString(R.string.no_check), ((TextView) card.findViewById(R.id.bank_status)).getText().toString());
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
        assertEquals("中国银行（尾号1234）", ((TextView) row(list, 1).findViewById(R.id.bank_text)).getText().toString());

        row(list, 2).findViewById(R.id.bank_item_layout).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertEquals("审核中的银行卡不能删除哦～", ShadowToast.getTextOfLatestToast());

        row(list, 1).findViewById(R.id.bank_item_layout).performLongClick();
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
        row(bank.findViewById(R.id.swipe_recycler_view), 2).findViewById(R.id.bt_add).performClick();
        Wait.until(() -> ShadowDialog.getLatestDialog() instanceof TitleTipDialog);
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }
}
