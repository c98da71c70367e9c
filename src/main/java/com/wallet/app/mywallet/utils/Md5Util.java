/*
 * Hashes a string's bytes with MD5 and returns 32 lowercase hex characters, or "" if MD5 is
 * unavailable.
 */
package com.wallet.app.mywallet.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {


    //生成md5
    public static String md5Hex(String src) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] b = md.digest(src.getBytes());
            StringBuilder sb = new StringBuilder();
            for (byte value : b) {
                // & 255 maps the signed byte to 0 to 255, e.g. -1 becomes 255 and "ff", while 10
                // gives "a" and gets a leading 0 to make "0a".
                int v = (int) value & 255;
                String cache = Integer.toHexString(v);
                if (cache.length() == 1) {
                    sb.append("0");
                }
                sb.append(cache);
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }

}
