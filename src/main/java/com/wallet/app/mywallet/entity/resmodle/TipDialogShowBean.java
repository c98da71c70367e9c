package com.wallet.app.mywallet.entity.resmodle;

import java.io.Serializable;

/**
 * How often the user message popup with message Id was shown on Date (ms); Hide 1 never again.
 */
public class TipDialogShowBean implements Serializable {

    private int Id;
    private int Num;
    private int Hide;
    private long Date;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public int getNum() {
        return Num;
    }

    public void setNum(int num) {
        Num = num;
    }

    public int getHide() {
        return Hide;
    }

    public void setHide(int hide) {
        Hide = hide;
    }

    public long getDate() {
        return Date;
    }

    public void setDate(long date) {
        Date = date;
    }
}
