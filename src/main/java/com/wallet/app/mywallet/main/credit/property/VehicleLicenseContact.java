/*
 * Declares the MVP contract for the vehicle licence screen: the presenter loads the stored
 * licence, saves a new one, and requests upload URLs for files by count, type and path. The view
 * gets the loaded bean or a load error, insert success or failure, and the URL response.
 */
package com.wallet.app.mywallet.main.credit.property;

import com.talrator.tu.base.base.BasePresenter;
import com.talrator.tu.base.base.BaseView;
import com.wallet.app.mywallet.entity.PropertyVehicleLicenseBean;
import com.wallet.app.mywallet.entity.resmodle.GetPropertyVehicleLicenseRspBean;
import com.wallet.app.mywallet.entity.resmodle.GetUploadFileUrlsRsp;

public class VehicleLicenseContact {
    interface Presenter extends BasePresenter<View>{
        void getPropertyVehicleLicense();
        void insertPropertyVehicleLicense(PropertyVehicleLicenseBean bean);
        void getAliyunUploadFileUrls(int FileCount, int FileType, String Path);
    }
    interface View extends BaseView{
        void getPropertyVehicleLicenseSuccess(GetPropertyVehicleLicenseRspBean bean);
        void getPropertyVehicleLicenseFailed(String errorMsg);
        void insertPropertyVehicleLicenseSuccess();
        void insertPropertyVehicleLicenseFailed(String errorMsg);
        void getAliyunUploadFileUrlsSuccess(GetUploadFileUrlsRsp rsp);
    }
}
