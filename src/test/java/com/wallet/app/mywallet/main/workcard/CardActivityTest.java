package com.wallet.app.mywallet.main.workcard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import testutil.ServerTest;
import testutil.Session;
import testutil.Views;
import testutil.Wait;

/** Work card: company, photo through the system camera, upload; the dashboard shows it under review. */
@RunWith(RobolectricTestRunner.class)
public class CardActivityTest extends ServerTest {

    @Before
    public void setUp() throws Exception {
        allowCamera();
    }

    @Test
    public void photographedCardIsUploadedAndMainShowsItUnderReview() throws Exception {
        Session.login(server, app, "13800000001");
        ActivityController<MainActivity> mainCtl = startMain();
        MainActivity main = mainCtl.get();
        assertEquals("未上传", text(main, R.id.card_status));
        main.findViewById(R.id.card_layout).performClick();
        Intent toCard = nextStarted(CardActivity.class);
        mainCtl.pause();

        CardActivity card = Robolectric.buildActivity(CardActivity.class, toCard).setup().get();
        RecyclerView list = card.findViewById(R.id.recycler_view);
        Wait.until(() -> list.getAdapter().getItemCount() == 3);   // the server's SpType 1 companies
        ((EditText) card.findViewById(R.id.edit_text)).setText("明达");
        assertEquals(1, list.getAdapter().getItemCount());
        Views.row(list, 0).findViewById(R.id.text).performClick();
        assertEquals("明达精密", text(card, R.id.edit_text));

        // The system camera: it is asked to write into the Uri it is given; here it leaves a JPEG there.
        card.findViewById(R.id.take_photo).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(card).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri out = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File photo = new File(app.getCacheDir(), "camera.jpg");
        try (FileOutputStream fos = new FileOutputStream(photo)) {
            Bitmap.createBitmap(337, 191, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, fos);
        }
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(out, () -> {
            try {
                return new FileInputStream(photo);
            } catch (FileNotFoundException e) {
                throw new AssertionError(e);
            }
        });
        shadowOf(card).receiveResult(camera.intent, Activity.RESULT_OK, null);

        card.findViewById(R.id.confirm_add_btn).performClick();
        Wait.until(card::isFinishing);
        assertEquals("工牌上传成功", ShadowToast.getTextOfLatestToast());

        mainCtl.resume();
        Wait.until(() -> text(main, R.id.card_status).equals("审核中"));
    }
}
