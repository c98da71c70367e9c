package com.wallet.app.mywallet.entity.resmodle;

public class GetAdditionalScoreDetailRspBean {

    private int TotalScore;
    private int SkillCertificateNum;
    private int SkillCertificateUploadNum;
    /**
     * 2 submitted.
     */
    private int QuestionnaireSts;
    /**
     * 2 done.
     */
    private int RemitSts;
    private String EXTDesc;

    public int getTotalScore() {
        return TotalScore;
    }

    public int getSkillCertificateNum() {
        return SkillCertificateNum;
    }

    public int getSkillCertificateUploadNum() {
        return SkillCertificateUploadNum;
    }

    public int getQuestionnaireSts() {
        return QuestionnaireSts;
    }

    public int getRemitSts() {
        return RemitSts;
    }

    public String getEXTDesc() {
        return EXTDesc;
    }
}
