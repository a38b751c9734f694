/*
 * Builds, resizes, decodes, rounds and saves Android Bitmaps without keeping any state. The Uri
 * decoder and compressImg share MAX_SIDE: decoding samples a large image down until its longest
 * side is at most twice that limit, and compressImg scales to at most the limit. Most methods
 * return a new bitmap, but compressImg and sizeCompressByWidth can hand back their input.
 */
package com.selrilio.util.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.net.Uri;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 图片工具
 */
public class BitmapUtil {
    // Longest side kept by compressImg.
    private static final int MAX_SIDE = 1280;

    public static byte[] Bitmap2Bytes(Bitmap bm) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the encoder ignores the quality of 100 and the bytes keep every
        // pixel.
        bm.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /**
     * Scales down so the longest side is at most MAX_SIDE; null gives null.
     */
    public static Bitmap compressImg(Bitmap image) {
        if (image == null) return null;
        int max = Math.max(image.getWidth(), image.getHeight());
        // An image that is already small enough comes back as the same instance, not a copy.
        if (max <= MAX_SIDE) return image;
        // For example, 2560 x 1920 gives a scale of 0.5 and a 1280 x 960 result; Math.max(1, ...)
        // keeps a very thin side from rounding to zero, which createScaledBitmap rejects.
        float scale = (float) MAX_SIDE / max;
        return Bitmap.createScaledBitmap(image, Math.max(1, Math.round(image.getWidth() * scale)),
                Math.max(1, Math.round(image.getHeight() * scale)), true);
    }

    /**
     * Decodes a file/content Uri, sampled down when very large; null on failure.
     */
    public static Bitmap getBitmapFromUri(Context context, Uri uri) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the dimensions into outWidth and outHeight without
            // allocating pixels; it uses up the stream, so the second pass reopens the Uri.
            options.inJustDecodeBounds = true;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            options.inSampleSize = 1;
            // Doubles the sample size until the longest side fits within 2 * MAX_SIDE. For
            // example, a width of 6000 goes 1 -> 2 -> 4, giving 1500. If the bounds pass failed,
            // outWidth stays negative and the loop does not run.
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > 2 * MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, float roundPx) {
        if (bitmap == null) return null;
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawRoundRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), roundPx, roundPx, paint);
        // SRC_IN keeps the bitmap's pixels only where the rounded rectangle drawn first is opaque,
        // so the mask must be drawn before the image.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return output;
    }

    /**
     * Draws an already laid-out view into a w x h bitmap.
     */
    public static Bitmap convertViewToBitmap(View view, int width, int height) {
        // createBitmap throws for a zero or negative size, hence the clamp to 1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Writes a PNG to path, creating parent folders; false on failure.
     */
    public static boolean storyToScardPNG(Bitmap bitmap, String path) {
        if (bitmap == null) return false;
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null) parent.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Scales to the given width, keeping the aspect ratio.
     */
    public static Bitmap sizeCompressByWidth(Bitmap bitmap, int width) {
        if (bitmap == null || width <= 0 || bitmap.getWidth() <= 0) return bitmap;
        // Float math avoids integer truncation: 800 x 600 at width 400 gives round(600 * 400 /
        // 800) = 300.
        int height = Math.max(1, Math.round((float) bitmap.getHeight() * width / bitmap.getWidth()));
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    public static Bitmap byteToBitmap(byte[] data) {
        if (data == null) return null;
        // Data that is not a decodable image gives null rather than an exception.
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }
}
