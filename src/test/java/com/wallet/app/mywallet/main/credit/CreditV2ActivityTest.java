package com.wallet.app.mywallet.main.credit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.main.credit.additional.AdditionalScoreFragment;
import com.wallet.app.mywallet.main.credit.finance.FinanceScoreFragment;
import com.wallet.app.mywallet.main.credit.property.CreditPropertyFragment;
import com.wallet.app.mywallet.main.credit.sincerity.SincerityFragment;
import com.wallet.app.mywallet.utils.DataResourceCache;
import com.wallet.app.mywallet.utils.UrlConstants;
import com.wallet.app.mywallet.main.credit.additional.MyCertListActivity;
import com.wallet.app.mywallet.web.X5WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.dialog.TitleTipDialog;
import testutil.Wait;

/** Credit home: MainActivity's credit button and the clock flow's CreditActivity. */
@RunWith(RobolectricTestRunner.class)
public class CreditV2ActivityTest extends CreditTestBase {

    private Activity open(Class<? extends Activity> screen, String from) {
        Intent intent = new Intent(app, screen);
        if (from != null) {
            intent.putExtra("from", from);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void homeShowsScoreFromServerAndKeepsPrivilegeOffBelow700() {
        login("13900000001");
        Activity home = open(CreditV2Activity.class, null);
        waitText(home, R.id.tv_score, "690");
        assertEquals("信用良好", text(home, R.id.tv_score_des));
        // 6 of the 20 reference members score above 690
        assertEquals("超过70%的会员", text(home, R.id.tv_percent));
        assertEquals("当前可补卡5次", text(home, R.id.tv_repair_cnt));
        assertEquals(2, DataResourceCache.getInstance().getCreditOnOff().getOnOff());
        assertEquals(4, ((TabLayout) home.findViewById(R.id.tab_layout)).getTabCount());

        SwitchCompat subsidy = home.findViewById(R.id.bt_subsidy);
        assertEquals("不可启用", subsidy.getText().toString());
        subsidy.performClick();
        assertFalse(subsidy.isChecked());
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip instanceof TitleTipDialog);
        assertEquals("宝宝，薪薪分达到700才能开启哦", text(tip, R.id.tv_msg));

        home.findViewById(R.id.giv_jjr).performClick();
        Intent video = shadowOf(app).getNextStartedActivity();
        assertEquals(X5WebActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(UrlConstants.xxScoreVideoUrl, video.getStringExtra("url"));
    }

    @Test
    public void clockFlowTurnsPrivilegeOnAt700AndReturns() {
        login("13900000003");
        Activity credit = open(CreditActivity.class, "clock");
        waitText(credit, R.id.tv_score, "720");
        // the raise tasks: album not yet authorised (+30), one more certificate (+20), a set of questions (+10)
        waitText(credit, R.id.tv_apply, "+30薪薪分");
        assertEquals("+20薪薪分", text(credit, R.id.tv_cert));
        assertEquals("+10薪薪分", text(credit, R.id.tv_test));
        Wait.until(() -> ShadowDialog.getLatestDialog() instanceof TitleTipDialog);
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("特权开启成功", text(done, R.id.tv_title));
        // with certificates on file, the certificate task opens the list
        // (once the certificate list has answered: until then the task opens the entry screen)
        Wait.until(() -> {
            credit.findViewById(R.id.ll_cert).performClick();
            return MyCertListActivity.class.getName()
                    .equals(shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        });

        done.findViewById(R.id.cancel).performClick();
        assertTrue(credit.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(credit).getResultCode());

        // the server keeps the privilege on: the home screen shows it
        Activity home = open(CreditV2Activity.class, null);
        Wait.until(() -> ((SwitchCompat) home.findViewById(R.id.bt_subsidy)).isChecked());
        assertEquals("已启用", text(home, R.id.bt_subsidy));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void repairScaleAndTabsFitTheHeightsGiven() {
        login("13900000001");
        FragmentActivity home = (FragmentActivity) open(CreditV2Activity.class, null);
        // the scale's labels, where the bar draws them, end within its height
        home.findViewById(R.id.bt_group_privilege).performClick();
        View bar = home.findViewById(R.id.progress);
        Wait.until(() -> bar.getHeight() > 0);
        float[] bottom = new float[1];
        bar.draw(new Canvas(Bitmap.createBitmap(bar.getWidth(), bar.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String label, float x, float y, Paint paint) {
                bottom[0] = Math.max(bottom[0], y + paint.descent());
            }
        });
        assertTrue(bottom[0] + " > " + bar.getHeight(), bottom[0] > 0 && bottom[0] <= bar.getHeight());
        // each tab, with what it loaded, fits the height that selecting it gives the pager
        ViewPager pager = home.findViewById(R.id.view_pager);
        Class<? extends Fragment>[] tabs = new Class[] {FinanceScoreFragment.class, CreditPropertyFragment.class, SincerityFragment.class, AdditionalScoreFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            pager.setCurrentItem(i);
            View tab = tab(home, tabs[i], t -> text(t, R.id.tv_score).length() > 0);
            tab.measure(MeasureSpec.makeMeasureSpec(pager.getWidth(), MeasureSpec.EXACTLY), MeasureSpec.UNSPECIFIED);
            assertTrue(tabs[i].getSimpleName() + " " + tab.getMeasuredHeight(), tab.getMeasuredHeight() <= pager.getLayoutParams().height);
        }
    }

    @Test
    public void privilegeTurnedOffAfterTheClockFlowStaysOffOnReturn() {
        login("13900000003");
        ActivityController<CreditActivity> c = Robolectric.buildActivity(CreditActivity.class,
                new Intent(app, CreditActivity.class).putExtra("from", "clock")).setup();
        CreditActivity credit = c.get();
        Wait.until(() -> ShadowDialog.getLatestDialog() instanceof TitleTipDialog);
        ShadowDialog.getLatestDialog().cancel();   // back: the screen stays
        SwitchCompat subsidy = credit.findViewById(R.id.bt_subsidy);
        subsidy.performClick();
        Wait.until(() -> "特权关闭成功".equals(text(ShadowDialog.getLatestDialog(), R.id.tv_title)));
        ShadowDialog.getLatestDialog().cancel();

        ((TextView) credit.findViewById(R.id.tv_score)).setText("");
        c.pause().resume();
        waitText(credit, R.id.tv_score, "720");
        assertFalse(subsidy.isChecked());
    }

    @Test
    public void refusedChangePutsSwitchBack() {
        login("13900000003");
        Activity home = open(CreditV2Activity.class, null);
        waitText(home, R.id.tv_score, "720");
        SwitchCompat subsidy = home.findViewById(R.id.bt_subsidy);
        assertEquals("未启用", subsidy.getText().toString());
        // the ID card was unbound meanwhile: the server refuses to turn the privilege on
        user.idCardNum = "";
        subsidy.performClick();
        assertTrue(subsidy.isChecked());
        Wait.until(() -> !subsidy.isChecked());
        assertEquals("未启用", subsidy.getText().toString());
    }
}
