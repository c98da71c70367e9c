package com.wallet.app.mywallet.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.entity.eventbus.OffClockEventBean;
import com.wallet.app.mywallet.entity.reqmodle.GetZxxClockMonthDetailReqBean;
import com.wallet.app.mywallet.entity.reqmodle.ZxxOfflineClockBean;
import com.wallet.app.mywallet.entity.resmodle.GetZxxClockMonthDetailResBean;
import com.wallet.app.mywallet.main.sign.SignActivity;
import com.wallet.app.mywallet.main.sign.SignActivityTest;
import com.wallet.app.mywallet.utils.RecentItemsList;
import com.wallet.app.mywallet.utils.SerializedPrefsStore;
import com.wallet.app.mywallet.utils.UrlConstants;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.dialog.MessageImageDialog;
import app.util.DateUtil;
import app.wallet.api.WalletApi;
import testutil.ServerTest;
import testutil.Places;
import testutil.Session;
import testutil.Wait;

/** Offline clocks: a failed clock is kept, the splash's alarm starts the upload, Main is told. */
@RunWith(RobolectricTestRunner.class)
public class OutlineClockServiceTest extends ServerTest {
    private final Catcher catcher = new Catcher();

    public static class Catcher {
        final List<OffClockEventBean> events = new ArrayList<>();

        @Subscribe
        public void on(OffClockEventBean bean) {
            events.add(bean);
        }
    }

    @Before
    public void setUp() throws Exception {
        Places.at(app, 31.30, 120.60);
        EventBus.getDefault().register(catcher);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(catcher);
    }

    /** Starts the service as the splash's alarm does. */
    private OutlineClockService runAlarm() {
        OutlineClockService.setServiceAlarm(app, true);
        AlarmManager am = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        Intent service = shadowOf(shadowOf(am).peekNextScheduledAlarm().operation).getSavedIntent();
        assertEquals(OutlineClockService.class.getName(), service.getComponent().getClassName());
        return Robolectric.buildService(OutlineClockService.class, service).create().startCommand(0, 1).get();
    }

    @Test
    public void failedClockIsKeptThenUploadedAndMainIsTold() {
        Session.login(server, app, "13800000002");
        SignActivity sign = SignActivityTest.open(new Intent(app, SignActivity.class));
        UrlConstants.setHost("http://127.0.0.1:9/");   // no network
        View up = sign.findViewById(R.id.up_sign_btn);
        up.performClick();
        dialog(MessageImageDialog.class);
        assertEquals(1, SerializedPrefsStore.getOfflineClockList(app).size());
        // Only the first failure of a clock screen is kept.
        up.performClick();
        Wait.until(up::isClickable);
        assertEquals(1, SerializedPrefsStore.getOfflineClockList(app).size());

        UrlConstants.setHost(server.url());
        runAlarm();
        Wait.until(() -> SerializedPrefsStore.getOfflineClockList(app).size() == 0 && !catcher.events.isEmpty());
        GetZxxClockMonthDetailReqBean today = new GetZxxClockMonthDetailReqBean();
        today.setEndDt(DateUtil.today());
        today.setStartDt(DateUtil.today());
        GetZxxClockMonthDetailResBean[] records = new GetZxxClockMonthDetailResBean[1];
        WalletApi.getInstance().getZxxClockMonthDetail2(today, r -> records[0] = r, e -> { });
        Wait.until(() -> records[0] != null);
        assertEquals(1, records[0].getRecords().size());
        assertEquals(2, records[0].getRecords().get(0).getClockInType());   // offline
    }

    @Test
    public void refusedUploadKeepsTheLatestSixClocks() {
        Session.login(server, app, "13800000002");
        RecentItemsList<ZxxOfflineClockBean> list = new RecentItemsList<>();
        for (int i = 0; i < 7; i++) {
            ZxxOfflineClockBean clock = new ZxxOfflineClockBean();
            clock.setType(1);
            clock.setClockTime(DateUtil.formatDateTime(System.currentTimeMillis() - (8 + i) * 24 * 3600 * 1000L));
            clock.setWorkAddress("");
            clock.setDevice("d");
            list.add(clock);
        }
        SerializedPrefsStore.saveOfflineClockList(app, list);
        assertEquals(6, SerializedPrefsStore.getOfflineClockList(app).size());

        OutlineClockService service = runAlarm();   // older than a week: the server refuses them
        Wait.until(() -> shadowOf(service).isStoppedBySelf());
        assertEquals(6, SerializedPrefsStore.getOfflineClockList(app).size());
        assertTrue(catcher.events.isEmpty());
    }
}
