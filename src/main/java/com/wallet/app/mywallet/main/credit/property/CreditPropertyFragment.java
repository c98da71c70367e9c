/*
 * Shows the property part of the credit screen. initData asks PropertyPresenter for the property
 * list. The presenter calls back showPropertyList, which keeps a non-null bean and renders the
 * total score, the vehicle licence status and an optional description. Tapping the status view
 * opens VehicleLicenseActivity through an activity-result launcher and passes whether the licence
 * may be edited. A RESULT_OK return reloads the list so the status shown matches what was saved.
 */
package com.wallet.app.mywallet.main.credit.property;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.talrator.tu.base.base.BaseMvpFragment;
import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.entity.resmodle.GetPropertyListRspBean;
import com.wallet.app.mywallet.utils.AnalyticsUtils;

public class CreditPropertyFragment extends BaseMvpFragment<PropertyPresenter> implements PropertyView {

    private final int requestCode = 1006;

    // Registered at construction time; fragments cannot register once they are created
    private final ActivityResultLauncher<Intent> vehicleLicenseLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onVehicleLicenseResult(result));

    private TextView vehicleStatusView;
    private TextView scoreView;
    private TextView remarkView;

    /**
     * Stays null until the first non-null response arrives. Until then, openVehicleLicense treats
     * the licence as editable.
     */
    private GetPropertyListRspBean propertyBean;

    @Override
    protected int getLayout() {
        return R.layout.fragment_credit_property;
    }

    /**
     * Only RESULT_OK triggers a reload. A cancelled or other result leaves the rendered values as
     * they were.
     */
    private void onVehicleLicenseResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            mPresenter.loadPropertyList();
        }
    }

    private void openVehicleLicense(View view) {
        Intent intent = new Intent(mContext, VehicleLicenseActivity.class);
        // This is false only after a bean has loaded and its licence status is 2, the same value
        // rendered as uploaded: an uploaded licence opens read-only.
        intent.putExtra("editable", !(propertyBean != null && propertyBean.getVehicleLicense() == 2));
        vehicleLicenseLauncher.launch(intent);
    }

    @Override
    protected void initEvent() {
        // vehicleStatusView must already have been found in initView, or this listener has nothing
        // to attach to.
        vehicleStatusView.setOnClickListener(view -> openVehicleLicense(view));
    }

    @Override
    protected void initView(View view) {
        scoreView = view.findViewById(R.id.tv_score);
        remarkView = view.findViewById(R.id.tv_remark);
        vehicleStatusView = view.findViewById(R.id.bt_car_sts);
        AnalyticsUtils.trackEvent("XXF-04");
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.loadPropertyList();
    }

    @Override
    protected void initInject() {
        mPresenter = new PropertyPresenter();
    }

    @Override
    public void showPropertyList(GetPropertyListRspBean propertyBean) {
        // A null response is dropped, so the previously stored bean and texts stay on screen.
        if (propertyBean != null) {
            this.propertyBean = propertyBean;
            renderProperty();
        }
    }

    private void renderProperty() {
        // The numeric score is concatenated with a unit suffix; for example, 80 becomes "80"
        // followed by that character.
        scoreView.setText(propertyBean.getTotalScore() + "分");
        // A status of 2 selects the uploaded label and any other value the not-uploaded label.
        // This matches the editable check in openVehicleLicense.
        vehicleStatusView.setText(propertyBean.getVehicleLicense() == 2 ? "已上传" : "未上传");
        // A null or empty description leaves the remark view's existing text in place instead of
        // blanking it.
        if (!TextUtils.isEmpty(propertyBean.getPropertyDesc())) {
            remarkView.setText(propertyBean.getPropertyDesc());
        }
    }

    @Override
    public void onLoadError(String message) {

    }
}
