package com.wallet.app.mywallet.wdals.pojo;

import com.wallet.app.mywallet.wdals.utils.ByteUtils;

import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.Arrays;

public class HandshakeMsg {
    private int ts_;  //4 byte
    private byte[] cipherKey;
    private byte cipherSuite;//1个字节
    private byte[] nonce;  //长度 32 固定

    public HandshakeMsg() {
    }

    public HandshakeMsg(int ts_, byte[] cipherKey, byte cipherSuite, byte[] nonce) {
        this.ts_ = ts_;
        this.cipherKey = cipherKey;
        this.cipherSuite = cipherSuite;
        this.nonce = nonce;
    }

    public int getTs_() {
        return ts_;
    }

    public void setTs_(int ts_) {
        this.ts_ = ts_;
    }

    public byte[] getCipherKey() {
        return cipherKey;
    }

    public void setCipherKey(byte[] cipherKey) {
        this.cipherKey = cipherKey;
    }

    public byte getCipherSuite() {
        return cipherSuite;
    }

    public void setCipherSuite(byte cipherSuite) {
        this.cipherSuite = cipherSuite;
    }

    public byte[] getNonce() {
        return nonce;
    }

    public void setNonce(byte[] nonce) {
        this.nonce = nonce;
    }
    public byte[] marshal(int Typ) {
        // Calculate length of the byte array
        byte[] tsBytes = ByteUtils.intToBytes(ts_);
        byte[] cipherKeyLength = ByteUtils.shortToBytes((short) cipherKey.length);
        int lengthOfBytes = 1 + nonce.length + tsBytes.length + 1 + cipherKeyLength.length + cipherKey.length;

        // Create a byte array
        byte[] bytes = new byte[lengthOfBytes];

        // Fill the byte array
        int currentIndex = 0;
        bytes[currentIndex++] = (byte) Typ;
        System.arraycopy(nonce, 0, bytes, currentIndex, nonce.length);
        currentIndex += nonce.length;
        System.arraycopy(tsBytes, 0, bytes, currentIndex, tsBytes.length);
        currentIndex += tsBytes.length;
        bytes[currentIndex++] = cipherSuite;
        System.arraycopy(cipherKeyLength, 0, bytes, currentIndex, cipherKeyLength.length);
        currentIndex += cipherKeyLength.length;
        System.arraycopy(cipherKey, 0, bytes, currentIndex, cipherKey.length);
        System.out.println("HandshakeMsg: marshal: " + Arrays.toString(bytes) + " , length: " + lengthOfBytes);
        return bytes;
    }


    public static HandshakeMsg unMarshal(int t, byte[] data) {
        if (data == null || data.length < 40) {
            throw new RuntimeException("data corrupted");
        }
        int rt = data[0] < 0 ? ByteUtils.toUnsignedInt(data[0]) : (int) data[0];
        if (rt != t) {
            throw new RuntimeException("data corrupted");
        }
        HandshakeMsg handshakeMsg = new HandshakeMsg();
        handshakeMsg.setNonce(Arrays.copyOfRange(data, 1, 33));
        handshakeMsg.setTs_(ByteBuffer.wrap(Arrays.copyOfRange(data, 33, 37)).getInt());
        handshakeMsg.setCipherSuite(data[37]);
        short s = ByteBuffer.wrap(Arrays.copyOfRange(data, 38, 40)).getShort();

        int length = (s & 0xFFFF);
        handshakeMsg.setCipherKey(Arrays.copyOfRange(data, 40, 40 + length));
        return handshakeMsg;
    }

    @Override
    public String toString() {
        return "HandshakeMsg{" +
                "\n\tts_=" + ts_ +
                " -> toByte[]: " + Arrays.toString(ByteUtils.intToBytes(ts_)) +
                " -> format: " + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(ts_ * 1000L) +
                ", \n\tcipherKey=" + Arrays.toString(cipherKey) +
                ", \n\tcipherSuite=" + cipherSuite + (cipherSuite < 0 ? " -> toInt: " + ByteUtils.toUnsignedInt(cipherSuite) : "") +
                ", \n\tnonce=" + Arrays.toString(nonce) +
                "\n}";
    }
}
