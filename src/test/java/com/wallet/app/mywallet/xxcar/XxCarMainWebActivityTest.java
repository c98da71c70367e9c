package com.wallet.app.mywallet.xxcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;

import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.utils.UrlConstants;
import com.wallet.app.mywallet.web.X5WebActivity;
import com.wallet.app.mywallet.web.X5WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.Store;
import testutil.ServerTest;
import testutil.Session;

/** The car pages in the X5 view: the car URL, where its links go, and the appModel bridge. */
@RunWith(RobolectricTestRunner.class)
public class XxCarMainWebActivityTest extends ServerTest {

    /** The system WebView that the X5 view falls back to here (no X5 core). */
    private static WebView inner(Activity a) {
        return (WebView) ((X5WebView) a.findViewById(R.id.web_view)).getView();
    }

    private String started() {
        Intent next = nextStarted();
        return next.getComponent() == null ? next.getAction() + " " + next.getDataString() : next.getComponent().getClassName();
    }

    @Test
    public void carPageLoadsAndItsLinksGoToPayH5DialAndAlipay() {
        Store.User user = Session.login(server, app, "13800000001");
        Activity car = Robolectric.buildActivity(XxCarMainWebActivity.class).setup().get();
        WebView web = inner(car);
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(UrlConstants.xxCarUrl + "?UserID=" + user.id + "&Token="));
        WebViewClient client = shadowOf(web).getWebViewClient();

        client.onLoadResource(web, UrlConstants.payRentUrl + "?tradeId=5");
        Intent pay = nextStarted(XxCarPayWebActivity.class);
        assertEquals(1, pay.getIntExtra("backActionType", 0));
        client.onLoadResource(web, UrlConstants.h5BaseUrl + "car/list");
        assertEquals(X5WebActivity.class.getName(), started());

        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        assertTrue(client.shouldOverrideUrlLoading(web, "tel:4008008000"));
        assertEquals(Intent.ACTION_DIAL + " tel:4008008000", started());

        // no Alipay app: the install prompt, which opens Alipay's download page
        shadowOf(app).checkActivities(true);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(new ComponentName("browser", "browser.Main"));
        IntentFilter web2 = new IntentFilter(Intent.ACTION_VIEW);
        web2.addCategory(Intent.CATEGORY_DEFAULT);
        web2.addDataScheme("https");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(new ComponentName("browser", "browser.Main"), web2);
        client.shouldOverrideUrlLoading(web, "alipays://platformapi/startApp?appId=20000067");
        AlertDialog install = (AlertDialog) ShadowDialog.getLatestDialog();
        install.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(Intent.ACTION_VIEW + " https://d.alipay.com", started());

        // the record button opens the pay history page for this user
        car.findViewById(R.id.title_right).performClick();
        Intent record = shadowOf(app).getNextStartedActivity();
        assertEquals(UrlConstants.rentRecordUrl + "?userId=" + user.id, record.getStringExtra("url"));
    }

    @Test
    public void bridgeCopiesDialsAndAsksToSavePictures() throws Exception {
        Session.login(server, app, "13800000001");
        Activity car = Robolectric.buildActivity(XxCarMainWebActivity.class,
                new Intent(app, XxCarMainWebActivity.class).putExtra("url", UrlConstants.xxCarUrl + "?activeTab=1")).setup().get();
        assertTrue(shadowOf(inner(car)).getLastLoadedUrl().startsWith(UrlConstants.xxCarUrl + "?activeTab=1&UserID="));
        XxCarMainWebActivity.JsBridge bridge = (XxCarMainWebActivity.JsBridge) shadowOf(inner(car)).getJavascriptInterface("appModel");

        bridge.copyStrToClipBoard("XXC-2024-0007");
        ClipboardManager clip = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("XXC-2024-0007", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制到剪切板！", ShadowToast.getTextOfLatestToast());

        bridge.callPhone("4008008000");
        assertEquals(Intent.ACTION_DIAL + " tel:4008008000", started());

        // without storage permissions write is asked for first (request 1); read follows its answer
        bridge.goSavePic("https://files.example/car.png");
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(car).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(1, shadowOf(car).getLastRequestedPermission().requestCode);
    }
}
