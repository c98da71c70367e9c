/*
 * Holds pay records. The outer bean has a count and a list of RecordListBean, and each record
 * carries amounts, flags and three lists of payment entries. The three entry classes have
 * identical fields (PayAmt, PayDate, PayType) but are separate types, so an entry cannot move to
 * another list without copying. Every class implements Serializable, so the whole tree can go
 * through Java serialization.
 */
package com.wallet.app.mywallet.entity.resmodle;

import java.io.Serializable;
import java.util.List;

public class PayrollResBean implements Serializable {


    /**
     * RecordCount : 1
     * RecordList : [{"BillDetailUrl":"www.baidu.com","BillRelatedMo":"11","IsBalance":1,"IsDetail":1,"RemainingSalary":0,"TrgtSpMonthlyPaidSalary":0,"WeeklyPaidAmt":0}]
     */

    private int RecordCount;
    /**
     * Null until setRecordList is called. RecordCount is set separately, so a count of 1 alongside
     * a list of two entries is stored without complaint.
     */
    private List<RecordListBean> RecordList;

    public int getRecordCount() {
        return RecordCount;
    }

    public void setRecordCount(int RecordCount) {
        this.RecordCount = RecordCount;
    }

    public List<RecordListBean> getRecordList() {
        return RecordList;
    }

    public void setRecordList(List<RecordListBean> RecordList) {
        this.RecordList = RecordList;
    }

    /**
     * One pay record. The three list fields are declared after the accessors, which is fine
     * because field declaration order does not matter here.
     */
    public static class RecordListBean implements Serializable {
        /**
         * BillDetailUrl : www.baidu.com
         * BillRelatedMo : 11
         * IsBalance : 1
         * IsDetail : 1
         * RemainingSalary : 0
         * TrgtSpMonthlyPaidSalary : 0
         * WeeklyPaidAmt : 0
         */

        private String BillDetailUrl;
        /**
         * BillRelatedMo is a String even though the sample value 11 is numeric; parsing it can
         * fail on empty or non-numeric text.
         */
        private String BillRelatedMo;
        /**
         * EntName is not among the keys in the sample comment above, so it may be null even when
         * the other fields are set.
         */
        private String EntName;
        /**
         * IsBalance and IsDetail are int rather than boolean, so tests on them must compare
         * against a specific value; the sample holds 1 for both.
         */
        private int IsBalance;
        private int IsDetail;
        /**
         * Amounts are whole ints with no unit given here; the sample shows 0 for all three.
         */
        private int RemainingSalary;
        private int TrgtSpMonthlyPaidSalary;
        private int WeeklyPaidAmt;

        /**
         * Returns the field as is, which is null until setRemainPayInfoList is called; the week
         * and month list getters below behave the same way.
         */
        public List<RemainPayInfoListBean> getRemainPayInfoList() {
            return RemainPayInfoList;
        }

        public void setRemainPayInfoList(List<RemainPayInfoListBean> remainPayInfoList) {
            RemainPayInfoList = remainPayInfoList;
        }

        public List<WeekPayInfoListBean> getWeekPayInfoList() {
            return WeekPayInfoList;
        }

        public void setWeekPayInfoList(List<WeekPayInfoListBean> weekPayInfoList) {
            WeekPayInfoList = weekPayInfoList;
        }

        public List<MonthPayInfoListBean> getMonthPayInfoList() {
            return MonthPayInfoList;
        }

        public void setMonthPayInfoList(List<MonthPayInfoListBean> monthPayInfoList) {
            MonthPayInfoList = monthPayInfoList;
        }

        /**
         * These three lists default to null rather than to empty lists, unlike the lists in
         * ReturnFeeOrderListRspBean.
         */
        private List<RemainPayInfoListBean> RemainPayInfoList;
        private List<WeekPayInfoListBean> WeekPayInfoList;
        private List<MonthPayInfoListBean>  MonthPayInfoList;

        public String getBillDetailUrl() {
            return BillDetailUrl;
        }

        public void setBillDetailUrl(String BillDetailUrl) {
            this.BillDetailUrl = BillDetailUrl;
        }

        public String getBillRelatedMo() {
            return BillRelatedMo;
        }

        public void setBillRelatedMo(String BillRelatedMo) {
            this.BillRelatedMo = BillRelatedMo;
        }

        public String getEntName() {
            return EntName;
        }

        public void setEntName(String EntName) {
            this.EntName = EntName;
        }

        public int getIsBalance() {
            return IsBalance;
        }

        public void setIsBalance(int IsBalance) {
            this.IsBalance = IsBalance;
        }

        public int getIsDetail() {
            return IsDetail;
        }

        public void setIsDetail(int IsDetail) {
            this.IsDetail = IsDetail;
        }

        public int getRemainingSalary() {
            return RemainingSalary;
        }

        public void setRemainingSalary(int RemainingSalary) {
            this.RemainingSalary = RemainingSalary;
        }

        public int getTrgtSpMonthlyPaidSalary() {
            return TrgtSpMonthlyPaidSalary;
        }

        public void setTrgtSpMonthlyPaidSalary(int TrgtSpMonthlyPaidSalary) {
            this.TrgtSpMonthlyPaidSalary = TrgtSpMonthlyPaidSalary;
        }

        public int getWeeklyPaidAmt() {
            return WeeklyPaidAmt;
        }

        public void setWeeklyPaidAmt(int WeeklyPaidAmt) {
            this.WeeklyPaidAmt = WeeklyPaidAmt;
        }

        /**
         * Its fields and sample values are the same as WeekPayInfoListBean's, so only the class
         * and the list an entry sits in tell the two apart.
         */
        public static class RemainPayInfoListBean implements Serializable {
            /**
             * PayAmt : 10225
             * PayDate : 2019-07-10
             * PayType : WP
             */

            private int PayAmt;
            /**
             * PayDate is a string and is never parsed here, so sorting by it is textual; that
             * keeps date order only while every value uses the same zero-padded year-month-day
             * form.
             */
            private String PayDate;
            /**
             * PayType is free text; the sample values differ between the week and month entry
             * types, and nothing here restricts them.
             */
            private String PayType;

            public int getPayAmt() {
                return PayAmt;
            }

            public void setPayAmt(int payAmt) {
                PayAmt = payAmt;
            }

            public String getPayDate() {
                return PayDate;
            }

            public void setPayDate(String payDate) {
                PayDate = payDate;
            }

            public String getPayType() {
                return PayType;
            }

            public void setPayType(String payType) {
                PayType = payType;
            }
        }

        /**
         * Has the same fields and accessors as RemainPayInfoListBean but is kept as a separate
         * class.
         */
        public static class WeekPayInfoListBean implements Serializable {
            /**
             * PayAmt : 10225
             * PayDate : 2019-07-10
             * PayType : WP
             */

            private int PayAmt;
            private String PayDate;
            private String PayType;

            public int getPayAmt() {
                return PayAmt;
            }

            public void setPayAmt(int payAmt) {
                PayAmt = payAmt;
            }

            public String getPayDate() {
                return PayDate;
            }

            public void setPayDate(String payDate) {
                PayDate = payDate;
            }

            public String getPayType() {
                return PayType;
            }

            public void setPayType(String payType) {
                PayType = payType;
            }


        }

        /**
         * Has the same fields as the other two entry types; its sample has a different PayType and
         * a larger PayAmt, neither of which the class checks.
         */
        public static class MonthPayInfoListBean implements Serializable {
            /**
             * PayAmt : 25425
             * PayDate : 2019-07-23
             * PayType : MO-FP
             */

            private int PayAmt;
            private String PayDate;
            private String PayType;

            public int getPayAmt() {
                return PayAmt;
            }

            public void setPayAmt(int payAmt) {
                PayAmt = payAmt;
            }

            public String getPayDate() {
                return PayDate;
            }

            public void setPayDate(String payDate) {
                PayDate = payDate;
            }

            public String getPayType() {
                return PayType;
            }

            public void setPayType(String payType) {
                PayType = payType;
            }


        }
    }
}
