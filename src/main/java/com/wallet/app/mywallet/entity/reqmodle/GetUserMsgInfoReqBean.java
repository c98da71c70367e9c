package com.wallet.app.mywallet.entity.reqmodle;

public class GetUserMsgInfoReqBean {

    private int UserId;
    private String ClientVer;
    private int LaunchSys;

    public void setUserId(int userId) {
        UserId = userId;
    }

    public void setClientVer(String clientVer) {
        ClientVer = clientVer;
    }

    public void setLaunchSys(int launchSys) {
        LaunchSys = launchSys;
    }
}
