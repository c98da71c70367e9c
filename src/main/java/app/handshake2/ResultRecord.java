/*
 * Pairs a parsed record with the offset just past it in the source buffer, so a caller knows where
 * the next record starts.
 */
package app.handshake2;

public class ResultRecord {
    private int pos;
    private TlsRecord record;

    public ResultRecord(int pos, TlsRecord record) {
        this.pos = pos;
        this.record = record;
    }

    public int getPos() {
        return pos;
    }

    public TlsRecord getRecord() {
        return record;
    }

    @Override
    public String toString() {
        return "ResultRecord{\n\tpos=" + pos + ", \n\trecord=" + record + "}";
    }
}
