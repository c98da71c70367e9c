package com.wallet.app.mywallet.entity.resmodle;

import java.util.List;

public class GetCertificateListRspBean {

    private List<RecordBean> RecordList;

    public List<RecordBean> getRecordList() {
        return RecordList;
    }

    public static class RecordBean {

        private int CreditUserSkillsCertificateId;
        private String SkillsCertificateName;
        private String SkillsCertificateUrl;
        private String CreatedTm;
        /**
         * 1 in review, 2 passed, else rejected (AuditRemark says why).
         */
        private int AuditSts;
        private String AuditRemark;

        public int getCreditUserSkillsCertificateId() {
            return CreditUserSkillsCertificateId;
        }

        public String getSkillsCertificateName() {
            return SkillsCertificateName;
        }

        public String getSkillsCertificateUrl() {
            return SkillsCertificateUrl;
        }

        public String getCreatedTm() {
            return CreatedTm;
        }

        public int getAuditSts() {
            return AuditSts;
        }

        public String getAuditRemark() {
            return AuditRemark;
        }
    }
}
