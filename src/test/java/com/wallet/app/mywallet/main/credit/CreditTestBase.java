package com.wallet.app.mywallet.main.credit;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.wallet.app.mywallet.R;

import org.robolectric.shadows.ShadowDialog;

import java.util.function.Predicate;

import stubs.server.Store;
import testutil.ServerTest;
import testutil.Session;
import testutil.Wait;

/**
 * The credit screens' tests: a stand-in server and a signed-in worker. Workers 13900000001 (690),
 * 13900000002 (two overdue payments) and 13900000003 (720) start from data.json's "credit" key.
 */
public abstract class CreditTestBase extends ServerTest {
    protected Store.User user;

    /** Signs in the worker with an ID card bound (IsCerted 2). */
    protected Store.User login(String mobile) {
        user = Session.login(server, app, mobile);
        user.idCardNum = "320502199001011234";
        return user;
    }

    /** The view of the credit home's tab of this class, once it is made and shows what it loaded. */
    protected static View tab(FragmentActivity home, Class<? extends Fragment> type, Predicate<View> loaded) {
        View[] tab = new View[1];
        Wait.until(() -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) {
                    tab[0] = f.getView();
                }
            }
            return tab[0] != null && loaded.test(tab[0]);
        });
        return tab[0];
    }

    /** Takes a photo as the user would: taps the picture view, "拍照" in the picker, and answers the camera screen. */
    protected void takePhoto(Activity screen, int pictureView) throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        allowCamera();
        screen.findViewById(pictureView).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_take_photo).performClick();
        answerCamera(screen);
    }
}
