/*
 * Reads navigation-bar settings from the platform's own resources and hides the soft keyboard.
 */
package com.selrilio.util.common;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 屏幕相关
 */
public class ScreenUtil {

    /**
     * Height of the system navigation bar in px (0 if unknown).
     */
    public static int getNavigationBarHeight(Context context) {
        Resources res = context.getResources();
        // getIdentifier returns 0 when the system resource does not exist, which this check turns
        // into 0 px.
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public static boolean checkHasNavigationBar(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("config_showNavigationBar", "bool", "android");
        // Reads the framework's configured default, and gives false when that resource is absent.
        return id > 0 && res.getBoolean(id);
    }

    public static void closeSoftInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // With either one null, the call does nothing instead of crashing.
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
