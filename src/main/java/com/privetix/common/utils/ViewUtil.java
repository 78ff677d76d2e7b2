package com.privetix.common.utils;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

/**
 * View helpers.
 */
public class ViewUtil {

    /**
     * Puts the drawable at the right of the text, at its own size, with the given padding.
     */
    public static void setDrawableRight(TextView textView, @DrawableRes int res, int padding) {
        Drawable drawable = ContextCompat.getDrawable(textView.getContext(), res);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        textView.setCompoundDrawables(null, null, drawable, null);
        textView.setCompoundDrawablePadding(padding);
    }
}
