package com.wallet.app.mywallet.entity.resmodle;

/**
 * Credit settings: the weekly-pay privilege switch, the points each way of raising the credit score
 * gives (shown as text, e.g. "+5") and whether each authorisation source is open.
 */
public class GetCreditOnOffResBean {

    /**
     * 2 on, 1 off.
     */
    private int OnOff;
    private String CreditPoints;
    private String SkillsPoints;
    private String QuestionPoints;
    private String AlbumPoints;
    private String ZhimaPoints;
    private String TaobaoPoints;
    private String JingdongPoints;
    private String OperatorsPoints;
    /**
     * 1 open, 2 not yet offered, else in progress.
     */
    private int IsValidAlbum;
    private int IsValidZhima;
    private int IsValidTaobao;
    private int IsValidJingdong;
    private int IsValidOperators;

    public GetCreditOnOffResBean() {
    }

    /**
     * The settings used until the server has answered: the switch as given and every item worth
     * the given points.
     */
    public GetCreditOnOffResBean(int onOff, int points) {
        OnOff = onOff;
        CreditPoints = SkillsPoints = QuestionPoints = AlbumPoints = ZhimaPoints = TaobaoPoints
                = JingdongPoints = OperatorsPoints = "+" + points;
    }

    public int getOnOff() {
        return OnOff;
    }

    public String getCreditPoints() {
        return CreditPoints;
    }

    public String getSkillsPoints() {
        return SkillsPoints;
    }

    public String getQuestionPoints() {
        return QuestionPoints;
    }

    public String getAlbumPoints() {
        return AlbumPoints;
    }

    public String getZhimaPoints() {
        return ZhimaPoints;
    }

    public String getTaobaoPoints() {
        return TaobaoPoints;
    }

    public String getJingdongPoints() {
        return JingdongPoints;
    }

    public String getOperatorsPoints() {
        return OperatorsPoints;
    }

    public int getIsValidAlbum() {
        return IsValidAlbum;
    }

    public int getIsValidZhima() {
        return IsValidZhima;
    }

    public int getIsValidTaobao() {
        return IsValidTaobao;
    }

    public int getIsValidJingdong() {
        return IsValidJingdong;
    }

    public int getIsValidOperators() {
        return IsValidOperators;
    }
}
