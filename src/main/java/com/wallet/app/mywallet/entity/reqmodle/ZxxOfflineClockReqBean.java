package com.wallet.app.mywallet.entity.reqmodle;

public class ZxxOfflineClockReqBean {

    private int ClockCnt;
    private ClockRecord[] ClockRecordList;

    public void setClockCnt(int clockCnt) {
        ClockCnt = clockCnt;
    }

    public void setClockRecordList(ClockRecord[] clockRecordList) {
        ClockRecordList = clockRecordList;
    }

    /**
     * One stored offline clock (see ZxxOfflineClockBean).
     */
    public static class ClockRecord {

        private String ClockTime;
        private int Type;
        private double Lat;
        private double Lnt;
        private String WorkAddress;
        private String Device;

        public void setClockTime(String clockTime) {
            ClockTime = clockTime;
        }

        public void setType(int type) {
            Type = type;
        }

        public void setLat(double lat) {
            Lat = lat;
        }

        public void setLnt(double lnt) {
            Lnt = lnt;
        }

        public void setWorkAddress(String workAddress) {
            WorkAddress = workAddress;
        }

        public void setDevice(String device) {
            Device = device;
        }
    }
}
