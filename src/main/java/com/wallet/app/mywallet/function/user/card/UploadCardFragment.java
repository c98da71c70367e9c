/*
 * Lets the user choose a card image, previews it, and hands submission to the presenter. The
 * presenter is created and attached in onCreate; onViewCreated then asks it for a card image,
 * which comes back through showCardImage. The camera button calls b.a.a.a_2.a with this fragment
 * and 0. onActivityResult passes its arguments to b.a.a.a_2.a with a callback that stores,
 * processes and previews the first returned file. The commit button calls presenter.submitCard,
 * and the outcome shown by showAuditResult closes the screen once acknowledged.
 */
package com.wallet.app.mywallet.function.user.card;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.base.BasePresenterFragment;
import com.wallet.app.mywallet.utils.ImageUtils;

import java.io.File;
import java.util.List;

public class UploadCardFragment extends BasePresenterFragment<UploadCardPresenter> implements UploadCardContract.UploadCardView {
    @Bind(R.id.fragment_register_btn_camera)
    Button fragment_register_btn_camera;
    @Bind(R.id.common_toolbar)
    Toolbar common_toolbar;
    @Bind(R.id.withdraw_card_info_front)
    ImageView withdraw_card_info_front;

    /**
     * Absolute path of the latest returned image. It stays null until a non-empty file list
     * arrives, and getImagePath returns it as is.
     */
    private String imagePath;

    @Override
    public void onCreate() {
        super.onCreate();
        presenter = new UploadCardPresenter();
        ((UploadCardPresenter)presenter).attachView(this);
    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();
        setContentView(R.layout.fragment_upload_card);
        initToolbar(common_toolbar,true);
        common_toolbar.setTitle("实名认证");
        // The presenter may answer through showCardImage, which loads into the same ImageView that
        // a newly chosen file later replaces.
        presenter.loadCardImage();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The callback has three a methods: one gets a file list, one gets an exception, and one
        // gets neither. Only the first changes any state.
        b.a.a.a_2.a(requestCode, resultCode, data, l(), new b.a.a.a_2.a_3() {
            @Override
            public void a(List<File> imageFiles, b.a.a.a_2.c_2 source, int type) {
                // Only the first file is used. A null or empty list leaves imagePath and the
                // preview unchanged.
                if (imageFiles != null && imageFiles.size() > 0) {
                    imagePath = imageFiles.get(0).getAbsolutePath();
                    // processImage returns before Glide starts loading, so the preview reads the
                    // file as it is after processing.
                    ImageUtils.processImage(k(), imagePath);
                    Glide.with(UploadCardFragment.this).load(imagePath).into(withdraw_card_info_front);
                }
            }

            @Override
            public void a(Exception e, b.a.a.a_2.c_2 source, int type) {
                //an error occurred
                Log.d("onImagePickerError", String.valueOf(e.getMessage()));
            }

            @Override
            public void a(b.a.a.a_2.c_2 source, int type) {
                //not necessary to do anything
                Log.d("onCanceled", "onCanceled");
            }
        });
    }

    @Override
    public String getImagePath() {
        return imagePath;
    }

    @Override
    public void submit() {
        super.submit();
        // The loading indicator shown here is hidden again in onDestroyView, so leaving the screen
        // clears it even if no audit result arrives.
        showLoading();
    }

    @Override
    public void showAuditResult(String result) {
        // The dialog shows the result text, and its single button calls onBackPressed, so
        // acknowledging the result leaves the screen.
        new MaterialDialog.Builder(k())
                .b(false)
                .a("提交审核")
                .b(result)
                .a(false)
                .b(false)
                .c("知道了")
                .a(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction dialogAction) {
                        activity.onBackPressed();
                    }
                })
                .d();
    }

    @Override
    public void showCardImage(String imagePath) {
        Glide.with(UploadCardFragment.this).load(imagePath).into(withdraw_card_info_front);
    }

    public static UploadCardFragment newInstance() {
        Bundle args = new Bundle();
        UploadCardFragment fragment = new UploadCardFragment();
        fragment.g(args);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        hideLoading();
    }

    @OnClick({R.id.fragment_register_btn_camera,R.id.fragment_upload_card_btn_commit})
    public void onClickView(View view) {
        // Both annotated buttons share this handler. Any other id matches no case and does
        // nothing.
        switch (view.getId()) {
            case R.id.fragment_register_btn_camera:
                b.a.a.a_2.a(UploadCardFragment.this, 0);
                break;
            case R.id.fragment_upload_card_btn_commit:
                presenter.submitCard();
                break;
        }
    }
}
