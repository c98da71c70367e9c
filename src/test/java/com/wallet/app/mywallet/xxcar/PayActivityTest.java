package com.wallet.app.mywallet.xxcar;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.EditText;

import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.utils.UrlConstants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

import stubs.server.StubServer;
import testutil.Session;

@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {
    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        server.verbose = true;
        UrlConstants.setHost(server.url());
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void probe() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        java.net.ProxySelector def = java.net.ProxySelector.getDefault();
        java.net.ProxySelector.setDefault(new java.net.ProxySelector() {
            public java.util.List<java.net.Proxy> select(java.net.URI uri) { System.out.println("NET-SELECT " + uri); return def.select(uri); }
            public void connectFailed(java.net.URI uri, java.net.SocketAddress sa, java.io.IOException ioe) { System.out.println("NET-FAIL " + uri + " " + ioe); }
        });
        Session.login(server, app, "13800000001");
        PayActivity pay = Robolectric.buildActivity(PayActivity.class).setup().get();
        ((EditText) pay.findViewById(R.id.et_amt)).setText("12.34");
        pay.findViewById(R.id.bt_pay).performClick();
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
            if (ShadowToast.getTextOfLatestToast() != null || pay.findViewById(R.id.view_complete).getVisibility() == 0) break;
        }
        System.out.println("TOAST=" + ShadowToast.getTextOfLatestToast() + " complete=" + pay.findViewById(R.id.view_complete).getVisibility());
        System.out.println("NEXT=" + shadowOf(app).getNextStartedActivity());
        for (Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
            StringBuilder b = new StringBuilder();
            for (StackTraceElement el : e.getValue()) b.append("\n    ").append(el);
            if (b.toString().contains("alipay")) System.out.println("THREAD " + e.getKey().getName() + b);
        }
    }
}
