/*
 * Holds a list of trade detail records. Each record carries an int amount and trade type plus
 * strings for the bank card, employee number, enterprise, real name and several time or date
 * values. Both the outer class and the static nested record class implement Serializable. Java
 * serialization of the outer object also writes each list element, so the element class must stay
 * Serializable or writing fails with NotSerializableException.
 */
package com.wallet.app.mywallet.entity.resmodle;

import java.io.Serializable;
import java.util.List;

public class GetUserTradeDetailResBean implements Serializable {


    private List<RecordListBean> RecordList;

    public List<RecordListBean> getRecordList() {
        return RecordList;
    }

    public void setRecordList(List<RecordListBean> recordList) {
        RecordList = recordList;
    }

    /**
     * Shares its simple name with the nested classes in GetUserTradeListResBean and
     * BankListResBean, so references must qualify it with the outer class to tell them apart.
     */
    public static class RecordListBean implements Serializable {

        /**
         * Amount is an int, so values outside the int range cannot be held.
         */
        private int Amount;
        private String BankCardNo;
        private String EmpolyeeNo;
        private String EnterpriseName;
        private String EstimateTime;
        private String RealName;
        /**
         * Settlement dates and times are plain strings; no parsing or ordering check happens here.
         */
        private String SettleBeginDate;
        private String SettleEndDate;
        /**
         * TradeType is a raw int code, and nothing here checks its value.
         */
        private int TradeType;
        private String WithdrawTime;

        public int getAmount() {
            return Amount;
        }

        public String getBankCardNo() {
            return BankCardNo;
        }

        public String getEmpolyeeNo() {
            return EmpolyeeNo;
        }

        public String getEnterpriseName() {
            return EnterpriseName;
        }

        public String getEstimateTime() {
            return EstimateTime;
        }

        public String getRealName() {
            return RealName;
        }

        public String getSettleBeginDate() {
            return SettleBeginDate;
        }

        public String getSettleEndDate() {
            return SettleEndDate;
        }

        public int getTradeType() {
            return TradeType;
        }

        public String getWithdrawTime() {
            return WithdrawTime;
        }

        public void setAmount(int amount) {
            Amount = amount;
        }

        public void setBankCardNo(String bankCardNo) {
            BankCardNo = bankCardNo;
        }

        public void setEmpolyeeNo(String empolyeeNo) {
            EmpolyeeNo = empolyeeNo;
        }

        public void setEnterpriseName(String enterpriseName) {
            EnterpriseName = enterpriseName;
        }

        public void setEstimateTime(String estimateTime) {
            EstimateTime = estimateTime;
        }

        public void setRealName(String realName) {
            RealName = realName;
        }

        public void setSettleBeginDate(String settleBeginDate) {
            SettleBeginDate = settleBeginDate;
        }

        public void setSettleEndDate(String settleEndDate) {
            SettleEndDate = settleEndDate;
        }

        public void setTradeType(int tradeType) {
            TradeType = tradeType;
        }

        public void setWithdrawTime(String withdrawTime) {
            WithdrawTime = withdrawTime;
        }
    }
}
