package com.wallet.app.mywallet.xxcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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
import org.robolectric.shadows.ShadowToast;

import testutil.ServerTest;
import testutil.Session;

/** The driving-licence page (started by intent): its URL, dialling and the bridge's empty number. */
@RunWith(RobolectricTestRunner.class)
public class DrivingLicenceWebActivityTest extends ServerTest {

    @Test
    public void pageLoadsDialsOnlyWithADialerAndRefusesAnEmptyNumber() {
        Session.login(server, app, "13800000001");
        String url = UrlConstants.h5BaseUrl + "licence";
        Activity page = Robolectric.buildActivity(DrivingLicenceWebActivity.class,
                new Intent(app, DrivingLicenceWebActivity.class).putExtra("url", url)).setup().get();
        WebView web = (WebView) ((X5WebView) page.findViewById(R.id.web_view)).getView();
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(url + "?UserID="));

        // no dialer installed here: a toast instead of a start
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:4008008000");
        assertEquals("无法找到拨号应用", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());

        DrivingLicenceWebActivity.LicenceJsBridge bridge =
                (DrivingLicenceWebActivity.LicenceJsBridge) shadowOf(web).getJavascriptInterface("appModel");
        bridge.callPhone("");
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void hashRouteStaysAfterTheAddedQuery() {
        Session.login(server, app, "13800000001");
        String url = UrlConstants.h5BaseUrl + "licence#/step2";
        Activity page = Robolectric.buildActivity(DrivingLicenceWebActivity.class,
                new Intent(app, DrivingLicenceWebActivity.class).putExtra("url", url)).setup().get();
        WebView web = (WebView) ((X5WebView) page.findViewById(R.id.web_view)).getView();
        String loaded = shadowOf(web).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith(UrlConstants.h5BaseUrl + "licence?UserID=") && loaded.endsWith("#/step2"));

        // a listed internal host over plain HTTP gets no user ID or token
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://car.gamma-host.example/h5/");
        assertEquals("http://car.gamma-host.example/h5/", shadowOf(web).getLastLoadedUrl());
    }
}
