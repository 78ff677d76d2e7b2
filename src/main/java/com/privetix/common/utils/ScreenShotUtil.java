package com.privetix.common.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;

import java.io.ByteArrayOutputStream;

/**
 * Pictures of views and screens for sharing and saving.
 */
public class ScreenShotUtil {

    /**
     * Draws the view as it is laid out now, on white. A view not laid out yet is measured to the
     * activity's window width first.
     */
    public static Bitmap getViewBp(View view, Activity activity) {
        if (view == null) {
            return null;
        }
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            int width = activity.getWindow().getDecorView().getWidth();
            view.measure(View.MeasureSpec.makeMeasureSpec(Math.max(width, 1), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        return draw(view, Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1));
    }

    /**
     * Draws the whole content of a scrolling view (all its children, not just the visible part).
     */
    public static Bitmap getBitmapByView(ViewGroup scrollView) {
        if (scrollView.getChildCount() == 0) {
            return draw(scrollView, Math.max(scrollView.getWidth(), 1), Math.max(scrollView.getHeight(), 1));
        }
        View content = scrollView.getChildAt(0);
        return draw(content, Math.max(content.getWidth(), 1), Math.max(content.getHeight(), 1));
    }

    /**
     * The activity's window as it shows now.
     */
    public static Bitmap takeScreenShot(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        return draw(decor, Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1));
    }

    /**
     * Puts second under first. With isBaseMax the narrower one is scaled to the wider width,
     * otherwise the wider one to the narrower width. A missing bitmap gives the other one.
     */
    public static Bitmap mergeBitmap_TB(Bitmap top, Bitmap bottom, boolean isBaseMax) {
        if (top == null) {
            return bottom;
        }
        if (bottom == null) {
            return top;
        }
        int width = isBaseMax ? Math.max(top.getWidth(), bottom.getWidth())
                : Math.min(top.getWidth(), bottom.getWidth());
        Bitmap t = scaleToWidth(top, width);
        Bitmap b = scaleToWidth(bottom, width);
        Bitmap result = Bitmap.createBitmap(width, t.getHeight() + b.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(t, 0, 0, null);
        canvas.drawBitmap(b, 0, t.getHeight(), null);
        return result;
    }

    /**
     * JPEG-compresses the picture at the given quality (0-100) and decodes it again.
     */
    public static Bitmap compressImage(Bitmap image, int quality) {
        if (image == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, quality, out);
        byte[] bytes = out.toByteArray();
        Bitmap decoded = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        return decoded != null ? decoded : image;
    }

    /**
     * Saves the picture to the phone's gallery.
     *
     * @return the picture's address in the gallery, or null when it could not be saved
     */
    public static String saveImageToGallery(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        return MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap,
                "share_" + System.currentTimeMillis(), "");
    }

    private static Bitmap draw(View view, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    private static Bitmap scaleToWidth(Bitmap bitmap, int width) {
        if (bitmap.getWidth() == width) {
            return bitmap;
        }
        int height = Math.max(1, bitmap.getHeight() * width / Math.max(1, bitmap.getWidth()));
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
