package com.wallet.app.mywallet.main.returnfee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;

import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.entity.resmodle.GetRetrunFeeListResBean;
import com.wallet.app.mywallet.utils.SerializedPrefsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

import app.calendar.model.ReturnFeeDateBean;
import stubs.server.Store;
import testutil.ServerTest;
import testutil.Session;

/** The return-fee rules page (started by intent): agree once the page loads, then the fee screen. */
@RunWith(RobolectricTestRunner.class)
public class ReturnFeeRulesActivityTest extends ServerTest {

    @Test
    public void agreeingAfterThePageLoadsRecordsItAndOpensTheFeeDayWithLinksSigned() {
        Store.User user = Session.login(server, app, "13800000001");
        ReturnFeeDateBean bean = new ReturnFeeDateBean();
        bean.setDate(new Date());
        bean.getRecords().add(new GetRetrunFeeListResBean.RecordsBean(3101, 7102));
        Activity rules = Robolectric.buildActivity(ReturnFeeRulesActivity.class,
                new Intent(app, ReturnFeeRulesActivity.class).putExtra("bean", bean)).setup().get();
        WebView web = rules.findViewById(R.id.web_view);
        WebViewClient client = shadowOf(web).getWebViewClient();
        assertFalse(rules.findViewById(R.id.bt_submit).isEnabled());

        client.onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        CheckBox agree = rules.findViewById(R.id.ck_agree);
        assertEquals(View.VISIBLE, agree.getVisibility());
        // a link in the page keeps the page's handling: the app's own pages get the user's id and token
        assertTrue(client.shouldOverrideUrlLoading(web, server.url() + "app/question/notice.html"));
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("UserID=" + user.id));

        agree.setChecked(true);
        rules.findViewById(R.id.bt_submit).performClick();
        assertEquals(Integer.valueOf(1), SerializedPrefsStore.getReturnFeeRules(app).get(String.valueOf(user.id)));
        Intent next = nextStarted(ReturnFeeActivity.class);
        assertEquals(7102, ((ReturnFeeDateBean) next.getSerializableExtra("bean")).getRecords().get(0).getRcrtOrderReturnFeeId());
        assertTrue(rules.isFinishing());
    }
}
