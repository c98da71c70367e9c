package com.wallet.app.mywallet.wdals.pojo;

public class ResultRecord {
    private int pos;
    private Record record;

    public ResultRecord() {
    }

    public ResultRecord(int pos, Record record) {
        this.pos = pos;
        this.record = record;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public Record getRecord() {
        return record;
    }

    public void setRecord(Record record) {
        this.record = record;
    }



    @Override
    public String toString() {
        return "ResultRecord{\n\t" +
                "pos=" + pos +
                ", \n\trecord=" + record +
                '}';
    }
}
