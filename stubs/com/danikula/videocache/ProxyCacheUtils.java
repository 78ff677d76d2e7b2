// Stand-in for danikula's AndroidVideoCache (com.danikula:videocache) ProxyCacheUtils: the MD5 used
// to name cache files.
package com.danikula.videocache;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class ProxyCacheUtils {

    /**
     * Lower-case hex MD5 of the string's UTF-8 bytes.
     */
    public static String computeMD5(String string) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(string.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
