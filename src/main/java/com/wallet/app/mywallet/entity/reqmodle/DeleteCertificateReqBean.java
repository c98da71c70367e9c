package com.wallet.app.mywallet.entity.reqmodle;

/**
 * Holds a single int id. The only constructor requires it, so no instance exists without an id.
 */
public class DeleteCertificateReqBean {

   private int CreditUserSkillsCertificateId;

    public DeleteCertificateReqBean(int creditUserSkillsCertificateId) {
        CreditUserSkillsCertificateId = creditUserSkillsCertificateId;
    }

    public int getCreditUserSkillsCertificateId() {
        return CreditUserSkillsCertificateId;
    }

    public void setCreditUserSkillsCertificateId(int creditUserSkillsCertificateId) {
        CreditUserSkillsCertificateId = creditUserSkillsCertificateId;
    }
}
