/*
 * Second step of the ID-card photo flow. `onActivityResult` forwards the result to `a_2.a`
 * together with an `a_3` callback. When that callback delivers a non-empty file list, it saves the
 * first file's path through `ImageUtils`. It then replaces this fragment with
 * `UpLoadIDCardFragment`, carrying the memberid argument and that path. `memberId` must be read in
 * `onCreate` before a result arrives, because it is forwarded on.
 */
package com.wallet.app.mywallet.function.register.uploadidcard;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;

import b.a.a.a_2;

import butterknife.Bind;
import butterknife.OnClick;

import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.base.BasePresenterFragment;
import com.wallet.app.mywallet.utils.ImageUtils;

import java.io.File;
import java.util.List;

/**
 * After delayMillis, calls a_2.a with request code 0 unless the button or back view was tapped first. Results
 * come back through onActivityResult.
 */
public class TakePhoneFragment2 extends BasePresenterFragment {


    @Bind(R.id.ibt_take_phone)
    ImageButton mIbtTakePhone;
    /**
     * Set to false by a tap on the button or the back view, so the delayed runnable does not
     * make the call.
     */
    boolean isActive = true;
    /**
     * Wait in milliseconds before the runnable posted in `initView` checks `isActive`: 2000 ms, so
     * two seconds.
     */
    private final long delayMillis = 2000L;
    /**
     * Read from the "memberid" argument in `onCreate` and handed on to `UpLoadIDCardFragment`.
     */
    private String memberId;
    /**
     * Absolute path of the first returned file. It is set only when a non-empty list arrives.
     */
    private String picPath;

    public TakePhoneFragment2() {
    }

    public static TakePhoneFragment2 newInstance(String memberId) {
        Bundle args = new Bundle();
        args.putString("memberid", memberId);
        TakePhoneFragment2 fragment = new TakePhoneFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The raw request code, result code, intent and activity are handed over together. The
        // three callback overloads are all named `a` and differ only in their parameters.
        a_2.a(requestCode, resultCode, data, getActivity(), new a_2.a_3() {
            @Override
            public void a(a_2.c_2 source, int type) {
                // The cancel and error outcomes only log, so the user stays on this screen.
                Log.d("onCanceled", "onCanceled");
            }

            @Override
            public void a(Exception e, a_2.c_2 source, int type) {
                // `String.valueOf` turns a null message into the text "null" before logging.
                Log.d("onImagePickerError", String.valueOf(e.getMessage()));
            }

            @Override
            public void a(List<File> list, a_2.c_2 source, int type) {

                // Only the first file is used. A null or empty list changes nothing.
                if (list != null && list.size() > 0) {
                    picPath = list.get(0).getAbsolutePath();
                    ImageUtils.save(getContext(), picPath);
                    replaceFragment(UpLoadIDCardFragment.newInstance(memberId, picPath));
                }
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        memberId = getArguments().getString("memberid");
    }

    @Override
    public void initView() {
        super.initView();
        setContentLayout(R.layout.fragment_card_info_upload2);
        // Opens the camera after a delay unless the button or back view was already tapped.
        Handler handler = new Handler();
        // `new Handler()` is tied to the looper of the thread that ran `initView`, so the runnable
        // runs on that thread.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A tap does not remove the posted runnable from the queue, so this flag check is
                // what stops the delayed call after a tap.
                if (isActive) {
                    a_2.a(TakePhoneFragment2.this, 0);
                }
            }
        }, delayMillis);
    }

    @OnClick({R.id.tv_bt_back, R.id.ibt_take_phone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_bt_back:
                isActive = false;
                goBack();
                break;
            case R.id.ibt_take_phone:
                isActive = false;
                a_2.a(TakePhoneFragment2.this, 0);
                break;

        }

    }

}
