/*
 * Request body for an ID card check that Gson writes with four fields: login plate, ID card
 * number, device ID and mobile number, each under its annotated key.
 */
package com.wallet.app.mywallet.entity.reqmodle;

import com.google.gson.annotations.SerializedName;

public class IDCardCheckReqBean {

    /**
     * Starts at 103 for every new instance; setLoginPlate can replace it.
     */
    @SerializedName("LoginPlate")
    public int loginPlate=103;
    @SerializedName("IDCardNum")
    public String iDCardNum;
    @SerializedName("DeviceID")
    public String deviceID;
    /**
     * The annotation fixes the key as Mobile, so the field's Java spelling does not affect the
     * output.
     */
    @SerializedName("Mobile")
    public String Mobile;


    public String getDeviceID() {
        return deviceID;
    }

    public int getLoginPlate() {
        return loginPlate;
    }

    public String getMobile() {

        return Mobile;
    }

    /**
     * The accessor names keep the field's lowercase i, as getiDCardNum and setiDCardNum.
     */
    public String getiDCardNum() {
        return iDCardNum;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public void setLoginPlate(int loginPlate) {
        this.loginPlate = loginPlate;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public void setiDCardNum(String iDCardNum) {
        this.iDCardNum = iDCardNum;
    }
}
