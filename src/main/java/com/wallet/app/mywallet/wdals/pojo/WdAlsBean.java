package com.wallet.app.mywallet.wdals.pojo;

public class WdAlsBean {

    //截止时间
    private int ticketexpire;
    //base64
    private String ticketkey;
    //base64
    private String sessionticket;

    public WdAlsBean() {

    }

    public WdAlsBean(int ticketexpire, String ticketkey, String sessionticket) {
        this.ticketexpire = ticketexpire;
        this.ticketkey = ticketkey;
        this.sessionticket = sessionticket;
    }

    public int getTicketexpire() {
        return ticketexpire;
    }

    public void setTicketexpire(int ticketexpire) {
        this.ticketexpire = ticketexpire;
    }

    public String getTicketkey() {
        return ticketkey;
    }

    public void setTicketkey(String ticketkey) {
        this.ticketkey = ticketkey;
    }

    public String getSessionticket() {
        return sessionticket;
    }

    public void setSessionticket(String sessionticket) {
        this.sessionticket = sessionticket;
    }

    @Override
    public String toString() {
        return "WdAlsBean{" +
                "ticketexpire=" + ticketexpire +
                ", ticketkey='" + ticketkey + '\'' +
                ", sessionticket='" + sessionticket + '\'' +
                '}';
    }
}
