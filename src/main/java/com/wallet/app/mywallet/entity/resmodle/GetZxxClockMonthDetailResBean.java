/*
 * Holds a list of clock records as plain data: the outer bean carries only the Records list, and
 * each RecordsBean keeps one record's date, in and out times, integer type codes, pay status, pay
 * text and two amounts exactly as given. Both classes implement Serializable, and so does the
 * list's element type, so the whole tree can go through Java serialization. A nested type added
 * later without Serializable would make that serialization throw NotSerializableException.
 */
package com.wallet.app.mywallet.entity.resmodle;

import java.io.Serializable;
import java.util.List;

public class GetZxxClockMonthDetailResBean implements Serializable{

    /**
     * Stays null until setRecords is called, so callers that iterate it must handle null as well
     * as an empty list.
     */
    private List<RecordsBean> Records;

    public List<RecordsBean> getRecords() {
        return Records;
    }

    public void setRecords(List<RecordsBean> records) {
        Records = records;
    }

    /**
     * One record, kept as given; nothing here parses the date and time strings or checks the
     * integer codes.
     */
    public static class RecordsBean implements Serializable{
        /**
         * AdvancePayAm : 0
         * CalculatePaySts : 2
         * CalculatePaySug : self.refuseCalculatePay
         * ClockDt : 2020-02-01
         * ClockInTm : 21:44:48
         * ClockInType : 0
         * ClockOutTm :
         * ClockOutType : 1000
         * CreditSubsidyAmt : -1900
         */

        private int AdvancePayAm;
        private int CalculatePaySts;
        private String CalculatePaySug;
        /**
         * ClockCardNo is not among the keys in the sample comment above, so it may stay null even
         * when the other fields are filled.
         */
        private String ClockCardNo;
        private String ClockDt;
        private String ClockInTm;
        private int ClockInType;
        /**
         * The sample shows ClockOutTm as empty, so it can be an empty string as well as null;
         * check for both before formatting it.
         */
        private String ClockOutTm;
        private int ClockOutType;
        /**
         * Signed int: the sample value is -1900, so negative amounts are expected and must not be
         * treated as invalid.
         */
        private int CreditSubsidyAmt;

        public int getAdvancePayAm() {
            return AdvancePayAm;
        }

        public void setAdvancePayAm(int advancePayAm) {
            AdvancePayAm = advancePayAm;
        }

        public int getCalculatePaySts() {
            return CalculatePaySts;
        }

        public void setCalculatePaySts(int calculatePaySts) {
            CalculatePaySts = calculatePaySts;
        }

        public String getCalculatePaySug() {
            return CalculatePaySug;
        }

        public void setCalculatePaySug(String calculatePaySug) {
            CalculatePaySug = calculatePaySug;
        }

        public String getClockCardNo() {
            return ClockCardNo;
        }

        public void setClockCardNo(String clockCardNo) {
            ClockCardNo = clockCardNo;
        }

        public String getClockDt() {
            return ClockDt;
        }

        public void setClockDt(String clockDt) {
            ClockDt = clockDt;
        }

        public String getClockInTm() {
            return ClockInTm;
        }

        public void setClockInTm(String clockInTm) {
            ClockInTm = clockInTm;
        }

        public int getClockInType() {
            return ClockInType;
        }

        public void setClockInType(int clockInType) {
            ClockInType = clockInType;
        }

        public String getClockOutTm() {
            return ClockOutTm;
        }

        public void setClockOutTm(String clockOutTm) {
            ClockOutTm = clockOutTm;
        }

        public int getClockOutType() {
            return ClockOutType;
        }

        public void setClockOutType(int clockOutType) {
            ClockOutType = clockOutType;
        }

        public int getCreditSubsidyAmt() {
            return CreditSubsidyAmt;
        }

        public void setCreditSubsidyAmt(int creditSubsidyAmt) {
            CreditSubsidyAmt = creditSubsidyAmt;
        }
    }
}
