package testutil;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.wallet.app.mywallet.camera.camera.CameraActivity;
import com.wallet.app.mywallet.main.MainActivity;
import com.wallet.app.mywallet.utils.DataResourceCache;
import com.wallet.app.mywallet.utils.UrlConstants;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import app.util.AppInfo;
import stubs.server.StubServer;

/** A test against its own stand-in server, the app pointed at it; the steps the screens' tests share. */
public abstract class ServerTest {
    protected StubServer server;
    protected Application app;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start();
        UrlConstants.setHost(server.url());
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The next activity the app starts, running delayed posts as time passes. */
    protected Intent nextStarted() {
        Intent[] next = new Intent[1];
        Wait.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return (next[0] = shadowOf(app).getNextStartedActivity()) != null;
        });
        return next[0];
    }

    /** The next activity the app starts, which must be this screen. */
    protected Intent nextStarted(Class<? extends Activity> screen) {
        Intent next = nextStarted();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Main as the login opens it, once it shows the server's current job; what it started by itself is dropped. */
    protected ActivityController<MainActivity> startMain() {
        AppInfo.init(app);   // as the splash's version check leaves it (Main's message request reads it)
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra("come_type", 0)).setup();
        Wait.until(() -> DataResourceCache.getInstance().getCurrentJobInfo() != null);
        shadowOf(app).clearNextStartedActivities();
        return main;
    }

    protected MainActivity openMain() {
        return startMain().get();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static String text(Dialog d, int id) {
        return text(d.getWindow().getDecorView(), id);
    }

    protected static void waitText(Activity a, int id, String expected) {
        Wait.until(() -> expected.equals(text(a, id)));
    }

    /** The last shown dialog of this class that is still showing (a later one may sit on top), once there is one. */
    protected static <T extends Dialog> T dialog(Class<T> cls) {
        Object[] found = new Object[1];
        Wait.until(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (cls.isInstance(d) && d.isShowing()) {
                    found[0] = d;
                }
            }
            return found[0] != null;
        });
        return cls.cast(found[0]);
    }

    /** The device has a camera and the app may use it. */
    protected void allowCamera() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
    }

    /** Answers the camera screen that the app opened (its result code) with a JPEG file under extra "path". */
    protected void answerCamera(Activity screen) throws IOException {
        Intent camera = nextStarted(CameraActivity.class);
        File photo = File.createTempFile("photo", ".jpg", app.getCacheDir());
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(screen).receiveResult(camera, CameraActivity.RESULT_CODE, new Intent().putExtra("path", photo.getAbsolutePath()));
    }
}
