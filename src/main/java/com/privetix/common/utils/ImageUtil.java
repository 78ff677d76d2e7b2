package com.privetix.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shrinks pictures before they are uploaded or shared.
 */
public class ImageUtil {

    /** Longest side of a compressed upload, in pixels. */
    private static final int MAX_SIDE = 1280;
    /** Longest side kept for a picture of a written essay, so its text stays readable. */
    private static final int MAX_SIDE_WRITE = 2048;

    /**
     * Writes a smaller JPEG copy of the picture at path into the cache folder.
     *
     * @return the copy's path, or path itself when the picture can't be read or written
     */
    public static String compressImage(Context context, String path) {
        return compress(context, path, MAX_SIDE, 80);
    }

    /**
     * Like compressImage, keeping more pixels and quality for text recognition.
     */
    public static String compressWrite(Context context, String path) {
        return compress(context, path, MAX_SIDE_WRITE, 90);
    }

    /**
     * Scales the bitmap down so its longest side is at most MAX_SIDE pixels; a smaller bitmap is
     * returned as it is.
     */
    public static Bitmap compressScale(Bitmap image) {
        int longest = Math.max(image.getWidth(), image.getHeight());
        if (longest <= MAX_SIDE) {
            return image;
        }
        float scale = (float) MAX_SIDE / longest;
        return Bitmap.createScaledBitmap(image, Math.round(image.getWidth() * scale),
                Math.round(image.getHeight() * scale), true);
    }

    private static String compress(Context context, String path, int maxSide, int quality) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return path;
        }
        int sampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / (sampleSize * 2) >= maxSide) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return path;
        }
        File out = new File(context.getCacheDir(), "compress_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
            return out.getAbsolutePath();
        } catch (IOException e) {
            LogUtil.logE("ImageUtil", e.toString());
            return path;
        } finally {
            bitmap.recycle();
        }
    }
}
