package app.handshake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.wallet.app.mywallet.entity.resmodle.RefreshTokenRes;
import com.wallet.app.mywallet.utils.UrlConstants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Base64;
import java.util.concurrent.atomic.AtomicReference;

import app.handshake2.WdAlsBean;
import callback.RefreshTokenCallback;
import callback.WdalsCallback;
import stubs.server.Store;
import stubs.server.StubServer;
import testutil.Wait;

@RunWith(RobolectricTestRunner.class)
public class WdalsHandshakeTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        UrlConstants.setHost(server.url());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void handshakeEndsWithTheTicketKeyTheServerDerived() {
        AtomicReference<WdAlsBean> result = new AtomicReference<>();
        AtomicReference<String> error = new AtomicReference<>();
        WdalsHandshake.startHandshake(RuntimeEnvironment.getApplication(), new WdalsCallback() {
            @Override
            public void onSuccess(WdAlsBean data) {
                result.set(data);
            }

            @Override
            public void onFailure(String e) {
                error.set(String.valueOf(e));
            }
        });
        Wait.until(() -> result.get() != null || error.get() != null);

        assertNull(error.get());
        Store.Session session = server.store.session(result.get().getSessionTicket());
        assertNotNull(session);
        assertEquals(Base64.getEncoder().encodeToString(session.ticketKey), result.get().getTicketKey());
        assertEquals(session.expire, result.get().getTicketExpire());
    }

    @Test
    public void refreshReplacesTheToken() {
        Store.Token old = server.store.issueToken(server.store.user("13800000001"));
        Refresh r = refresh(old.token);

        assertEquals("onSuccess", r.outcome);
        assertEquals(0, server.store.token(old.token).refreshUntil);
        assertEquals(old.user, server.store.token(r.res.getToken()).user);
        assertEquals(server.store.token(r.res.getToken()).expire, (long) r.res.getExpire());
    }

    @Test
    public void refreshOfAnUnknownOrStaleTokenIsRejected() {
        assertEquals("onTokenRejected", refresh("no-such-token").outcome);

        Store.Token old = server.store.issueToken(server.store.user("13800000002"));
        server.advance(server.tokenSeconds + server.refreshSeconds + 1);
        assertEquals("onTokenRejected", refresh(old.token).outcome);
    }

    @Test
    public void refreshWithoutServerFails() {
        server.stop();
        Refresh r = refresh("any");
        assertEquals("onFailure", r.outcome);
        assertTrue(r.res.getCode() != 0);
    }

    private static class Refresh {
        volatile String outcome;
        volatile RefreshTokenRes res;
    }

    private Refresh refresh(String token) {
        Refresh r = new Refresh();
        TokenRefresher.refreshTokenAsync(token, new RefreshTokenCallback() {
            @Override
            public void onSuccess(RefreshTokenRes res) {
                r.res = res;
                r.outcome = "onSuccess";
            }

            @Override
            public void onFailure(RefreshTokenRes res) {
                r.res = res;
                r.outcome = "onFailure";
            }

            @Override
            public void onTokenRejected() {
                r.outcome = "onTokenRejected";
            }
        });
        Wait.until(() -> r.outcome != null);
        return r;
    }
}
