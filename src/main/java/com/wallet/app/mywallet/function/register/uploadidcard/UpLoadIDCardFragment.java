/*
 * Final step of the ID-card flow. It shows the photo at the "picpath" argument and lets the user
 * go back or submit through `UpLoadIDCardPresenter`. `onCreate` attaches the presenter, then reads
 * `picPath` and `memberId` from the arguments. `initView` sets the layout and loads the photo into
 * the front image view with Glide. The View methods implement `UpLoadIDCardContract.View`, the
 * interface through which the attached presenter reads the path and member id and switches loading
 * state and screens.
 */
package com.wallet.app.mywallet.function.register.uploadidcard;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.base.BasePresenterFragment;
import com.wallet.app.mywallet.function.main.MainFragment;

public class UpLoadIDCardFragment extends BasePresenterFragment<UpLoadIDCardPresenter> implements UpLoadIDCardContract.View {


    @Bind(R.id.common_toolbar)
    Toolbar mCommonToolbar;
    @Bind(R.id.withdraw_card_info_front)
    ImageView mWithdrawCardInfoFront;
    @Bind(R.id.fragment_register_btn_again)
    Button fragment_register_btn_again;
    @Bind(R.id.fragment_register_btn_ok_register)
    Button fragment_register_btn_ok_register;
    private String picPath;
    private String memberId;

    public UpLoadIDCardFragment() {
    }

    public static UpLoadIDCardFragment newInstance(String memberId, String picPath) {
        Bundle args = new Bundle();
        args.putString("memberid", memberId);
        args.putString("picpath", picPath);
        UpLoadIDCardFragment fragment = new UpLoadIDCardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getPicPath() {
        return picPath;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        presenter = new UpLoadIDCardPresenter();
        presenter.attachView(this);
        // Both getters return these fields, so they give null until the arguments have been read
        // here.
        picPath = getArguments().getString("picpath");
        memberId = getArguments().getString("memberid");
    }

    @Override
    public void initView() {
        super.initView();
        setContentLayout(R.layout.fragment_card_info_save_next_01);
        setupToolbar(mCommonToolbar, true);
        mCommonToolbar.setTitle("注册");
        // `Glide.with(this)` ties the load to this fragment's lifecycle; `picPath` is a local file
        // path from the previous step.
        Glide.with(this).load(picPath).into(mWithdrawCardInfoFront);
    }

    @Override
    public void goToMain() {
        replaceFragment(MainFragment.newInstance2());
    }

    @Override
    public void onSubmitStarted() {
        // Confirm stays disabled until `onSubmitFinished`, so a second submit cannot start
        // meanwhile.
        fragment_register_btn_ok_register.setEnabled(false);
        showLoading();
    }

    @Override
    public String getMemberId() {
        return memberId;
    }


    @OnClick({R.id.fragment_register_btn_again, R.id.fragment_register_btn_ok_register})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.fragment_register_btn_again:
                // Retake only goes back to the previous screen; it does not start a capture
                // itself.
                goBack();
                break;
            case R.id.fragment_register_btn_ok_register:
                presenter.submit();
                break;
        }
    }

    @Override
    public void goToTakePhoto() {
        // `memberId` becomes `TakePhoneFragment`'s "mobile" argument here.
        startFragment(TakePhoneFragment.newInstance(memberId));
    }

    @Override
    public void onSubmitFinished() {
        // Re-enables confirm and hides the loading state shown by `onSubmitStarted`.
        fragment_register_btn_ok_register.setEnabled(true);
        hideLoading();
    }
}
