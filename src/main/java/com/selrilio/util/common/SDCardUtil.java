package com.selrilio.util.common;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 存储路径
 */
public class SDCardUtil {

    /**
     * The app's own files folder (external if available), created if missing.
     */
    public static String getSDCardFilePath(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) dir = context.getFilesDir();
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /**
     * The shared camera/gallery folder.
     */
    public static String getSDCardDCIMPath(Context context) {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();
    }
}
