/*
 * Hashes a string's UTF-8 bytes with MD5 and renders the digest as lowercase hex, either all 32
 * characters or a 16-character middle slice.
 */
package com.melvitix.tools.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import kotlin.text.Charsets;

public final class Md5Utils {

    public static final Md5Utils INSTANCE = new Md5Utils();

    public final String toMD5(String inStr) {
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            // A null here, returned when MD5 is unavailable, is passed straight through by
            // toMD516.
            return null;
        }
        byte[] byteArray = inStr.getBytes(Charsets.UTF_8);
        byte[] digest = md5.digest(byteArray);
        StringBuilder sb = new StringBuilder();
        for (byte b : digest) {
            // Masking turns a negative byte such as -1 into 255 ("ff"), and values below 16, such
            // as 10, get a leading zero ("0a"), so each byte yields exactly two characters.
            int i = b & 0xFF;
            if (i < 0x10) sb.append("0");
            sb.append(Integer.toHexString(i));
        }
        return sb.toString();
    }

    private Md5Utils() {
    }

    /**
     * 获取16位的MD5
     */
    public final String toMD516(String inStr) {
        String md5 = toMD5(inStr);
        if (md5 == null) {
            return null;
        } else {
            // Keeps hex characters 8 to 23, which are digest bytes 4 to 11.
            return md5.substring(8, 24);
        }
    }
}
