package com.wallet.app.mywallet.entity.resmodle;

import com.wallet.app.mywallet.entity.PropertyVehicleLicenseBean;

public class GetPropertyVehicleLicenseRspBean {

    private boolean HasRecord;
    private PropertyVehicleLicenseBean VehicleLicense;

    public boolean isHasRecord() {
        return HasRecord;
    }

    public PropertyVehicleLicenseBean getVehicleLicense() {
        return VehicleLicense;
    }
}
