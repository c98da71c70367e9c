/*
 * Backs the vehicle licence screen with three WalletApi calls: loading the saved licence,
 * inserting a new one, and requesting upload URLs for files. Each call is registered with
 * addSubscribe and reports back to VehicleLicenseView. Load and insert failures pass the
 * throwable's message to their own failure callbacks, while an upload-URL failure shows a fixed
 * text through showError.
 */
package com.wallet.app.mywallet.main.credit.property;

import com.talrator.tu.base.base.RxPresenter;
import com.wallet.app.mywallet.entity.PropertyVehicleLicenseBean;
import com.wallet.app.mywallet.entity.reqmodle.GetUploadFileUrlsReq;
import com.wallet.app.mywallet.entity.resmodle.GetPropertyVehicleLicenseRspBean;
import com.wallet.app.mywallet.entity.resmodle.GetUploadFileUrlsRsp;

import app.wallet.api.WalletApi;

import callback.ResponseCallback;

public class VehicleLicensePresenter extends RxPresenter<VehicleLicenseView> {

    private void onVehicleLicenseLoaded(GetPropertyVehicleLicenseRspBean bean) {
        mView.getPropertyVehicleLicenseSuccess(bean);
    }

    private void onVehicleLicenseError(Throwable e) {
        mView.getPropertyVehicleLicenseFailed(e.getMessage());
    }

    private void onInsertSuccess(Object o) {
        mView.insertPropertyVehicleLicenseSuccess();
    }

    private void onInsertError(Throwable e) {
        mView.insertPropertyVehicleLicenseFailed(e.getMessage());
    }

    /**
     * The three arguments go unchanged into GetUploadFileUrlsReq. The whole response object is
     * handed to the view on success.
     */
    public void uploadFileUrls(int contentType, int filesCount, String personalityId) {
        addSubscribe(WalletApi.getInstance().getAliyunUploadFileUrls2(new GetUploadFileUrlsReq(contentType, filesCount, personalityId), new ResponseCallback<GetUploadFileUrlsRsp>() {
            @Override
            public void onResult(GetUploadFileUrlsRsp response) {
                mView.getAliyunUploadFileUrlsSuccess(response);
            }
        }, new ResponseCallback<Throwable>() {
            @Override
            public void onResult(Throwable e) {
                // The throwable is not passed on; the user sees the same fixed message whatever
                // the cause.
                mView.showError("图片上传失败");
            }
        }));
    }

    public void loadVehicleLicense() {
        addSubscribe(WalletApi.getInstance().getPropertyVehicleLicense(new Object(), this::onVehicleLicenseLoaded, this::onVehicleLicenseError));
    }

    /**
     * The success path ignores the server's response body and only signals that the insert
     * finished.
     */
    public void insertVehicleLicense(PropertyVehicleLicenseBean bean) {
        addSubscribe(WalletApi.getInstance().insertPropertyVehicleLicense2(bean, this::onInsertSuccess, this::onInsertError));
    }
}
