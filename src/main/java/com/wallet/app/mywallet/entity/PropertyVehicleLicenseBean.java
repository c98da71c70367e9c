/*
 * Holds vehicle license data as plain values, with one getter and one setter per field and no
 * logic in either. The fields cover identification numbers, registration and issue dates, owner
 * and model, two page image references, and audit results. Nothing is validated, converted or
 * derived. Each setter stores exactly what it is given, and each getter returns it unchanged.
 */
package com.wallet.app.mywallet.entity;

public class PropertyVehicleLicenseBean {

    private String PlateNo;
    private String Vin;
    private String EngineNo;
    /**
     * Dates are stored as strings; no format is checked or parsed here.
     */
    private String RegisterDt;
    private String IssueDt;
    private String Owner;
    private String Model;
    private String IdCardNum;
    /**
     * Both page image fields hold strings, not image data.
     */
    private String HomePageImage;
    private String SidePageImage;
    /**
     * IsValid and AuditSts are int codes whose meanings this class does not define. Both read 0
     * until set.
     */
    private int IsValid;
    /**
     * The audit time is also a raw string, kept apart from the registration and issue dates.
     */
    private String AuditTm;
    private int AuditSts;
    /**
     * A null AuditRemark is returned as null; callers must handle that themselves.
     */
    private String AuditRemark;

    public String getAuditRemark() {
        return AuditRemark;
    }

    public int getAuditSts() {
        return AuditSts;
    }

    public String getAuditTm() {
        return AuditTm;
    }

    public String getEngineNo() {
        return EngineNo;
    }

    public String getHomePageImage() {
        return HomePageImage;
    }

    public String getIdCardNum() {
        return IdCardNum;
    }

    public int getIsValid() {
        return IsValid;
    }

    public String getIssueDt() {
        return IssueDt;
    }

    public String getModel() {
        return Model;
    }

    public String getOwner() {
        return Owner;
    }

    public String getPlateNo() {
        return PlateNo;
    }

    public String getRegisterDt() {
        return RegisterDt;
    }

    public String getSidePageImage() {
        return SidePageImage;
    }

    public String getVin() {
        return Vin;
    }

    public void setAuditRemark(String auditRemark) {
        AuditRemark = auditRemark;
    }

    public void setAuditSts(int auditSts) {
        AuditSts = auditSts;
    }

    public void setAuditTm(String auditTm) {
        AuditTm = auditTm;
    }

    public void setEngineNo(String engineNo) {
        EngineNo = engineNo;
    }

    public void setHomePageImage(String homePageImage) {
        HomePageImage = homePageImage;
    }

    public void setIdCardNum(String idCardNum) {
        IdCardNum = idCardNum;
    }

    public void setIsValid(int isValid) {
        IsValid = isValid;
    }

    public void setIssueDt(String issueDt) {
        IssueDt = issueDt;
    }

    public void setModel(String model) {
        Model = model;
    }

    public void setOwner(String owner) {
        Owner = owner;
    }

    public void setPlateNo(String plateNo) {
        PlateNo = plateNo;
    }

    public void setRegisterDt(String registerDt) {
        RegisterDt = registerDt;
    }

    public void setSidePageImage(String sidePageImage) {
        SidePageImage = sidePageImage;
    }

    public void setVin(String vin) {
        Vin = vin;
    }
}
