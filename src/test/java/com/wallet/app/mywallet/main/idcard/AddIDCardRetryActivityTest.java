package com.wallet.app.mywallet.main.idcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.utils.DataResourceCache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubs.server.Store;
import testutil.ServerTest;
import testutil.Session;
import testutil.Wait;

/** The ID card: a refused card is replaced by a new photo; the Alipay result comes back by its link. */
@RunWith(RobolectricTestRunner.class)
public class AddIDCardRetryActivityTest extends ServerTest {

    @Before
    public void setUp() throws Exception {
        allowCamera();
    }

    @Test
    public void newPhotoIsUploadedAndTheCardGoesUnderReview() throws Exception {
        Store.User user = Session.login(server, app, "13800000003");
        AddIDCardRetryActivity screen = Robolectric.buildActivity(AddIDCardRetryActivity.class).setup().get();
        Wait.until(() -> DataResourceCache.getInstance().getCurrentJobInfo() != null);
        screen.findViewById(R.id.bt_add).performClick();
        answerCamera(screen);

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
