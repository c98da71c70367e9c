package testutil;

import static org.junit.Assert.assertNull;

import android.content.Context;

import com.wallet.app.mywallet.entity.resmodle.LoginResBean;
import com.wallet.app.mywallet.utils.DataResourceCache;
import com.wallet.app.mywallet.utils.SerializedPrefsStore;
import com.wallet.app.mywallet.wdals.utils.JsonUtils;
import com.wallet.app.mywallet.http.ZxxRetrofitHelper;

import app.handshake.WdalsHandshake;
import app.handshake2.WdAlsBean;
import app.util.PrefsUtil;
import callback.WdalsCallback;
import stubs.server.Store;
import stubs.server.StubServer;

/** A signed-in app, as the splash and the login screen leave it: a WDALS session and a stored login. */
public final class Session {
    private Session() {
    }

    /** The app's in-memory cache, as a new process has it (the JVM keeps it from one test to the next). */
    public static void freshProcess() {
        try {
            java.lang.reflect.Field instance = DataResourceCache.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the handshake as WelcomeActivity does: the result is saved under "aasInfo". */
    public static WdAlsBean handshake(Context app) {
        WdAlsBean[] result = new WdAlsBean[1];
        String[] error = new String[1];
        WdalsHandshake.startHandshake(app, new WdalsCallback() {
            @Override
            public void onSuccess(WdAlsBean data) {
                PrefsUtil.putString(app, ZxxRetrofitHelper.AAS_INFO, JsonUtils.toJson(data));
                result[0] = data;
            }

            @Override
            public void onFailure(String e) {
                error[0] = e;
            }
        });
        Wait.until(() -> result[0] != null || error[0] != null);
        assertNull(error[0]);
        return result[0];
    }

    /** Handshake, then the server's user for this mobile with a fresh token, stored as LoginActivity keeps it. */
    public static Store.User login(StubServer server, Context app, String mobile) {
        freshProcess();
        handshake(app);
        LoginResBean login = saveLogin(server, app, mobile);
        DataResourceCache.getInstance().setLoginInfo(login);
        return server.store.find(mobile);
    }

    /** A login that the app kept from an earlier run (privacy terms agreed): a fresh token for this mobile. */
    public static LoginResBean saveLogin(StubServer server, Context app, String mobile) {
        Store.Token token = server.store.issueToken(server.store.user(mobile));
        LoginResBean login = new LoginResBean();
        login.setUserID(token.user.id);
        login.setUserName(mobile);
        login.setMobile(mobile);
        login.setToken(token.token);
        login.setTokenExpireTimeStamp((int) token.expire);
        SerializedPrefsStore.saveLoginRes(app, login);
        SerializedPrefsStore.saveUserPrivacyPolicySts(app, true);
        return login;
    }
}
