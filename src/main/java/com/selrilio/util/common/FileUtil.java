/*
 * Looks up MIME types, deletes folders recursively, writes bytes to a path and builds file Uris.
 * Every method works from the path it is given and keeps no state.
 */
package com.selrilio.util.common;

import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLConnection;

/**
 * 文件工具
 */
public class FileUtil {

    /**
     * Never null: falls back to application/octet-stream.
     */
    public static String getMimeTypeFromFile(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String type = null;
        if (dot >= 0) {
            // The extension is lowercased to match the lowercase keys of the Android table, so
            // Report.PDF resolves like report.pdf; a name without a dot goes straight to the JDK
            // guess.
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase());
        }
        if (type == null) {
            type = URLConnection.guessContentTypeFromName(name);
        }
        return type == null ? "application/octet-stream" : type;
    }

    /**
     * Deletes a file, or a folder with everything in it.
     */
    public static void deleteFile(String path) {
        delete(new File(path));
    }

    private static void delete(File file) {
        // listFiles is null for a plain file or an unreadable folder, which ends the recursion.
        // Children are deleted first because a folder must be empty before delete can succeed.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    /**
     * Writes the bytes to filePath, creating parent folders.
     */
    public static File getFile(byte[] data, String filePath) {
        File file = new File(filePath);
        File parent = file.getParentFile();
        if (parent != null) parent.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        } catch (IOException e) {
            e.printStackTrace();
            // Removes a partly written file so a failure leaves nothing behind, and null tells the
            // caller the write failed.
            file.delete();
            return null;
        }
        return file;
    }

    public static Uri getFileUri(Context context, File file) {
        return Uri.fromFile(file);
    }

    public static Uri getFileUri(Context context, String path) {
        return getFileUri(context, new File(path));
    }
}
