package com.wallet.app.mywallet.entity.resmodle;

public class GetFinanceScoreDetailBean {

    private int Score;
    private int WeeklyPayCount;
    private int MonthlySalarySts;
    private int InstalmentSts;
    private String Remark;

    public int getScore() {
        return Score;
    }

    public int getWeeklyPayCount() {
        return WeeklyPayCount;
    }

    public int getMonthlySalarySts() {
        return MonthlySalarySts;
    }

    public int getInstalmentSts() {
        return InstalmentSts;
    }

    public String getRemark() {
        return Remark;
    }
}
