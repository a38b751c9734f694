/*
 * Small helpers that parse a hex color string into an Android color int and read the app's version
 * code.
 */
package com.weldetec.FiscalTaxBusiness.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;

public class VersionUtil {
    public static int ConvertColorToInt(String color) {
        int result=0;
        // All # signs are stripped. Six hex digits give an opaque RGB color, and eight give alpha
        // first, so #80FF0000 becomes half-transparent red 0x80FF0000. Any other length returns 0,
        // and non-hex digits throw NumberFormatException.
        String StrColor = color.replace("#", "");
        int length = StrColor.length();
        if (length == 6) {

            int r = Integer.valueOf(StrColor.substring(0, 2), 16);
            int g = Integer.valueOf(StrColor.substring(2, 4), 16);
            int b = Integer.valueOf(StrColor.substring(4, 6), 16);
            result=Color.rgb(r,g,b);

        } else if (length == 8) {
            int a = Integer.valueOf(StrColor.substring(0, 2), 16);
            int r = Integer.valueOf(StrColor.substring(2, 4), 16);
            int g = Integer.valueOf(StrColor.substring(4, 6), 16);
            int b = Integer.valueOf(StrColor.substring(6, 8), 16);
            result=Color.argb(a,r,g,b);

        }
        return result;

    }

    public static int getVerCode(Context context) {
        // Stays -1 when the package lookup fails.
        int verCode = -1;
        try {
            verCode = context.getPackageManager().getPackageInfo(context.getApplicationContext().getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return verCode;
    }
}
