package com.wallet.app.mywallet.entity.resmodle;

import java.util.List;

public class GetBankCardListResBean {

    private List<RecordListBean> RecordList;

    public List<RecordListBean> getRecordList() {
        return RecordList;
    }

    public static class RecordListBean {

        private String BankName;
        private String BankCardNum;
        private String PicUrl;
        /**
         * 1 in review, 2 passed, 3 rejected.
         */
        private int AuditSts;
        private long UserBankCardAuditId;

        public String getBankName() {
            return BankName;
        }

        public String getBankCardNum() {
            return BankCardNum;
        }

        public String getPicUrl() {
            return PicUrl;
        }

        public int getAuditSts() {
            return AuditSts;
        }

        public long getUserBankCardAuditId() {
            return UserBankCardAuditId;
        }
    }
}
