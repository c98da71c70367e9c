/*
 * Encodes and decodes a message as a byte array: a type byte, a 32-byte nonce, a 4-byte timestamp,
 * a cipher suite byte, a 2-byte key length, then the cipher key. parse checks the type and the
 * lengths and copies each field out of the input. marshal writes an instance's fields back in the
 * same order, prefixed with the type it is given.
 */
package app.handshake2;

import com.wallet.app.mywallet.wdals.utils.ByteUtils;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.Arrays;

public class HandshakeMsg {
    private int timestamp;
    private byte[] cipherKey;
    private byte cipherSuite;
    private byte[] nonce;

    // Layout: type(1) | nonce(32) | timestamp(4) | cipherSuite(1) | cipherKeyLength(2) | cipherKey
    public static HandshakeMsg parse(int type,byte[] data){
        // 40 bytes is the fixed part before the key (1+32+4+1+2), so shorter input cannot hold
        // even an empty key.
        if(data==null || data.length<40){
            throw new RuntimeException("data corrupted");
        }
        int actualType=0;
        // Negative bytes go through ByteUtils.toUnsignedInt before the compare, while non-negative
        // bytes are compared as they are.
        if(data[0]<0){
            actualType=ByteUtils.toUnsignedInt(data[0]);
        }else{
            actualType=data[0];
        }
        if(actualType!=type){
            throw new RuntimeException("data corrupted");
        }
        HandshakeMsg msg=new HandshakeMsg();
        msg.nonce=Arrays.copyOfRange(data,1,33);
        // ByteBuffer reads big-endian by default, so bytes 33 to 36 form the timestamp with the
        // most significant byte first.
        msg.timestamp =ByteBuffer.wrap(Arrays.copyOfRange(data, 33, 37)).getInt();
        msg.cipherSuite=data[37];
        byte[] bCipherKeyLen=Arrays.copyOfRange(data, 38, 40);
        // The mask keeps the length unsigned, so bytes 0x80 0x00 give 32768 rather than -32768.
        int cipherKeyLen=ByteBuffer.wrap(bCipherKeyLen).getShort()&0xffff;
        // Bytes after the declared key are ignored, and only a key longer than the bytes that
        // remain is rejected.
        if(cipherKeyLen>data.length-40){
            throw new RuntimeException("data corrupted");
        }
        msg.cipherKey=Arrays.copyOfRange(data, 40, 40+cipherKeyLen);
        return msg;
    }
    public byte[] getCipherKey(){
        return cipherKey;
    }
    public byte getCipherSuite(){
        return  cipherSuite;
    }

    public byte[] marshal(int type){
        byte[] timestampBytes=ByteUtils.intToBytes(timestamp);
        byte[] keyLengthBytes= ByteUtils.shortToBytes((short) cipherKey.length);
        // The 2 counts the two single-byte fields, the type and the cipher suite.
        int length= nonce.length+2+timestampBytes.length+keyLengthBytes.length+cipherKey.length;
        byte[] data=new byte[length];
        int cur=0;
        data[cur++]=(byte) type;
        System.arraycopy(nonce,0,data,cur,nonce.length);
        cur+=nonce.length;
        System.arraycopy(timestampBytes,0, data, cur, timestampBytes.length);
        cur+=timestampBytes.length;
        data[cur++]= cipherSuite;
        System.arraycopy(keyLengthBytes,0, data,cur,keyLengthBytes.length);
        cur+=keyLengthBytes.length;
        System.arraycopy(cipherKey,0,data,cur,cipherKey.length);
        System.out.println("HandshakeMsg: marshal: "+Arrays.toString(data)+" , length: "+length);
        return data;
    }

    @Override
    public String toString() {
        return "HandshakeMsg{" +
                "\n\tts_=" + timestamp +
                " -> toByte[]: "+Arrays.toString(ByteUtils.intToBytesReversed(timestamp))+
                " -> format: "+ new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(timestamp*1000L)+
                ", \n\tcipherKey=" + Arrays.toString(cipherKey) +
                ", \n\tcipherSuite=" + cipherSuite+
                (cipherSuite<0?(" -> toInt: "+ByteUtils.toUnsignedInt(cipherSuite)):"")+
                ", \n\tnonce=" + Arrays.toString(nonce)+
                "\n}";
    }
    public HandshakeMsg(){

    }
    public HandshakeMsg(int timestamp, byte[] cipherKey, byte cipherSuite, byte[] nonce){
        this.timestamp = timestamp;
        this.cipherKey = cipherKey;
        this.cipherSuite = cipherSuite;
        this.nonce = nonce;
    }
}
