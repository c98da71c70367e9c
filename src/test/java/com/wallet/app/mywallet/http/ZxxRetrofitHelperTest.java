package com.wallet.app.mywallet.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.wallet.app.mywallet.login.LoginActivity;
import com.wallet.app.mywallet.utils.DataResourceCache;
import com.wallet.app.mywallet.utils.SerializedPrefsStore;
import com.wallet.app.mywallet.wdals.utils.JsonUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Base64;

import app.handshake2.WdAlsBean;
import app.util.PrefsUtil;
import app.wallet.api.WalletApi;
import stubs.server.Store;
import stubs.server.StubServer;
import testutil.ServerTest;
import testutil.Session;
import testutil.Wait;

/**
 * The request layer hands on the session ticket and the token; the stand-in server checks them
 * and RxUtils acts on its codes.
 */
@RunWith(RobolectricTestRunner.class)
public class ZxxRetrofitHelperTest extends ServerTest {
    private static final String PATH = "ZXX_SystemCfg/GetLaborMobile";

    @Before
    public void setUp() throws Exception {
        DataResourceCache.getInstance().setLoginInfo(null);
    }

    @Test
    public void serverTimeNeedsNoTicket() {
        Result<Long> r = new Result<>();
        WalletApi.getInstance().getServerTime(bean -> {
            r.value = bean.getTimeTimeStamp();
            r.done = true;
        }, e -> {
            r.error = e;
            r.done = true;
        });
        r.await();
        assertNull(r.error);
        assertEquals(server.now(), (long) r.value, 5);
    }

    @Test
    public void expiredTicketIs990009AndTheClientShakesHandsAgain() {
        server.route(PATH, StubServer.Access.TICKET, call -> new JsonObject());
        WdAlsBean first = Session.handshake(app);
        server.advance(server.ticketSeconds + 1);

        Result<Object> r = call();
        assertEquals("990009", r.error.getMessage());
        // RxUtils has started a new handshake, which saves the new ticket under "aasInfo"
        Wait.until(() -> !first.getSessionTicket().equals(aasInfo().getSessionTicket()));
        WdAlsBean second = aasInfo();
        Store.Session session = server.store.session(second.getSessionTicket());
        assertEquals(Base64.getEncoder().encodeToString(session.ticketKey), second.getTicketKey());

        Result<Object> again = call();
        assertNull(again.error);
        assertNotNull(again.value);
    }

    @Test
    public void expiredTokenIs990008AndIsRefreshed() {
        server.route(PATH, StubServer.Access.TOKEN, call -> {
            JsonObject data = new JsonObject();
            data.addProperty("user", call.user.mobile);
            return data;
        });
        server.tokenSeconds = 60;
        Session.login(server, app, "13800000003");
        String old = DataResourceCache.getInstance().getLoginInfo(app).getToken();
        server.advance(61);

        Result<Object> r = call();
        assertEquals("990008", r.error.getMessage());
        // RxUtils saves the new token to prefs, then to the cache: wait for the cache
        Wait.until(() -> !old.equals(DataResourceCache.getInstance().getLoginInfo(app).getToken()));
        String fresh = DataResourceCache.getInstance().getLoginInfo(app).getToken();
        assertEquals(fresh, SerializedPrefsStore.getLoginRes(app).getToken());
        assertEquals(server.store.token(fresh).expire, SerializedPrefsStore.getLoginRes(app).getTokenExpireTimeStamp());

        Result<Object> again = call();
        assertNull(again.error);
    }

    @Test
    public void callWithoutTokenIs990002AndOpensLogin() {
        server.route(PATH, StubServer.Access.TOKEN, call -> new JsonObject());
        Session.handshake(app);

        Result<Object> r = call();
        assertEquals("990002", r.error.getMessage());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void refusedRefreshOpensLogin() {
        server.route(PATH, StubServer.Access.TOKEN, call -> new JsonObject());
        Session.login(server, app, "13800000004");
        server.advance(server.tokenSeconds + server.refreshSeconds + 1);
        Session.handshake(app);

        Result<Object> r = call();
        assertEquals("990008", r.error.getMessage());
        // the refresh runs on its own thread; the server refuses it (990002) and RxUtils opens login
        Wait.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    // ---- helpers

    private static class Result<T> {
        volatile T value;
        volatile Throwable error;
        volatile boolean done;

        void await() {
            Wait.until(() -> done);
        }
    }

    private Result<Object> call() {
        Result<Object> r = new Result<>();
        WalletApi.getInstance().getLaborMobile2(new Object(), v -> {
            r.value = v;
            r.done = true;
        }, e -> {
            r.error = e;
            r.done = true;
        });
        r.await();
        return r;
    }

    private WdAlsBean aasInfo() {
        return JsonUtils.parseJson(PrefsUtil.getString(app, ZxxRetrofitHelper.AAS_INFO, null), WdAlsBean.class);
    }
}
