/*
 * Frames a payload as a record made of a type byte, a version byte, a 2-byte payload length and
 * the payload. parse accepts only version 2 and reads one record from the front of a buffer. It
 * returns the record with the offset just past it, so several records in one buffer can be read in
 * turn. marshal writes the same layout back, and the two-argument constructor fixes the version at
 * 2 so that parse accepts the result.
 */
package app.handshake2;

import com.wallet.app.mywallet.wdals.utils.ByteUtils;
import java.nio.ByteBuffer;
import java.util.Arrays;

public class TlsRecord {
    private byte type;
    private byte version;
    private int length;
    private byte[] data;

    public TlsRecord() {
    }

    public static ResultRecord parse(byte[] data) {
        if (data == null || data.length < 4) {
            throw new RuntimeException("data corrupted");
        } else if (data[1] != 2) {
            throw new RuntimeException("this client not support");
        }
        TlsRecord record = new TlsRecord();
        record.setType(data[0]);
        record.setVersion(data[1]);

        byte[] bLength = Arrays.copyOfRange(data, 2, 4);
        ByteBuffer wrapBytes = ByteBuffer.wrap(bLength);
        int length = wrapBytes.getShort() & 0xffff;
        // Example: length bytes 0x00 0x05 give 5, which needs at least 9 input bytes, and any
        // bytes after the payload are left for the next parse.
        if (length > data.length - 4) {
            throw new RuntimeException("data corrupted");
        }
        record.setLength((short) length);

        // data
        record.setData(new byte[length]);
        System.arraycopy(data, 4, record.data, 0, length);

        // For the example above this is 4 + 5 = 9.
        int pos = 4 + length;
        return new ResultRecord(pos, record);
    }

    public byte[] getData() {
        return data;
    }

    public byte getType() {
        return type;
    }

    public byte getVersion() {
        return version;
    }

    public byte[] marshal() {
        byte[] bLength = ByteUtils.shortToBytes((short) length);
        // The 2 covers the type and version bytes, and the length field's own size comes from
        // bLength.
        int count = 2 + bLength.length + length;
        byte[] bytes = new byte[count];
        bytes[0] = type;
        bytes[1] = version;
        System.arraycopy(bLength, 0, bytes, 2, bLength.length);
        // Copies length bytes, so length must not exceed data.length, and setData keeps the two
        // equal.
        System.arraycopy(data, 0, bytes, 2 + bLength.length, length);
        return bytes;
    }

    public void setData(byte[] data) {
        this.data = data;
        this.length = data.length;
    }

    public void setLength(short length) {
        this.length = length;
    }

    public void setType(byte type) {
        this.type = type;
    }

    public void setVersion(byte version) {
        this.version = version;
    }

    @Override
    public String toString() {
        return "Record{" +
                "\n\t\ttyp=" + type +
                ", \n\t\tversion=" + version +
                ", \n\t\tlength=" + data.length +
                ", \n\t\tdata=" + Arrays.toString(data) +
                "\n\t}";
    }

    public TlsRecord(byte type, byte[] data) {
        this.type = type;
        this.version = 2;
        this.length = data.length;
        this.data = data;

    }


}
