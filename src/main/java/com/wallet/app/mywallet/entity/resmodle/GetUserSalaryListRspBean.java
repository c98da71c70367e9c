/*
 * Holds a list of salary entries, each with an audit status int, a month string, an int amount and
 * a title.
 */
package com.wallet.app.mywallet.entity.resmodle;

import java.util.List;

public class GetUserSalaryListRspBean {

    private List<GetUserSalaryListDetail> RecordList;

    public List<GetUserSalaryListDetail> getRecordList() {
        return RecordList;
    }

    public void setRecordList(List<GetUserSalaryListDetail> recordList) {
        RecordList = recordList;
    }

    /**
     * Static, so entries need no outer instance; unlike the trade beans, it does not implement
     * Serializable.
     */
    public static class GetUserSalaryListDetail {

        private int AuditSts;
        private String Month;
        /**
         * SalaryAmt is an int, so fractional amounts cannot be stored.
         */
        private int SalaryAmt;
        private String SalaryTitle;

        public int getAuditSts() {
            return AuditSts;
        }

        public String getMonth() {
            return Month;
        }

        public int getSalaryAmt() {
            return SalaryAmt;
        }

        public String getSalaryTitle() {
            return SalaryTitle;
        }

        /**
         * Parameters share the field names, so this. is required to assign the field rather than
         * the parameter.
         */
        public void setAuditSts(int AuditSts) {
            this.AuditSts = AuditSts;
        }

        public void setMonth(String Month) {
            this.Month = Month;
        }

        public void setSalaryAmt(int SalaryAmt) {
            this.SalaryAmt = SalaryAmt;
        }

        public void setSalaryTitle(String SalaryTitle) {
            this.SalaryTitle = SalaryTitle;
        }
    }
}
