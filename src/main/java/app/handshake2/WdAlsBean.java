/*
 * Holds a ticket expiry, a ticket key and a session ticket as one value. The fields are set only
 * by the three-argument constructor and read through getters, so the no-argument constructor
 * leaves the strings null and the expiry 0.
 */
package app.handshake2;

public class WdAlsBean {
    private int ticketExpire;
    private String ticketKey;
    private String sessionTicket;

    public WdAlsBean() {
    }


    public String getSessionTicket() {
        return sessionTicket;
    }

    public int getTicketExpire() {
        return ticketExpire;
    }

    public String getTicketKey() {
        return ticketKey;
    }

    @Override
    public String toString() {
        return "WdAlsBean{" +
                "ticketexpire=" + ticketExpire +
                ", ticketkey='" + ticketKey + '\'' +
                ", sessionticket='" + sessionTicket + '\'' +
                '}';
    }

    public WdAlsBean(int ticketexpire, String ticketkey, String sessionticket) {
        this.ticketExpire = ticketexpire;
        this.ticketKey = ticketkey;
        this.sessionTicket = sessionticket;
    }
}
