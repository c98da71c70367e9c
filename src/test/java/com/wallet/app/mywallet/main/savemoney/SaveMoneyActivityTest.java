package com.wallet.app.mywallet.main.savemoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.main.bank.AddBankActivity;
import com.wallet.app.mywallet.main.bank.BankActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.Store;
import testutil.ServerTest;
import testutil.Session;
import testutil.Wait;

/** Monthly saving (started by intent) kept on the server, its card, and the Q&A. */
@RunWith(RobolectricTestRunner.class)
public class SaveMoneyActivityTest extends ServerTest {

    private static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void openingAndStoppingAreKeptByTheServerAndTheMonthlyCardIsShown() {
        Store.User user = Session.login(server, app, "13800000001");
        Store.BankCard card = new Store.BankCard(1, "兴业银行", "bank/1.jpg", 320000, 320500, 320583);
        card.cardNum = "6222848000008888";
        card.cardUse = 2;
        user.bankCards.add(card);

        Activity a = Robolectric.buildActivity(SaveMoneyActivity.class).setup().get();
        a.findViewById(R.id.bt_open).performClick();
        Wait.until(() -> shown(a, R.id.v_sts_on_1));
        assertEquals("兴业银行 (**** 8888)", text(a, R.id.tv_card_no));
        a.findViewById(R.id.bt_card).performClick();
        Intent manage = nextStarted(BankActivity.class);
        assertEquals(1, manage.getIntExtra("type", 0));

        // a new visit reads the state back from the server
        Activity again = Robolectric.buildActivity(SaveMoneyActivity.class).setup().get();
        Wait.until(() -> shown(again, R.id.bt_stop) && !shown(again, R.id.v_sts_off));
        again.findViewById(R.id.bt_stop).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.no).performClick();
        Wait.until(() -> shown(again, R.id.v_sts_off));
        Activity third = Robolectric.buildActivity(SaveMoneyActivity.class).setup().get();
        Wait.until(() -> shown(third, R.id.bt_open));
        assertEquals(View.GONE, third.findViewById(R.id.bt_stop).getVisibility());
    }

    /** Without a monthly card, the card added while saving is on becomes it. */
    @Test
    public void withoutAMonthlyCardSavingAddsOneAndShowsIt() throws Exception {
        allowCamera();
        Session.login(server, app, "13800000002");
        Activity a = Robolectric.buildActivity(SaveMoneyActivity.class).setup().get();
        a.findViewById(R.id.bt_open).performClick();
        Wait.until(() -> shown(a, R.id.v_sts_on_0));
        a.findViewById(R.id.bt_add_card).performClick();
        AddBankActivity add = Robolectric.buildActivity(AddBankActivity.class, nextStarted(AddBankActivity.class)).setup().get();
        ((TextView) add.findViewById(R.id.bank_name)).setText("招商银行");   // as the bank list answers
        add.findViewById(R.id.area_layout).performClick();
        Wait.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        add.findViewById(R.id.take_photo).performClick();
        answerCamera(add);
        add.findViewById(R.id.confirm_add_btn).performClick();
        Wait.until(add::isFinishing);

        Activity again = Robolectric.buildActivity(SaveMoneyActivity.class).setup().get();
        Wait.until(() -> shown(again, R.id.v_sts_on_1));
        assertTrue(text(again, R.id.tv_card_no).startsWith("招商银行 "));   // its number is read at the audit
    }

    @Test
    public void qaOpensAnAnswerAndItsFollowUpCanAddACard() {
        Activity qa = Robolectric.buildActivity(SaveMoneyQaActivity.class).setup().get();
        RecyclerView list = qa.findViewById(R.id.recycler_view);
        assertEquals("银行卡审核没有通过怎么办？", text(list.getChildAt(2), R.id.tv_question));
        list.getChildAt(2).findViewById(R.id.v_content).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View row = list.getChildAt(2);
        row.findViewById(R.id.bt_option0).performClick();
        ViewGroup options = (ViewGroup) ((ViewGroup) row.findViewById(R.id.container)).getChildAt(0);
        View followUp = ((ViewGroup) options.findViewById(R.id.container)).getChildAt(0);
        assertEquals("请核对卡号和开户行后重新添加银行卡。", text(followUp, R.id.tv_question));
        followUp.findViewById(R.id.bt_option1).performClick();
        nextStarted(AddBankActivity.class);
    }
}
