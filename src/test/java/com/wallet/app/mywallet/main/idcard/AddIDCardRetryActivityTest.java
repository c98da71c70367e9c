package com.wallet.app.mywallet.main.idcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.camera.camera.CameraActivity;
import com.wallet.app.mywallet.utils.DataResourceCache;
import com.wallet.app.mywallet.utils.UrlConstants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import stubs.server.Store;
import stubs.server.StubServer;
import testutil.Session;
import testutil.Wait;

/** The ID card: a refused card is replaced by a new photo; the Alipay result comes back by its link. */
@RunWith(RobolectricTestRunner.class)
public class AddIDCardRetryActivityTest {
    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        UrlConstants.setHost(server.url());
        app = RuntimeEnvironment.getApplication();
        DataResourceCache.getInstance().setCurrentJobInfo(null);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void newPhotoIsUploadedAndTheCardGoesUnderReview() throws Exception {
        Store.User user = Session.login(server, app, "13800000003");
        AddIDCardRetryActivity screen = Robolectric.buildActivity(AddIDCardRetryActivity.class).setup().get();
        Wait.until(() -> DataResourceCache.getInstance().getCurrentJobInfo() != null);
        screen.findViewById(R.id.bt_add).performClick();
        Intent camera = shadowOf(app).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
        File photo = File.createTempFile("idcard", ".jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 7, 7, (byte) 0xFF, (byte) 0xD9});
        shadowOf(screen).receiveResult(camera, 0x12, new Intent().putExtra("path", photo.getPath()));

        screen.findViewById(R.id.bt_submit).performClick();
        Wait.until(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, user.idCardSts);
        assertTrue(user.idCardUrl.startsWith("zxx/IDCard/" + user.id + "/"));
        Wait.until(() -> DataResourceCache.getInstance().getCurrentJobInfo().getIdCardSts() == 1);
    }

    @Test
    public void emptySubmitIsRefusedAndAlipayResultIsShown() {
        Session.login(server, app, "13800000003");
        ActivityController<AddIDCardRetryActivity> c = Robolectric.buildActivity(AddIDCardRetryActivity.class).setup();
        c.get().findViewById(R.id.bt_submit).performClick();
        assertEquals("请上传新的身份证图片", ShadowToast.getTextOfLatestToast());
        c.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("alipaysZXX://result?verifyResult=SUCCESS")));
        assertEquals("认证成功", ShadowToast.getTextOfLatestToast());
        c.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("alipaysZXX://result?verifyResult=FAIL&msg=%E5%A7%93%E5%90%8D%E4%B8%8D%E7%AC%A6")));
        assertEquals("姓名不符", ShadowToast.getTextOfLatestToast());
    }
}
