package com.wallet.app.mywallet.entity.resmodle;

public class GetAdDataForAppRsp {

    private String ImgUrl;
    private int JumpPathType;
    private String JumpUrl;

    public String getImgUrl() {
        return ImgUrl;
    }

    public int getJumpPathType() {
        return JumpPathType;
    }

    public String getJumpUrl() {
        return JumpUrl;
    }
}
