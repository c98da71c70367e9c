package com.wallet.app.mywallet.xxcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.utils.UrlConstants;
import com.wallet.app.mywallet.web.X5WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.Store;
import testutil.ServerTest;
import testutil.Session;

/** The first-rent page (started by intent) and its pay-record button. */
@RunWith(RobolectricTestRunner.class)
public class CarWebActivityTest extends ServerTest {

    @Test
    public void firstRentPageLoadsSignedAndRecordButtonLoadsThePayRecords() {
        Store.User user = Session.login(server, app, "13800000001");
        Activity page = Robolectric.buildActivity(CarWebActivity.class).setup().get();
        WebView web = (WebView) ((X5WebView) page.findViewById(R.id.web_view)).getView();
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(UrlConstants.firstRentUrl + "?UserID=" + user.id));
        page.findViewById(R.id.title_right).performClick();
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(UrlConstants.rentRecordUrl + "?UserID=" + user.id));

        // the Alipay scheme is handed on to the Alipay app
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "alipays://platformapi/startApp"));
        Intent alipay = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, alipay.getAction());
        assertEquals("alipays://platformapi/startApp", alipay.getDataString());
    }
}
