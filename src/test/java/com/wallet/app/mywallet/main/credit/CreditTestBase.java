package com.wallet.app.mywallet.main.credit;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.camera.camera.CameraActivity;
import com.wallet.app.mywallet.entity.resmodle.GetCreditOnOffResBean;
import com.wallet.app.mywallet.utils.DataResourceCache;
import com.wallet.app.mywallet.utils.UrlConstants;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import java.time.Duration;

import stubs.server.Store;
import stubs.server.StubServer;
import testutil.Session;
import testutil.Wait;

/**
 * The credit screens' tests: a stand-in server and a signed-in worker. Workers 13900000001 (690),
 * 13900000002 (two overdue payments) and 13900000003 (720) start from data.json's "credit" key.
 */
public abstract class CreditTestBase {
    protected StubServer server;
    protected Application app;
    protected Store.User user;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start();
        UrlConstants.setHost(server.url());
        app = RuntimeEnvironment.getApplication();
        DataResourceCache.getInstance().setIndex(0);
        DataResourceCache.getInstance().setCreditOnOff(new GetCreditOnOffResBean(1, 0));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Signs in the worker with an ID card bound (IsCerted 2). */
    protected Store.User login(String mobile) {
        user = Session.login(server, app, mobile);
        user.idCardNum = "320502199001011234";
        return user;
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static void waitText(Activity a, int id, String expected) {
        Wait.until(() -> expected.equals(text(a, id)));
    }

    /**
     * Takes a photo as the user would: taps the picture view, "拍照" in the picker, and answers the
     * camera screen (request 17) with a JPEG file (result 18, extra "path").
     */
    protected void takePhoto(Activity screen, int pictureView) throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        screen.findViewById(pictureView).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_take_photo).performClick();
        Intent camera = shadowOf(app).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
        File photo = File.createTempFile("photo", ".jpg", app.getCacheDir());
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(screen).receiveResult(camera, 18, new Intent().putExtra("path", photo.getAbsolutePath()));
    }

    /** The next activity the app starts, running delayed posts as time passes. */
    protected Intent nextStarted() {
        Intent[] next = new Intent[1];
        Wait.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            next[0] = shadowOf(app).getNextStartedActivity();
            return next[0] != null;
        });
        return next[0];
    }
}
