/*
 * Wraps a list of clock records as plain data, each RecordBean holding a date, an in time and an
 * out time as strings plus two integer type codes; both classes implement Serializable.
 */
package com.wallet.app.mywallet.entity.resmodle;

import java.io.Serializable;
import java.util.List;

public class GetZxxRepairClockListResBean implements Serializable {

    /**
     * Null until setRecords is called.
     */
    private List<RecordBean> Records;

    public List<RecordBean> getRecords() {
        return Records;
    }

    public void setRecords(List<RecordBean> Records) {
        // The parameter shares the field's name, so this. is required; without it the parameter
        // would be assigned to itself and the field left unchanged.
        this.Records = Records;
    }

    public static class RecordBean implements Serializable {
        /**
         * ClockDt : 2020-02-28
         * ClockInTm : 10:00:00
         * ClockInType : 8
         * ClockOutTm : 05:00:00
         * ClockOutType : 800
         */

        private String ClockDt;
        private String ClockInTm;
        private int ClockInType;
        /**
         * No order is enforced between the times: the sample has ClockInTm 10:00:00 and ClockOutTm
         * 05:00:00, and an out time earlier than the in time is stored as is.
         */
        private String ClockOutTm;
        private int ClockOutType;

        public String getClockDt() {
            return ClockDt;
        }

        public void setClockDt(String ClockDt) {
            this.ClockDt = ClockDt;
        }

        public String getClockInTm() {
            return ClockInTm;
        }

        public void setClockInTm(String ClockInTm) {
            this.ClockInTm = ClockInTm;
        }

        public int getClockInType() {
            return ClockInType;
        }

        public void setClockInType(int ClockInType) {
            this.ClockInType = ClockInType;
        }

        public String getClockOutTm() {
            return ClockOutTm;
        }

        public void setClockOutTm(String ClockOutTm) {
            this.ClockOutTm = ClockOutTm;
        }

        public int getClockOutType() {
            return ClockOutType;
        }

        public void setClockOutType(int ClockOutType) {
            this.ClockOutType = ClockOutType;
        }
    }
}
