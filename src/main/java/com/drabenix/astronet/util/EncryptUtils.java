/*
 * Hashes a string with SHA-1 and returns the digest as 40 lowercase hex characters, two for each
 * of its 20 bytes.
 */
package com.drabenix.astronet.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class EncryptUtils {

    /**
     * SHA加密
     *
     * @param str
     * @return
     */
    public static String getSHA(String str) {
        byte[] result = null;
        try {
            MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
            // getBytes uses the platform default charset, so non-ASCII input can hash differently
            // under different charsets.
            sha1.update(str.getBytes());
            result = sha1.digest();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return byte2hex(result);
    }

    /**
     * 二進制轉十六進制
     *
     * @param bytes
     * @return
     */
    private static String byte2hex(byte[] bytes) {
        String hex = "";
        String stmp = "";
        for (int n = 0; n < bytes.length; n++) {
            // Same padding as AppUtil.byte2hex: each byte becomes exactly two hex digits.
            stmp = Integer.toHexString(bytes[n] & 0xFF);
            hex = hex + ((stmp.length() == 1) ? "0" + stmp : stmp);
        }
        return hex;
    }
}
