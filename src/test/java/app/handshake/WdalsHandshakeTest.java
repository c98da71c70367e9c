package app.handshake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.wallet.app.mywallet.entity.resmodle.RefreshTokenRes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Base64;

import app.handshake2.WdAlsBean;
import callback.RefreshTokenCallback;
import stubs.server.Store;
import testutil.ServerTest;
import testutil.Session;
import testutil.Wait;

@RunWith(RobolectricTestRunner.class)
public class WdalsHandshakeTest extends ServerTest {

    @Test
    public void handshakeEndsWithTheTicketKeyTheServerDerived() {
        WdAlsBean result = Session.handshake(app);
        Store.Session session = server.store.session(result.getSessionTicket());
        assertNotNull(session);
        assertEquals(Base64.getEncoder().encodeToString(session.ticketKey), result.getTicketKey());
        assertEquals(session.expire, result.getTicketExpire());
    }

    @Test
    public void refreshReplacesTheToken() {
        Store.Token old = server.store.issueToken(server.store.user("13800000001"));
        Refresh r = refresh(old.token);

        assertEquals("onSuccess", r.outcome);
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
