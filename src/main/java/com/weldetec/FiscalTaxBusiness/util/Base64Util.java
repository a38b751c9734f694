/*
 * Converts strings to and from Base64 of their UTF-8 bytes with no line breaks, so
 * decode(encode(s)) gives s back. A null or empty argument yields an empty string in both
 * directions.
 */
package com.weldetec.FiscalTaxBusiness.util;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * Base64 (UTF-8 text) for the account and password kept in prefs.
 */
public class Base64Util {
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    public static String encode(String str) {
        if (str == null || str.length() == 0) return "";
        return Base64.encodeToString(str.getBytes(UTF_8), Base64.NO_WRAP);
    }

    public static String decode(String str) {
        if (str == null || str.length() == 0) return "";
        return new String(Base64.decode(str, Base64.NO_WRAP), UTF_8);
    }
}
