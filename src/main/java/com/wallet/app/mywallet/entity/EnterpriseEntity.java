/*
 * Holds one enterprise: its ENID key marked with @Id, a name, and a latitude and longitude.
 */
package com.wallet.app.mywallet.entity;

import com.common.app.base.db.annotation.Id;

public class EnterpriseEntity {
    @Id
    private String ENID;
    private String EnterpriseName;
    /**
     * Latitude and Longitude are int, so the fractional part of a coordinate cannot be held here;
     * a value such as 31.23 has to arrive as a scaled or truncated whole number.
     */
    private int Latitude;
    private int Longitude;

    public String getENID() {
        return ENID;
    }

    public String getEnterpriseName() {
        return EnterpriseName;
    }

    public int getLatitude() {
        return Latitude;
    }

    public int getLongitude() {
        return Longitude;
    }

    public void setENID(String ENID) {
        this.ENID = ENID;
    }

    public void setEnterpriseName(String EnterpriseName) {
        this.EnterpriseName = EnterpriseName;
    }

    public void setLatitude(int Latitude) {
        this.Latitude = Latitude;
    }

    public void setLongitude(int Longitude) {
        this.Longitude = Longitude;
    }
}
