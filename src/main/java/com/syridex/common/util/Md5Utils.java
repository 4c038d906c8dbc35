/*
 * MD5 digest helpers that produce raw bytes or lowercase hex, with each byte written as two hex
 * digits.
 */
package com.syridex.common.util;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {

    public static byte[] md5Bytes(String string) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.reset();
            // Hashes the UTF-8 bytes; on either checked exception the method returns null.
            digest.update(string.getBytes("UTF-8"));
            return digest.digest();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;

    }

    public static String md5Hex(String string) {
        byte[] bytes = md5Bytes(string);
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xff maps the signed byte to 0–255, and a single digit gets a leading
            // 0, so byte -1 becomes ff and 10 becomes 0a; the result is 32 characters.
            String b16 = Integer.toHexString(bytes[i] & 0xff);
            if (b16.length() == 1) sb.append("0");
            sb.append(b16);
        }
        return sb.toString();
    }

    /**
     * MD5 加密数据
     */
    public static String md5HexOrEmpty(String bstr) {
        // Empty or null input returns "" rather than the digest of the empty string.
        if (TextUtils.isEmpty(bstr)) {
            return "";
        }

        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // Encodes with the platform default charset instead of naming UTF-8.
            byte[] result = md.digest(bstr.getBytes());
            StringBuilder sb = new StringBuilder();
            for (byte anItem : result) {
                String str = Integer.toHexString(anItem & 0xFF);
                if (str.length() == 1) {
                    sb.append('0');
                }
                sb.append(str);
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }
}
