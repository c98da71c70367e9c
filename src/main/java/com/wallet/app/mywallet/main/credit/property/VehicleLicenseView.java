/*
 * Callbacks VehicleLicensePresenter uses to report the loaded licence, the outcome of saving one,
 * and the upload URLs returned. No failure method for upload URLs is declared here, so that error
 * arrives through the inherited showError.
 */
package com.wallet.app.mywallet.main.credit.property;

import com.talrator.tu.base.base.BaseView;
import com.wallet.app.mywallet.entity.resmodle.GetPropertyVehicleLicenseRspBean;
import com.wallet.app.mywallet.entity.resmodle.GetUploadFileUrlsRsp;

interface VehicleLicenseView extends BaseView {
    void getPropertyVehicleLicenseSuccess(GetPropertyVehicleLicenseRspBean resp);

    void getPropertyVehicleLicenseFailed(String message);

    void insertPropertyVehicleLicenseSuccess();

    void insertPropertyVehicleLicenseFailed(String message);

    void getAliyunUploadFileUrlsSuccess(GetUploadFileUrlsRsp resp);

}
