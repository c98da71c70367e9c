package com.wallet.app.mywallet.wdals.utils;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

/**
 * WDALS 报文用到的字节工具。整数一律按大端序（网络字节序）写出，与 ByteBuffer 的读取一致。
 */
public class ByteUtils {

    /**
     * @param urlSafe true：URL 安全字母表（用于 URL 参数 hello）；false：标准字母表。两者都不换行。
     */
    public static String encodeBase64(byte[] data, boolean urlSafe) {
        int flags = Base64.NO_WRAP;
        if (urlSafe) {
            flags |= Base64.URL_SAFE;
        }
        return Base64.encodeToString(data, flags);
    }

    /** 从 from 开始截取到末尾 */
    public static byte[] sliceFrom(byte[] data, int from) {
        return Arrays.copyOfRange(data, from, data.length);
    }

    public static int toUnsignedInt(byte b) {
        return b & 0xff;
    }

    public static byte[] toBytes(String hex) {
        byte[] out = new byte[hex.length() / 2];
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return out;
    }

    public static String toHex(byte[] data) {
        StringBuilder sb = new StringBuilder(data.length * 2);
        for (byte b : data) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    public static byte[] concat(byte[] a, byte[] b) {
        byte[] out = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }

    /** 4 字节，大端序 */
    public static byte[] intToBytes(int value) {
        return ByteBuffer.allocate(4).putInt(value).array();
    }

    /** 2 字节，大端序 */
    public static byte[] shortToBytes(short value) {
        return ByteBuffer.allocate(2).putShort(value).array();
    }

    /** 4 字节，小端序（intToBytes 的反序） */
    public static byte[] intToBytesReversed(int value) {
        return ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(value).array();
    }
}
