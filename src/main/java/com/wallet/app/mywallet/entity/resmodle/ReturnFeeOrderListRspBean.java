/*
 * Builds a three-level tree. The outer bean holds ReturnFeeNameListDetail entries, each entry
 * holds ReturnFeeOrderDetail items, and each item holds Detail pairs linking a NameListId to a
 * RcrtOrderReturnFeeId. Every list starts as an empty ArrayList, so getters return a usable list
 * until a setter replaces it, possibly with null. ReturnFeeOrderDetail adds fields absent from the
 * sample data and several constructors that each fill a different subset. All four classes
 * implement Serializable.
 */
package com.wallet.app.mywallet.entity.resmodle;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ReturnFeeOrderListRspBean implements Serializable {

    /**
     * Starts as an empty ArrayList, so getRecordList().add works on a fresh instance.
     * setRecordList stores the given list object itself, so later changes to that list show
     * through here.
     */
    private List<ReturnFeeNameListDetail> RecordList = new ArrayList<>();

    public List<ReturnFeeNameListDetail> getRecordList() {
        return RecordList;
    }

    public void setRecordList(List<ReturnFeeNameListDetail> recordList) {
        RecordList = recordList;
    }

    /**
     * One entry holding ids, names and three date strings; nothing here checks that EntryDt,
     * IntvDt and LeaveDt come in any order.
     */
    public static class ReturnFeeNameListDetail implements Serializable{

        /**
         * EntId : 2694
         * EntryDt : 2019-12-30
         * IntvDt : 2019-12-30
         * LeaveDt : 2019-12-31
         * ReturnFeeOrderDetailList : [{"FfEndDt":"2019-12-31","ReturnFeeSts":6}]
         * SrceSpId : 2
         * TrgtSpId : 9639
         */

        private int EntId;
        private String EntName;
        private String EntryDt;
        private String IntvDt;
        private String LeaveDt;
        /**
         * NameListId is not among the sample keys; the same id appears again inside Detail, paired
         * with a RcrtOrderReturnFeeId.
         */
        private int NameListId;
        private int SrceSpId;
        private String SrceSpName;
        private int TrgtSpId;
        private String TrgtSpName;

        /**
         * Initialized to an empty list, so a fresh entry has no orders rather than a null list.
         */
        private List<ReturnFeeOrderDetail> ReturnFeeOrderDetailList = new ArrayList<>();

        public int getEntId() {
            return EntId;
        }

        public void setEntId(int EntId) {
            this.EntId = EntId;
        }

        public String getEntName() {
            return EntName;
        }

        public void setEntName(String EntName) {
            this.EntName = EntName;
        }

        public String getEntryDt() {
            return EntryDt;
        }

        public void setEntryDt(String EntryDt) {
            this.EntryDt = EntryDt;
        }

        public String getIntvDt() {
            return IntvDt;
        }

        public void setIntvDt(String IntvDt) {
            this.IntvDt = IntvDt;
        }

        public String getLeaveDt() {
            return LeaveDt;
        }

        public void setLeaveDt(String LeaveDt) {
            this.LeaveDt = LeaveDt;
        }

        public int getNameListId() {
            return NameListId;
        }

        public void setNameListId(int nameListId) {
            NameListId = nameListId;
        }

        public int getSrceSpId() {
            return SrceSpId;
        }

        public void setSrceSpId(int SrceSpId) {
            this.SrceSpId = SrceSpId;
        }

        public String getSrceSpName() {
            return SrceSpName;
        }

        public void setSrceSpName(String SrceSpName) {
            this.SrceSpName = SrceSpName;
        }

        public int getTrgtSpId() {
            return TrgtSpId;
        }

        public void setTrgtSpId(int TrgtSpId) {
            this.TrgtSpId = TrgtSpId;
        }

        public String getTrgtSpName() {
            return TrgtSpName;
        }

        public void setTrgtSpName(String TrgtSpName) {
            this.TrgtSpName = TrgtSpName;
        }

        public List<ReturnFeeOrderDetail> getReturnFeeOrderDetailList() {
            return ReturnFeeOrderDetailList;
        }

        public void setReturnFeeOrderDetailList(List<ReturnFeeOrderDetail> ReturnFeeOrderDetailList) {
            this.ReturnFeeOrderDetailList = ReturnFeeOrderDetailList;
        }

        public ReturnFeeNameListDetail() {
        }


    }

    /**
     * Declared beside ReturnFeeNameListDetail rather than inside it and reached through that
     * class's list; as a static nested class it needs no outer instance.
     */
    public static class ReturnFeeOrderDetail implements Serializable{
        /**
         * FfEndDt : 2019-12-31
         * ReturnFeeSts : 6
         */

        private int Days;

        public int getDays() {
            return Days;
        }

        public void setDays(int days) {
            Days = days;
        }

        private String FfEndDt;
        private int ReturnFeeSts;
        private int RcrtOrderReturnFeeId;
        /**
         * index is a plain int defaulting to 0, and within this class only setIndex assigns it.
         */
        private int index;
        /**
         * Starts as an empty list holding Detail pairs; setDetails replaces the list object rather
         * than copying into it.
         */
        private List<Detail> details = new ArrayList<>();
        private int ReturnFee;
        /**
         * The field is named isHide but its accessors are isHide() and setHide(boolean); it
         * defaults to false, and only the boolean constructor or setHide changes it.
         */
        private boolean isHide;

        public int getRcrtOrderReturnFeeId() {
            return RcrtOrderReturnFeeId;
        }

        public void setRcrtOrderReturnFeeId(int rcrtOrderReturnFeeId) {
            RcrtOrderReturnFeeId = rcrtOrderReturnFeeId;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public List<Detail> getDetails() {
            return details;
        }

        public void setDetails(List<Detail> details) {
            this.details = details;
        }

        public String getFfEndDt() {
            return FfEndDt;
        }

        public void setFfEndDt(String FfEndDt) {
            this.FfEndDt = FfEndDt;
        }

        public int getReturnFeeSts() {
            return ReturnFeeSts;
        }

        public void setReturnFeeSts(int ReturnFeeSts) {
            this.ReturnFeeSts = ReturnFeeSts;
        }

        public boolean isHide() {
            return isHide;
        }

        public void setHide(boolean hide) {
            isHide = hide;
        }

        public int getReturnFee() {

            return ReturnFee;
        }

        public void setReturnFee(int returnFee) {
            ReturnFee = returnFee;
        }

        /**
         * Must be declared explicitly: once any other constructor exists, Java supplies no
         * no-argument one, so removing it would break new ReturnFeeOrderDetail() calls.
         */
        public ReturnFeeOrderDetail() {
        }

        public ReturnFeeOrderDetail(String ffEndDt) {
            FfEndDt = ffEndDt;
        }

        public ReturnFeeOrderDetail(boolean isHide) {
            this.isHide = isHide;
        }

        /**
         * Fields that are not passed keep their defaults, so new ReturnFeeOrderDetail(s, 500)
         * gives ReturnFee 500, RcrtOrderReturnFeeId 0, ReturnFeeSts 0, isHide false and an empty
         * details list.
         */
        public ReturnFeeOrderDetail(String ffEndDt, int returnFee) {
            FfEndDt = ffEndDt;
            ReturnFee=returnFee;
        }

        /**
         * Adds the id to the two-argument form. The two int parameters are positional, so swapping
         * rcrtOrderReturnFeeId and returnFee still compiles but stores each value in the other
         * field.
         */
        public ReturnFeeOrderDetail(String ffEndDt, int rcrtOrderReturnFeeId,int returnFee) {
            FfEndDt = ffEndDt;
            RcrtOrderReturnFeeId = rcrtOrderReturnFeeId;
            ReturnFee=returnFee;
        }
    }

    /**
     * Pairs a NameListId with a RcrtOrderReturnFeeId. Its no-argument constructor is declared
     * explicitly because the two-argument one removes the implicit default.
     */
    public static class Detail implements Serializable {
        private int NameListId;
        private int RcrtOrderReturnFeeId;

        public Detail(int nameListId, int rcrtOrderReturnFeeId) {
            NameListId = nameListId;
            RcrtOrderReturnFeeId = rcrtOrderReturnFeeId;
        }

        public Detail() {
        }

        public int getNameListId() {
            return NameListId;
        }

        public void setNameListId(int nameListId) {
            NameListId = nameListId;
        }

        public int getRcrtOrderReturnFeeId() {
            return RcrtOrderReturnFeeId;
        }

        public void setRcrtOrderReturnFeeId(int rcrtOrderReturnFeeId) {
            RcrtOrderReturnFeeId = rcrtOrderReturnFeeId;
        }
    }
}
