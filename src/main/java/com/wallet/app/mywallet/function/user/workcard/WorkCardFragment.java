/*
 * Work-card screen: the user picks an enterprise from a dropdown, enters a work number and
 * attaches a card photo, then submits through WorkCardPresenter. The presenter reads the chosen
 * values back through the getters. initView uses the presenter and the adapter, so initPresenter
 * must run first. initView then fills the layout, sets up the dropdown and asks the presenter to
 * load enterprises, card info and the card image. Results come back through setEnterprises,
 * setEnterpriseInfo, showCardImage, showWarning and the loading calls. enterpriseName,
 * enterpriseId and imagePath are the state shared between user actions and the presenter.
 */
package com.wallet.app.mywallet.function.user.workcard;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.g;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import b.a.a.a_2;
import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.base.BasePresenterFragment;
import com.wallet.app.mywallet.entity.EnterpriseEntity;
import com.wallet.app.mywallet.utils.ImageUtils;

import java.io.File;
import java.util.List;

public class WorkCardFragment extends BasePresenterFragment<WorkCardPresenter>
        implements WorkCardContract.WorkCardView {

    @Bind(R.id.common_toolbar)
    Toolbar common_toolbar;

    @Bind(R.id.fragment_work_card_auto_tv_enterprise)
    g fragment_work_card_auto_tv_enterprise;

    @Bind(R.id.fragment_work_card_et_work_num)
    AppCompatEditText fragment_work_card_et_work_num;

    @Bind(R.id.fragment_work_card_iv_card)
    ImageView fragment_work_card_iv_card;

    @Bind(R.id.widget_warning_tv)
    TextView widget_warning_tv;

    /**
     * enterpriseName and enterpriseId hold the last confirmed choice, from the dropdown or from
     * setEnterpriseInfo. imagePath stays null until a photo comes back in onActivityResult.
     */
    private String enterpriseName, enterpriseId, imagePath;

    EnterpriseAdapter enterpriseAdapter;

    /**
     * Needs enterpriseAdapter to exist already, so it runs only after initPresenter.
     */
    private void setupEnterpriseDropdown(){
        fragment_work_card_auto_tv_enterprise.setAdapter(enterpriseAdapter);
        fragment_work_card_auto_tv_enterprise.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes the adapter's current data, which is the list last passed to
                // setEnterprises.
                EnterpriseEntity enterpriseEntity = (EnterpriseEntity) enterpriseAdapter.getItem(i);
                enterpriseName = enterpriseEntity.getEnterpriseName();
                enterpriseId = enterpriseEntity.getENID();
                // Writing the name back keeps the input equal to enterpriseName, so the commit
                // check keeps the selection.
                fragment_work_card_auto_tv_enterprise.setText(enterpriseName);
            }
        });
    }

    private String getEnterpriseInput(){
        // Trimmed so leading or trailing spaces don't count as a mismatch with the chosen name.
        return fragment_work_card_auto_tv_enterprise.getText().toString().trim();
    }

    @OnClick({R.id.fragment_work_card_view_upload, R.id.fragment_work_card_add_btn_commit})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.fragment_work_card_view_upload:
                // open the image picker for the card photo
                a_2.a(this, 0);
                break;
            case R.id.fragment_work_card_add_btn_commit:
                // typed text no longer matches the picked enterprise: drop the selection
                if (enterpriseName == null || !enterpriseName.trim().equals(getEnterpriseInput())) {
                    enterpriseName = "";
                    enterpriseId = "";
                }
                // submit reads the values through the getters, so this reset must happen before
                // it.
                presenter.submit();
                break;
        }
    }

    @Override
    public String getEnterpriseName() {
        return enterpriseName;
    }

    @Override
    public String getEnterpriseId() {
        return enterpriseId;
    }

    @Override
    public String getImagePath() {
        return imagePath;
    }

    @Override
    public void dismissLoading() {
        hideLoadingDialog();
    }

    @Override
    public void showCardImage(String url) {
        Glide.with(WorkCardFragment.this).load(url).into(fragment_work_card_iv_card);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        a_2.a(requestCode, resultCode, data, getHostActivity(), new a_2.a_3() {
            @Override
            public void a(List<File> imagesFiles, a_2.c_2 source, int type) {
                // A null or empty list leaves imagePath and the preview unchanged. Only the first
                // file is used, and getImagePath later hands it to the presenter.
                if (imagesFiles != null && imagesFiles.size() > 0) {
                    imagePath = imagesFiles.get(0).getAbsolutePath();
                    ImageUtils.saveImage(getAppContext(), imagePath);
                    Glide.with(WorkCardFragment.this).load(imagePath).into(fragment_work_card_iv_card);

                }
            }

            @Override
            public void a(Exception e, a_2.c_2 source, int type) {
                // String.valueOf turns a null message into "null", so the log call still gets
                // text.
                Log.d("onImagePickerError", String.valueOf(e.getMessage()));
            }

            @Override
            public void a(a_2.c_2 source, int type) {
                Log.d("onCanceled", "onCanceled");
            }
        });
    }

    @Override
    protected void onRestoreState(int requestCode, int resultCode, Bundle data) {
        super.onRestoreState(requestCode, resultCode, data);
    }

    @Override
    public void setEnterpriseInfo(String enterpriseName, String enterpriseId) {
        this.enterpriseName = enterpriseName;
        this.enterpriseId = enterpriseId;
        // Calling trim here throws if the presenter passes a null name. The name is stored
        // untrimmed, but the commit check trims both sides, so trailing spaces don't clear the
        // selection.
        fragment_work_card_auto_tv_enterprise.setText(enterpriseName.trim());
    }

    @Override
    public void setEnterprises(List<EnterpriseEntity> enterprises) {
        // Relies on enterpriseAdapter, which initPresenter creates.
        enterpriseAdapter.setData(enterprises);
    }

    @Override
    public void initPresenter() {
        super.initPresenter();
        presenter = new WorkCardPresenter();
        presenter.attachView(this);
        enterpriseAdapter = new EnterpriseAdapter(getAppContext());
    }

    @Override
    public void initView() {
        super.initView();
        // The bound fields are used right after this line, so the layout must be in place first.
        setContentLayout(R.layout.fragment_work_card);
        setupToolbar(common_toolbar, true);
        common_toolbar.setTitle("我的工牌");
        setupEnterpriseDropdown();
        // These three requests go out in this order, and their results arrive later through the
        // view callbacks above.
        presenter.loadEnterprises();
        presenter.loadCardInfo();
        presenter.loadCardImage();
    }


    @Override
    public void goBack() {
        activity.onBackPressed();
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void showWarning(String warning) {
        widget_warning_tv.setVisibility(View.VISIBLE);
        // The warning is made visible only here, and nothing in this class hides it again. The
        // presenter's text follows a fixed prefix.
        widget_warning_tv.setText("审核失败:" + warning);
    }
}
