package com.wallet.app.mywallet.entity.reqmodle;

public class SubmitCertificateReqBean {

    private String SkillsCertificateName;
    private String SkillsCertificateUrl;
    private String Remark;

    public SubmitCertificateReqBean(String skillsCertificateName, String skillsCertificateUrl, String remark) {
        SkillsCertificateName = skillsCertificateName;
        SkillsCertificateUrl = skillsCertificateUrl;
        Remark = remark;
    }

}
