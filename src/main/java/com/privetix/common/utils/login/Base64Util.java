package com.privetix.common.utils.login;

import android.util.Base64;

public class Base64Util {

    /**
     * @return the Base64 text of data, on one line
     */
    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
