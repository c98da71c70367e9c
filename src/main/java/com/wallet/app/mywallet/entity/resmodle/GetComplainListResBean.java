package com.wallet.app.mywallet.entity.resmodle;

import java.util.List;

public class GetComplainListResBean {

    private List<RecordBean> RecordList;

    public List<RecordBean> getRecordList() {
        return RecordList;
    }

    public static class RecordBean {

        /**
         * 0 when no complaint was made for the period.
         */
        private int RecordID;
        private int BillDetailID;
        private String BeginDate;
        private String EndDate;
        /**
         * 1 in review, 2 passed, 3 rejected.
         */
        private int AuditState;
        private String AuditRemark;
        private List<String> ImageUrls;

        public int getRecordID() {
            return RecordID;
        }

        public int getBillDetailID() {
            return BillDetailID;
        }

        public String getBeginDate() {
            return BeginDate;
        }

        public String getEndDate() {
            return EndDate;
        }

        public int getAuditState() {
            return AuditState;
        }

        public String getAuditRemark() {
            return AuditRemark;
        }

        public List<String> getImageUrls() {
            return ImageUrls;
        }
    }
}
