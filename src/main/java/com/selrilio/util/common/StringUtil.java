/*
 * Checks and transforms strings: empty tests, phone, email and ID-number format checks, an MD5 hex
 * digest and a count of visible characters. Every method accepts null except getMD5Str.
 */
package com.selrilio.util.common;

import android.widget.TextView;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 字符串工具
 */
public class StringUtil {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * True when the view's text is empty or only blanks.
     */
    public static boolean isEmpty(TextView view) {
        return view == null || view.getText() == null || view.getText().toString().trim().length() == 0;
    }

    /**
     * 手机号：1 开头的 11 位数字
     */
    public static boolean isMobileNO(String mobile) {
        return mobile != null && mobile.matches("^1[3-9]\\d{9}$");
    }

    public static boolean isEmail(String email) {
        return email != null && email.matches("^[\\w.+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)+$");
    }

    /**
     * 18 位身份证号，含校验位
     */
    public static boolean isIDCard(String id) {
        // The regex allows only 17 digits plus a final digit or X, so the digit arithmetic below
        // stays in range.
        if (id == null || !id.matches("^\\d{17}[\\dXx]$")) return false;
        int[] weight = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weight[i];
        }
        // The weighted sum mod 11 selects the expected check character. For example, a sum of 189
        // leaves 2, so the last character must be X, in either case.
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    /**
     * MD5，32 位小写十六进制
     */
    public static String getMD5Str(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff stops negative bytes from sign-extending, and %02x pads to two
                // digits, so byte -1 gives ff and 10 gives 0a.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 字数：每个非空白字符（含标点）算一个
     */
    public static int caculateTextSum(String text) {
        if (text == null) return 0;
        int sum = 0;
        for (int i = 0; i < text.length(); ) {
            int c = text.codePointAt(i);
            if (!Character.isWhitespace(c) && !Character.isSpaceChar(c)) sum++;
            // Stepping by code point counts a surrogate-pair emoji once; for example, "a b，"
            // counts 3.
            i += Character.charCount(c);
        }
        return sum;
    }
}
