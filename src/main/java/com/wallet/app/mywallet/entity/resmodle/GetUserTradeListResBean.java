/*
 * Holds a list of trade summary records. Each record has an int amount, enterprise name, estimate
 * time and month strings, an int RecordID and an int trade type. Both the outer and nested classes
 * implement Serializable.
 */
package com.wallet.app.mywallet.entity.resmodle;

import java.io.Serializable;
import java.util.List;

public class GetUserTradeListResBean implements Serializable {


    private List<RecordListBean> RecordList;

    public List<RecordListBean> getRecordList() {
        return RecordList;
    }

    public void setRecordList(List<RecordListBean> recordList) {
        RecordList = recordList;
    }

    /**
     * Static, so records need no outer instance. Its fields overlap
     * GetUserTradeDetailResBean.RecordListBean, but the two classes are separate types.
     */
    public static class RecordListBean implements Serializable {

        private int Amount;
        private String EnterpriseName;
        private String EstimateTime;
        private String Month;
        /**
         * RecordID is an int and reads as 0 when never set, which cannot be told apart from an id
         * of 0.
         */
        private int RecordID;
        private int TradeType;

        public int getAmount() {
            return Amount;
        }

        public String getEnterpriseName() {
            return EnterpriseName;
        }

        public String getEstimateTime() {
            return EstimateTime;
        }

        public String getMonth() {
            return Month;
        }

        public int getRecordID() {
            return RecordID;
        }

        public int getTradeType() {
            return TradeType;
        }

        public void setAmount(int amount) {
            Amount = amount;
        }

        public void setEnterpriseName(String enterpriseName) {
            EnterpriseName = enterpriseName;
        }

        public void setEstimateTime(String estimateTime) {
            EstimateTime = estimateTime;
        }

        public void setMonth(String month) {
            Month = month;
        }

        public void setRecordID(int recordID) {
            RecordID = recordID;
        }

        public void setTradeType(int tradeType) {
            TradeType = tradeType;
        }
    }
}
