/*
 * Holds a list of bank entries, each pairing a name string with an integer id. The outer and
 * nested classes both implement Serializable, so the whole list can go through Java serialization
 * together.
 */
package com.wallet.app.mywallet.entity.resmodle;

import java.io.Serializable;
import java.util.List;

public class BankListResBean implements Serializable {
    private List<RecordListBean> RecordList;

    public List<RecordListBean> getRecordList() {
        return RecordList;
    }

    public void setRecordList(List<RecordListBean> recordList) {
        RecordList = recordList;
    }

    /**
     * Static and Serializable, so entries need no outer instance and can be written along with the
     * outer list.
     */
    public static class RecordListBean implements Serializable {
        private String BankName;
        private int CfgBankId;

        public String getBankName() {
            return BankName;
        }

        public int getCfgBankId() {
            return CfgBankId;
        }

        public void setBankName(String bankName) {
            BankName = bankName;
        }

        public void setCfgBankId(int cfgBankId) {
            CfgBankId = cfgBankId;
        }
    }
}
