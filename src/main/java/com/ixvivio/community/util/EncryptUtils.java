/*
 * Hashes a string with SHA-1 and renders the 20-byte digest as 40 lowercase hex characters.
 */
package com.ixvivio.community.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class EncryptUtils {

    public static String getSHA(String val) {
        MessageDigest sha1 = null;
        byte[] digest = null;
        try {
            sha1 = MessageDigest.getInstance("SHA-1");
            // The string is encoded with the platform default charset, so non-ASCII input can hash
            // differently across devices.
            sha1.update(val.getBytes());
            digest = sha1.digest();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return byte2hex(digest);
    }


    /**
     * 字节数组转成十六进制字符串
     */
    private static String byte2hex(byte[] b) { // 一个字节的数，
        // 转成16进制字符串
        String ret = "";
        String temp = "";
        for (int i = 0; i < b.length; i++) {
            // Masking with 0xFF maps negative bytes into 0–255, and a leading "0" is added for
            // values below 16, so every byte yields exactly two characters.
            temp = Integer.toHexString(b[i] & 0xFF);
            if (temp.length() == 1) {
                ret += "0";
            }
            ret += temp;
        }
        return ret;
    }
}
