package com.wallet.app.mywallet.main.credit.additional;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.main.credit.CreditTestBase;
import com.wallet.app.mywallet.main.credit.CreditV2Activity;
import com.wallet.app.mywallet.service.ApplyAlbumRemitService;
import com.wallet.app.mywallet.utils.DataResourceCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import testutil.Views;
import testutil.Wait;

/** Additional tab: authorisations (web and album), certificates, questionnaire. */
@RunWith(RobolectricTestRunner.class)
public class AdditionalScoreFragmentTest extends CreditTestBase {

    /** The credit home with its on/off loaded, switched to the additional tab. */
    private View additionalTab() {
        FragmentActivity home = Robolectric.buildActivity(CreditV2Activity.class).setup().get();
        ((ViewPager) home.findViewById(R.id.view_pager)).setCurrentItem(3);
        return tab(home, AdditionalScoreFragment.class, tab -> text(tab, R.id.tv_score).endsWith("分")
                && DataResourceCache.getInstance().getCreditOnOff().getIsValidJingdong() == 2);
    }

    @Test
    public void webSourceIsAuthorisedThroughItsPageAndAlbumFailureResets() throws Exception {
        login("13900000002");
        View tab = additionalTab();
        assertEquals("待完善", text(tab, R.id.bt_apply_sts));
        tab.findViewById(R.id.bt_apply_sts).performClick();
        nextStarted(ApplyActivity.class);
        Activity apply = Robolectric.buildActivity(ApplyActivity.class).setup().get();
        // the layout's buttons read 立即授权 until the remit info answers
        waitText(apply, R.id.bt_apply_jd, "敬请期待");
        assertEquals("立即授权", text(apply, R.id.bt_apply_zhima));

        apply.findViewById(R.id.bt_apply_zhima).performClick();
        Intent open = nextStarted();
        Activity web = Robolectric.buildActivity(ApplyWebActivity.class, open).setup().get();
        WebView page = web.findViewById(R.id.web_view);
        String url = shadowOf(page).getLastLoadedUrl();
        assertTrue(url, url.startsWith(server.url() + "h5/authorize/zm_score?"));
        // the page: its "同意授权" button calls callJsAlert(token, true) on the bridge
        String html;
        try (InputStream in = new URL(url).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Matcher m = Pattern.compile("callJsAlert\\('([0-9a-f]+)', true\\)").matcher(html);
        assertTrue(html, m.find());
        shadowOf(page).getWebViewClient().onPageStarted(page, url, null);
        Object bridge = shadowOf(page).getJavascriptInterface("appModel");
        Method call = bridge.getClass().getMethod("callJsAlert", String.class, boolean.class);
        call.setAccessible(true);
        call.invoke(bridge, m.group(1), true);
        Wait.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return web.isFinishing();
        });
        shadowOf(apply).receiveResult(open, Activity.RESULT_OK, null);
        waitText(apply, R.id.bt_apply_zhima, "已完成");

        // the album source: agree, storage granted, the service runs; its recognizer can't load here
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        apply.findViewById(R.id.bt_apply_pic).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.no).performClick();
        assertEquals(1, DataResourceCache.getInstance().getIndex());
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(ApplyAlbumRemitService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(ApplyAlbumRemitService.class, service).create().startCommand(0, 1);
        Wait.until(() -> DataResourceCache.getInstance().getIndex() == 0
                && "宝宝授权失败了，再尝试一次吧".equals(text(ShadowDialog.getLatestDialog(), R.id.tv_msg)));
        waitText(apply, R.id.bt_apply_pic, "立即授权");
    }

    @Test
    public void certificateIsDeletedAndAddedWithItsPhoto() throws Exception {
        login("13900000001");
        View tab = additionalTab();
        assertEquals("2本", text(tab, R.id.bt_certificate_sts));
        tab.findViewById(R.id.bt_certificate_sts).performClick();
        nextStarted(MyCertListActivity.class);
        Activity list = Robolectric.buildActivity(MyCertListActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.recycler_view);
        Wait.until(() -> rv.getAdapter().getItemCount() == 2);
        Wait.until(() -> ((ImageView) Views.row(rv, 1).findViewById(R.id.iv_cert)).getDrawable() != null);   // the seeded picture
        Views.row(rv, 0).findViewById(R.id.bt_delete).performClick();
        // "否" / "是": 是 deletes
        ShadowDialog.getLatestDialog().findViewById(R.id.no).performClick();
        Wait.until(() -> rv.getAdapter().getItemCount() == 1);

        list.findViewById(R.id.bt_add).performClick();
        nextStarted(CertificateActivity.class);
        Activity add = Robolectric.buildActivity(CertificateActivity.class).setup().get();
        takePhoto(add, R.id.bt_take_photo);
        ((EditText) add.findViewById(R.id.et_name)).setText("焊工证");
        add.findViewById(R.id.bt_submit).performClick();
        Wait.until(add::isFinishing);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        nextStarted(MyCertListActivity.class);
        Activity again = Robolectric.buildActivity(MyCertListActivity.class).setup().get();
        RecyclerView rv2 = again.findViewById(R.id.recycler_view);
        Wait.until(() -> rv2.getAdapter().getItemCount() == 2);
        assertEquals("焊工证", text(Views.row(rv2, 0), R.id.tv_name));
    }

    @Test
    public void questionnaireAnswerRaisesScore() {
        login("13900000001");
        View tab = additionalTab();
        tab.findViewById(R.id.bt_questionnaire_sts).performClick();
        nextStarted(QuestionActivityV2.class);
        Activity q = Robolectric.buildActivity(QuestionActivityV2.class).setup().get();
        waitText(q, R.id.tv_count, "1/5");
        Views.row(q.findViewById(R.id.recycler_view), 1).findViewById(R.id.ck).performClick();
        Wait.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return "2/5".equals(text(q, R.id.tv_count));
        });
        for (int i = 3; i <= 5; i++) {
            q.findViewById(R.id.bt_skip).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        }
        assertEquals("5/5", text(q, R.id.tv_count));
        q.findViewById(R.id.bt_submit).performClick();
        // "我再想想" / "立即提交"
        ShadowDialog.getLatestDialog().findViewById(R.id.no).performClick();
        Wait.until(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Activity.RESULT_OK, shadowOf(q).getResultCode());

        Activity home = Robolectric.buildActivity(CreditV2Activity.class).setup().get();
        waitText(home, R.id.tv_score, "692");
    }
}
