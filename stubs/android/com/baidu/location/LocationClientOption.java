// Stand-in for the Baidu LBS location SDK's com.baidu.location.LocationClientOption (not served by any
// registry): the settings a LocationClient locates with.
package com.baidu.location;

public class LocationClientOption {
    String coorType = "gcj02";
    int scanSpan = 0;
    boolean openGps = false;
    boolean needAddress = false;
    boolean needLocationDescribe = false;

    /** "wgs84" (as the device gives it), "gcj02" or "bd09ll". */
    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    /** Milliseconds between fixes; below 1000 the client locates once per start/request. */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public void setIsNeedLocationDescribe(boolean needLocationDescribe) {
        this.needLocationDescribe = needLocationDescribe;
    }
}
