package com.wallet.app.mywallet.wdals.pojo;

import com.wallet.app.mywallet.wdals.utils.ByteUtils;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class Record {
    private byte typ;

    private byte version;

    private int length;

    private byte[] data;

    public Record() {
    }

    public Record(byte typ, byte[] data) {
        this.typ = typ;
        this.version = 2; //常量
        this.length = data.length;
        this.data = data;
    }

    public byte getTyp() {
        return typ;
    }

    public void setTyp(byte typ) {
        this.typ = typ;
    }

    public byte getVersion() {
        return version;
    }

    public void setVersion(byte version) {
        this.version = version;
    }

    public int getLength() {
        return this.data.length;
    }

    public void setLength(short length) {
        this.length = length;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
        this.length = data.length;
    }

    @Override
    public String toString() {
        return "Record{\n" +
                "\t\ttyp=" + typ +
                ", \n\t\tversion=" + version +
                ", \n\t\tlength=" + data.length +
                ", \n\t\tdata=" + Arrays.toString(data) +
                "\n\t}";
    }

    public byte[] marshal() {
        byte[] lengthBytes = ByteUtils.shortToBytes((short) this.length);
        byte[] bytes = new byte[2 + lengthBytes.length + this.length];
        bytes[0] = this.typ;
        bytes[1] = this.version;
        System.arraycopy(lengthBytes, 0, bytes, 2, lengthBytes.length);
        System.arraycopy(data, 0, bytes, 2 + lengthBytes.length, length);
        return bytes;
    }


    public static ResultRecord readRecord(byte[] bytes) {
        if (bytes == null || bytes.length < 4) {
            throw new RuntimeException("data corrupted");
        }
        if (bytes[1] != 2) {
            throw new RuntimeException("this client not support");
        }
        Record record = new Record();
        record.setTyp(bytes[0]);
        record.setVersion(bytes[1]);
        short s = ByteBuffer.wrap(Arrays.copyOfRange(bytes, 2, 4)).getShort();
        int length = (s & 0xFFFF);
        record.setLength((short)length);
        record.setData(new byte[length]);
        System.arraycopy(bytes, 4, record.data, 0, record.length);
        return new ResultRecord(4 + record.length, record);
    }
}
