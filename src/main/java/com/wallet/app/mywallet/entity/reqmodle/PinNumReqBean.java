package com.wallet.app.mywallet.entity.reqmodle;

public class PinNumReqBean {

    private String Mobile;
    private int PlatType;
    private String SceneId;
    private String CaptchaVerifyParam;

    public PinNumReqBean() {
    }

    public PinNumReqBean(String mobile) {
        Mobile = mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public void setPlatType(int platType) {
        PlatType = platType;
    }

    public void setSceneId(String sceneId) {
        SceneId = sceneId;
    }

    public void setCaptchaVerifyParam(String captchaVerifyParam) {
        CaptchaVerifyParam = captchaVerifyParam;
    }
}
