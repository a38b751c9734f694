/*
 * Shows toasts from any thread and writes debug logs under one tag; showException turns an error
 * into a toast through showToast.
 */
package com.selrilio.util.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

/**
 * 提示与日志
 */
public class MsgUtil {
    private static final String TAG = "MsgUtil";

    /**
     * Safe from any thread: off the main thread the toast is posted to the main looper.
     */
    public static void showToast(final Context context, final String msg) {
        if (context == null) return;
        // Comparing loopers tells whether this is the main thread, where a Toast can be shown
        // directly.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    public static void showLog(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void showException(Context context, Throwable e) {
        String msg = e == null ? null : e.getMessage();
        // A null throwable, or a null or empty message, falls back to the fixed failure text.
        showToast(context, StringUtil.isEmpty(msg) ? "请求失败" : msg);
    }
}
