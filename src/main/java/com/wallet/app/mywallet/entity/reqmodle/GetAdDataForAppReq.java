package com.wallet.app.mywallet.entity.reqmodle;

/**
 * Request holding three int codes: ad type, client and launch system.
 */
public class GetAdDataForAppReq {

    private int ADType;
    private int ForClient;
    private int LaunchSys;

    /**
     * Leaves all three codes at 0 until set.
     */
    public GetAdDataForAppReq() {
    }

    public int getADType() {
        return ADType;
    }

    public int getForClient() {
        return ForClient;
    }

    public int getLaunchSys() {
        return LaunchSys;
    }

    public void setADType(int ADType) {
        this.ADType = ADType;
    }

    public void setForClient(int ForClient) {
        this.ForClient = ForClient;
    }

    public void setLaunchSys(int LaunchSys) {
        this.LaunchSys = LaunchSys;
    }

    /**
     * Arguments are taken in the order ADType, forClient, launchSys. Swapping the two trailing
     * ints compiles silently because all three are int.
     */
    public GetAdDataForAppReq(int ADType, int forClient, int launchSys) {
        this.ADType = ADType;
        ForClient = forClient;
        LaunchSys = launchSys;
    }
}
