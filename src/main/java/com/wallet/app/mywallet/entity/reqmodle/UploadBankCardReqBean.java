package com.wallet.app.mywallet.entity.reqmodle;

public class UploadBankCardReqBean {

    private int ProvinceId;
    private int CityId;
    private int AreaId;
    private String BankName;
    private String BankCardUrl;

    public void setProvinceId(int provinceId) {
        ProvinceId = provinceId;
    }

    public void setCityId(int cityId) {
        CityId = cityId;
    }

    public void setAreaId(int areaId) {
        AreaId = areaId;
    }

    public void setBankName(String bankName) {
        BankName = bankName;
    }

    public void setBankCardUrl(String bankCardUrl) {
        BankCardUrl = bankCardUrl;
    }
}
