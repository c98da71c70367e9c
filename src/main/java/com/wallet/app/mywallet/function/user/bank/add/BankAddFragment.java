/*
 * Collects a new bank card's holder name, number, bank, area, branch and a card photo, then hands
 * submission to BankAddPresenter. initPresenter attaches the presenter as this view before
 * initView asks it to load data and address data. The overridden view methods then show results
 * and expose the form values. The bank name arrives in onFragmentResult under request code 2, the
 * area through the address picker's callback, and the photo path from files delivered to
 * onActivityResult.
 */
package com.wallet.app.mywallet.function.user.bank.add;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.AddressPicker;

import com.afollestad.materialdialogs.f;
import com.bumptech.glide.Glide;
import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.base.BasePresenterFragment;
import com.wallet.app.mywallet.function.user.bank.local.BankLocalFragment;
import com.wallet.app.mywallet.utils.ImageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BankAddFragment extends BasePresenterFragment<BankAddPresenter> implements BankAddView.BankAddViewCallback {
    @Bind(R.id.common_toolbar)
    Toolbar common_toolbar;
    @Bind(R.id.fragment_add_bank_et_user_name)
    AppCompatEditText fragment_add_bank_et_user_name;
    @Bind(R.id.fragment_add_bank_et_bank_num)
    AppCompatEditText fragment_add_bank_et_bank_num;
    @Bind(R.id.fragment_add_bank_tv_bank_name)
    TextView fragment_add_bank_tv_bank_name;
    @Bind(R.id.fragment_add_bank_tv_bank_area)
    TextView fragment_add_bank_tv_bank_area;
    @Bind(R.id.fragment_add_bank_tv_bank_branch)
    AppCompatEditText fragment_add_bank_tv_bank_branch;
    @Bind(R.id.fragment_bank_add_btn_add)
    Button fragment_bank_add_btn_add;
    @Bind(R.id.fragment_add_bank_iv_bank_card)
    ImageView mBankCardButton;
    /**
     * These stay null until an address is picked, so the getters below return null before that.
     */
    private String provinceName;
    private String cityName;
    private String countyName;

    AddressPicker addressPicker;
    /**
     * Absolute path of the first file returned to onActivityResult; null until a file arrives.
     */
    private String imagePath;

    public static BankAddFragment newInstance() {
        // The bundle is empty; the fragment takes no arguments.
        Bundle bundle = new Bundle();
        BankAddFragment fragment = new BankAddFragment();
        fragment.g(bundle);
        return fragment;
    }

    @Override
    public void showLoading() {
        // The add button is disabled while loading, so it cannot be pressed again until
        // hideLoading re-enables it.
        fragment_bank_add_btn_add.setEnabled(false);
        showLoadingDialog();
    }

    @Override
    public void showAddressPicker(final ArrayList<Province> data) {
        // A new picker replaces any earlier one each time address data arrives.
        addressPicker = new AddressPicker(l(), data);
        addressPicker.a("江苏", "苏州", "昆山");
        //设置回调监听
        addressPicker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {
            @Override
            public void onAddressPicked(Province province, City city, County county) {
                // Only the joined label adds spaces so it reads with gaps. The getters return the
                // plain names, e.g. "A", "B" and "C" give the label "A B C".
                provinceName = province.getAreaName();
                cityName = city.getAreaName();
                countyName = county.getAreaName();
                fragment_add_bank_tv_bank_area.setText(provinceName + " " + cityName + " " + countyName);
            }
        });
    }

    @Override
    public void initPresenter() {
        super.initPresenter();
        presenter = new BankAddPresenter();

        presenter.attachView(this);

    }

    @Override
    public void initView() {
        super.initView();
        setContentLayout(R.layout.fragment_add_bank);
        initToolbar(common_toolbar, true);
        common_toolbar.setTitle("添加银行卡");
        presenter.loadData();
        presenter.loadAddressData();

    }

    @Override
    public void setNameHint(String nameHint) {
        fragment_add_bank_et_user_name.setHint(nameHint);
    }

    @OnClick({R.id.fragment_bank_add_btn_camera, R.id.fragment_add_bank_tv_bank_name, R.id.fragment_add_bank_tv_bank_area, R.id.fragment_add_bank_iv_bank_card, R.id.fragment_bank_add_btn_add})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.fragment_bank_add_btn_camera:
                b.a.a.a_2.a(this, 0);
                break;
            case R.id.fragment_add_bank_tv_bank_name:
                // BankLocalFragment is passed with request code 2, the code onFragmentResult
                // checks for the bank name.
                b(BankLocalFragment.newInstance(), 2);
                break;
            case R.id.fragment_add_bank_tv_bank_area:
                // Tapping the area before address data has arrived does nothing, since the picker
                // is still null.
                if (addressPicker != null && !addressPicker.h()) {
                    addressPicker.i();
                }
                break;
            case R.id.fragment_add_bank_iv_bank_card:
                b.a.a.a_2.a(this, 0);
                break;
            case R.id.fragment_bank_add_btn_add:
                // No field checks happen here; the presenter decides what addBankCard does with
                // the form.
                presenter.addBankCard();

                break;
            default:
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        b.a.a.a_2.a(requestCode, resultCode, data, l(), new b.a.a.a_2.a_3() {
            @Override
            public void a(Exception e, b.a.a.a_2.c_2 imagePicker, int source) {
                Log.d("onImagePickerError", String.valueOf(e.getMessage()));
            }

            @Override
            public void a(List<File> imageFiles, b.a.a.a_2.c_2 type, int source) {
                // Only the first file is used; an empty or null list leaves imagePath and the card
                // image unchanged.
                if (imageFiles != null && imageFiles.size() > 0) {
                    imagePath = imageFiles.get(0).getAbsolutePath();
                    // The path is stored before processing and display, so getImagePath returns it
                    // even while Glide is still loading the image.
                    ImageUtils.processImage(k(), imagePath);
                    Glide.with(BankAddFragment.this).load(imagePath).into(mBankCardButton);
                }
            }

            @Override
            public void a(b.a.a.a_2.c_2 imagePicker, int source) {
                Log.d("onCanceled", "onCanceled");
            }
        });
    }

    @Override
    protected void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Results with other codes, or with a result other than OK, are ignored.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            // A missing key defaults to empty, which resets the label to its placeholder text.
            String bankName = data.getString("bank_name", "");
            if (TextUtils.isEmpty(bankName)) {
                fragment_add_bank_tv_bank_name.setText("选择银行");
            } else {
                // Any bank other than the one literal checked here gets a notice built for it
                // before the label is set; the chosen name is shown either way.
                if (!bankName.equals("兴业银行")) {
                    new f.a_2(k())
                            .a("温馨提示")
                            .b("非兴业银行的卡号，提现到账速度较慢，建议使用兴业银行卡")
                            .c("知道了")
                            .d();
                }
                fragment_add_bank_tv_bank_name.setText(bankName);
            }
        }
    }

    @Override
    public String getBankName() {
        // Read from the label itself and trimmed, so it returns whatever text the label holds,
        // including the placeholder set for an empty result.
        return fragment_add_bank_tv_bank_name.getText().toString().trim();
    }

    @Override
    public String getProvinceName() {
        return provinceName;
    }

    @Override
    public String getCityName() {
        return cityName;
    }

    @Override
    public String getCountyName() {
        return countyName;
    }

    @Override
    public void goBack() {
        ac.onBackPressed();
    }

    @Override
    public void hideLoading() {
        // Re-enables the add button that showLoading disabled.
        fragment_bank_add_btn_add.setEnabled(true);
        dismissLoadingDialog();
    }

    @Override
    public String getImagePath() {
        return imagePath;
    }
}
