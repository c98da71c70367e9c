/*
 * Holds a list of return-fee records. Each record is a flat set of ints and strings: an enterprise
 * id and name, an IntvDt string, source and target Sp ids and names, a fee amount and status, and
 * two Show ints. The outer class is built only through its one-argument constructor. Records come
 * from the non-static inner class, so each record is tied to an outer instance.
 */
package com.wallet.app.mywallet.entity.resmodle;

import java.util.List;

public class GetReturnFeeDetailRseBean {

    private List<RecordsBean> RecordList;

    /**
     * This is the only constructor, and there is no no-argument form, so the list must be supplied
     * at creation; null is still accepted.
     */
    public GetReturnFeeDetailRseBean(List<RecordsBean> recordList) {
        RecordList = recordList;
    }

    public List<RecordsBean> getRecordList() {
        return RecordList;
    }

    public void setRecordList(List<RecordsBean> recordList) {
        RecordList = recordList;
    }

    /**
     * Not static, so a record must be created through an outer instance, as outer.new
     * RecordsBean(); a static context without one cannot instantiate it.
     */
    public class RecordsBean{

        private int EntId;
        private String EntName;
        /**
         * IntvDt is kept as a raw string; no date parsing happens here.
         */
        private String IntvDt;
        private int NameListId;
        private int PaidRecordShow;
        private int RcrtOrderReturnFeeId;
        /**
         * ReturnFee is an int, so it holds whole units only and fractional amounts cannot be
         * stored.
         */
        private int ReturnFee;
        private int ReturnFeeSts;
        private int SrceSpId;
        private String SrceSpName;
        /**
         * TaxStr sits beside the int TaxStrShow; this class links them by name only and enforces
         * no relation between them.
         */
        private String TaxStr;
        private int TaxStrShow;
        private int TrgtSpId;
        private String TrgtSpName;

        public int getEntId() {
            return EntId;
        }

        public String getEntName() {
            return EntName;
        }

        public String getIntvDt() {
            return IntvDt;
        }

        public int getNameListId() {
            return NameListId;
        }

        public int getPaidRecordShow() {
            return PaidRecordShow;
        }

        public int getRcrtOrderReturnFeeId() {
            return RcrtOrderReturnFeeId;
        }

        public int getReturnFee() {
            return ReturnFee;
        }

        public int getReturnFeeSts() {
            return ReturnFeeSts;
        }

        public int getSrceSpId() {
            return SrceSpId;
        }

        public String getSrceSpName() {
            return SrceSpName;
        }

        public String getTaxStr() {
            return TaxStr;
        }

        public int getTaxStrShow() {
            return TaxStrShow;
        }

        public int getTrgtSpId() {
            return TrgtSpId;
        }

        public String getTrgtSpName() {
            return TrgtSpName;
        }

        public void setEntId(int entId) {
            EntId = entId;
        }

        public void setEntName(String entName) {
            EntName = entName;
        }

        public void setIntvDt(String intvDt) {
            IntvDt = intvDt;
        }

        public void setNameListId(int nameListId) {
            NameListId = nameListId;
        }

        public void setPaidRecordShow(int paidRecordShow) {
            PaidRecordShow = paidRecordShow;
        }

        public void setRcrtOrderReturnFeeId(int rcrtOrderReturnFeeId) {
            RcrtOrderReturnFeeId = rcrtOrderReturnFeeId;
        }

        public void setReturnFee(int returnFee) {
            ReturnFee = returnFee;
        }

        public void setReturnFeeSts(int returnFeeSts) {
            ReturnFeeSts = returnFeeSts;
        }

        public void setSrceSpId(int srceSpId) {
            SrceSpId = srceSpId;
        }

        public void setSrceSpName(String srceSpName) {
            SrceSpName = srceSpName;
        }

        public void setTaxStr(String taxStr) {
            TaxStr = taxStr;
        }

        public void setTaxStrShow(int taxStrShow) {
            TaxStrShow = taxStrShow;
        }

        public void setTrgtSpId(int trgtSpId) {
            TrgtSpId = trgtSpId;
        }

        public void setTrgtSpName(String trgtSpName) {
            TrgtSpName = trgtSpName;
        }
    }
}
