// Stand-in for the Baidu LBS location SDK's com.baidu.location.BDLocation (not served by any registry):
// one location result as LocationClient reports it, built from an android.location.Location.
package com.baidu.location;

public class BDLocation {
    /** GPS fix. */
    public static final int TypeGpsLocation = 61;
    /** No valid basis for a fix (no permission, no provider enabled). */
    public static final int TypeCriteriaException = 62;
    /** The network failed while locating. */
    public static final int TypeNetWorkException = 63;
    /** Network (cell / Wi-Fi) fix. */
    public static final int TypeNetWorkLocation = 161;

    private int locType;
    private double latitude;
    private double longitude;
    private String time;
    private String addrStr;
    private String locationDescribe;

    public int getLocType() {
        return locType;
    }

    public void setLocType(int locType) {
        this.locType = locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /** Time of the fix, "yyyy-MM-dd HH:mm:ss". */
    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /** Full address; null unless the option asked for it and it could be resolved. */
    public String getAddrStr() {
        return addrStr;
    }

    public void setAddrStr(String addrStr) {
        this.addrStr = addrStr;
    }

    /** Short description of the place ("在…附近"); null unless asked for and resolved. */
    public String getLocationDescribe() {
        return locationDescribe;
    }

    public void setLocationDescribe(String locationDescribe) {
        this.locationDescribe = locationDescribe;
    }
}
