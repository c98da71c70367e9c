/*
 * First step of the ID-card photo flow. `onCreate` reads the "mobile" argument, and `initView`
 * shows `fragment_card_info_upload1` with a titled toolbar. A tap on the camera button starts
 * `TakePhoneFragment2` with that value. Instances should come from `newInstance`, since `onCreate`
 * reads the arguments it sets.
 */
package com.wallet.app.mywallet.function.register.uploadidcard;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.base.BasePresenterFragment;

public class TakePhoneFragment extends BasePresenterFragment {


    @Bind(R.id.common_toolbar)
    Toolbar mCommonToolbar;
    @Bind(R.id.fragment_register_btn_camera)
    DrawableCenterButton mFragmentRegisterBtnCamera;
    /**
     * Holds the "mobile" argument read in `onCreate`; it is null if the key was absent.
     */
    private String mobile;


    public TakePhoneFragment() {
    }

    public static TakePhoneFragment newInstance(String mobile) {
        Bundle args = new Bundle();
        args.putString("mobile", mobile);
        TakePhoneFragment fragment = new TakePhoneFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mobile = getArguments().getString("mobile");
    }

    @Override
    public void initView() {
        super.initView();
        setContentLayout(R.layout.fragment_card_info_upload1);
        setupToolbar(mCommonToolbar, true);
        mCommonToolbar.setTitle("注册");
    }


    @OnClick({R.id.fragment_register_btn_camera})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_register_btn_camera:
                // The mobile value is passed on as `TakePhoneFragment2`'s "memberid" argument.
                startFragment(TakePhoneFragment2.newInstance(mobile));
                break;
        }

    }

}
