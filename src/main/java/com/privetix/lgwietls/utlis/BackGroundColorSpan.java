/*
 * Draws a span's text on a rounded-rectangle background in its own text colour. The span reports
 * 16dp of extra width, so the text sits 8dp in from each side of the badge.
 */
package com.privetix.lgwietls.utlis;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import com.privetix.common.utils.DensityUtil;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BackGroundColorSpan extends ReplacementSpan {

    private int bgColor;
    private int textColor;
    private Context mContext;

    public BackGroundColorSpan(Context context, int bgColor, int txtColor) {
        this.bgColor = bgColor;
        this.textColor = txtColor;
        this.mContext = context;
    }

    /**
     * Converts dp to px with the display density; for example, 16dp at density 2 gives 32px.
     */
    private float dpToPx(float dp) {
        return dp * mContext.getResources().getDisplayMetrics().density;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        int width = (int) paint.measureText(text, start, end);
        // This width has to match the rectangle drawn in draw: the measured text plus 16dp, with
        // each part truncated to int.
        return width + (int) dpToPx(16);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        // The Paint is shared with the rest of the line, so its original colour is restored once
        // drawing is done.
        int originColor = paint.getColor();
        paint.setColor(bgColor);
        // The badge is inset 3dp from the line's top and 1dp from its bottom, with 4dp corner
        // radii.
        canvas.drawRoundRect(new RectF(x, top + dpToPx(3), (int) paint.measureText(text, start, end) + dpToPx(16) + x, bottom - dpToPx(1)), dpToPx(4), dpToPx(4), paint);
        paint.setColor(textColor);
        canvas.drawText(text, start, end, x + dpToPx(8), y, paint);
        paint.setColor(originColor);
    }
}
