package com.wallet.app.mywallet.main.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.entity.reqmodle.GetURCObtainQuestionReq;
import com.wallet.app.mywallet.entity.resmodle.GetURCObtainQuestionRsp;
import com.wallet.app.mywallet.entity.resmodle.GetUserCreditRseBean;
import com.wallet.app.mywallet.main.credit.CreditActivity;
import com.wallet.app.mywallet.utils.SerializedPrefsStore;
import com.wallet.app.mywallet.web.WebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import app.dialog.ClockAdDialog;
import app.dialog.ContentActionDialog;
import app.dialog.GoldRewardDialog;
import app.dialog.MessageImageDialog;
import app.wallet.api.WalletApi;
import stubs.server.Store;
import testutil.ServerTest;
import testutil.Places;
import testutil.Session;
import testutil.Wait;

/** Clock in and out, the weekly-pay offer after a clock-out, the URC questionnaire result, the clock ad. */
@RunWith(RobolectricTestRunner.class)
public class SignActivityTest extends ServerTest {

    @Before
    public void setUp() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        Places.at(app, 31.30, 120.60);
    }

    /** A clock screen that has its server time (its position came at once from the last fix). */
    public static SignActivity open(Intent intent) {
        SignActivity sign = Robolectric.buildActivity(SignActivity.class, intent).setup().get();
        Wait.until(() -> !((TextView) sign.findViewById(R.id.date_text)).getText().toString().isEmpty());
        return sign;
    }

    @Test
    public void clockInFromMainThenClockOutShowsSuccessThenReward() {
        Session.login(server, app, "13800000001");
        openMain().findViewById(R.id.sign_btn).performClick();
        SignActivity sign = open(nextStarted(SignActivity.class));
        sign.findViewById(R.id.up_sign_btn).performClick();
        MessageImageDialog ok = dialog(MessageImageDialog.class);
        assertEquals(app.getString(R.string.sign_success), text(ok, R.id.message));
        ok.findViewById(R.id.yes).performClick();
        assertTrue(sign.isFinishing());

        server.advance(9 * 3600 + 60);
        Session.handshake(app);   // nine hours on, the session ticket has expired: the app shakes hands anew
        SignActivity again = open(new Intent(app, SignActivity.class));
        again.findViewById(R.id.down_sign_btn).performClick();
        GoldRewardDialog reward = dialog(GoldRewardDialog.class);
        assertTrue(text(reward, R.id.message).startsWith("下班打卡成功，今日出勤9小时"));
    }

    @Test
    public void clockOutOffersWeeklyPayPrivilegeAndOpensCreditPage() {
        Store.User user = Session.login(server, app, "13900000003");
        user.idCardNum = "320102199001011234";
        SerializedPrefsStore.saveUserCreditInfo(app, new Gson().fromJson("{\"Score\":760,\"IsSubsidy\":1}", GetUserCreditRseBean.class));

        SignActivity sign = open(new Intent(app, SignActivity.class));
        sign.findViewById(R.id.down_sign_btn).performClick();
        ContentActionDialog offer = dialog(ContentActionDialog.class);
        shadowOf(app).clearNextStartedActivities();
        offer.findViewById(R.id.yes).performClick();
        Intent credit = nextStarted(CreditActivity.class);
        assertEquals("clock", credit.getStringExtra("from"));
        assertTrue(sign.isFinishing());
    }

    @Test
    public void decliningTheOfferLeavesTheClockButtonsUsable() {
        Store.User user = Session.login(server, app, "13900000003");
        user.idCardNum = "320102199001011234";
        SerializedPrefsStore.saveUserCreditInfo(app, new Gson().fromJson("{\"Score\":760,\"IsSubsidy\":1}", GetUserCreditRseBean.class));

        SignActivity sign = open(new Intent(app, SignActivity.class));
        sign.findViewById(R.id.down_sign_btn).performClick();
        dialog(ContentActionDialog.class).findViewById(R.id.no).performClick();
        assertFalse(sign.isFinishing());
        assertTrue(sign.findViewById(R.id.up_sign_btn).isClickable() && sign.findViewById(R.id.down_sign_btn).isClickable());
    }

    @Test
    public void questionnaireAfterClockOutReportsItsResult() {
        Store.User user = Session.login(server, app, "13800000002");
        SignActivity sign = open(new Intent(app, SignActivity.class));
        sign.findViewById(R.id.down_sign_btn).performClick();
        Wait.until(() -> ShadowDialog.getLatestDialog() instanceof MessageImageDialog
                && "跳转".equals(text(ShadowDialog.getLatestDialog(), R.id.message)));
        shadowOf(app).clearNextStartedActivities();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        Intent web = nextStarted(WebActivity.class);
        assertTrue(web.getStringExtra("url").startsWith(server.url() + "app/urc/question/" + user.id));

        shadowOf(sign).receiveResult(web, 10086, null);
        // Completed (Sts 2): the server offers the questionnaire no more.
        Wait.until(() -> urcUrl(user.id).isEmpty());
    }

    @Test
    public void resumeShowsTheClockAdWithItsPicture() {
        Session.login(server, app, "13800000002");
        open(new Intent(app, SignActivity.class));
        ClockAdDialog ad = dialog(ClockAdDialog.class);
        Wait.until(() -> ((ImageView) ad.findViewById(R.id.img)).getDrawable() != null);
    }

    private static String urcUrl(int userId) {
        GetURCObtainQuestionRsp[] answer = new GetURCObtainQuestionRsp[1];
        WalletApi.getInstance().getURCObtainQuestion2(new GetURCObtainQuestionReq(userId), r -> answer[0] = r, e -> { });
        Wait.until(() -> answer[0] != null);
        return answer[0].getUrl();
    }
}
