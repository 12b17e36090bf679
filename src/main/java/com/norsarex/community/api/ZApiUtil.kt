/*
 * Turns a string into a keyed digest written as lowercase hexadecimal, using the javax.crypto Mac
 * with the Hmacmd5 algorithm name and a UTF-8 encoded key.
 */
package com.norsarex.community.api

import java.nio.charset.Charset
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

object ZApiUtil {

    /**
     * Any exception from the algorithm lookup, the key building or the hashing is caught here and
     * turned into an empty return value instead of being thrown.
     */
    fun stringToSign(data: String, key: String = "YOUR_SIGN_KEY"): String {
        try {
            val sha256_HMAC = Mac.getInstance("Hmacmd5")
            val secret_key = SecretKeySpec(key.toByteArray(Charset.forName("UTF-8")), "Hmacmd5")
            sha256_HMAC.init(secret_key)

            return byte2hex(sha256_HMAC.doFinal(data.toByteArray()))
        } catch (e: Exception) {
            e.printStackTrace()

            return ""
        }
    }

    private fun byte2hex(b: ByteArray): String { //二进制转十六进制字符串
        var hs = ""
        var stmp: String
        for (n in b.indices) {
            // Masking with 0xFF turns a negative byte such as -1 into 255, giving "ff" rather than
            // a sign-extended "ffffffff". A one-digit result such as "a" is padded to "0a", so
            // each byte adds exactly two characters.
            stmp = Integer.toHexString(b[n].toInt() and 0xFF)
            hs += if (stmp.length == 1) "0$stmp" else stmp
        }

        return hs
    }
}
