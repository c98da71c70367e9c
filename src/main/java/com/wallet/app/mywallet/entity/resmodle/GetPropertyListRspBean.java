package com.wallet.app.mywallet.entity.resmodle;

public class GetPropertyListRspBean {

    private int TotalScore;
    /**
     * 2 uploaded.
     */
    private int VehicleLicense;
    private String PropertyDesc;

    public int getTotalScore() {
        return TotalScore;
    }

    public int getVehicleLicense() {
        return VehicleLicense;
    }

    public String getPropertyDesc() {
        return PropertyDesc;
    }
}
