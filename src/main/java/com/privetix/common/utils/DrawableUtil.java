/*
 * Serves two jobs: static helpers that return tinted drawables, and an instance that watches
 * touches on a TextView and reports taps on its left or right compound drawable. The tint helpers
 * build a separate drawable from the source's constant state, wrap it for DrawableCompat and
 * mutate it before tinting. The constructor installs the touch listener on the TextView and keeps
 * the callback. On each ACTION_UP the listener hit-tests the left drawable, then the right one.
 */
package com.privetix.common.utils;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.core.graphics.drawable.DrawableCompat;

/**
 * @ClassName: DrawableUtil
 * @Description: 着色图片
 */
public class DrawableUtil {
    /**
     * These are indices into getCompoundDrawables, whose order is left, top, right, bottom.
     */
    private final int LEFT = 0;
    private final int RIGHT = 2;
    private TextView mTextView;
    private OnDrawableListener listener;

    /**
     * @Name: tintDrawable
     * @Desc:着色图片
     */
    public static Drawable tintDrawable(Drawable drawable, @ColorInt int color) {
        // Callers must use the returned drawable. When the source has a constant state, the tint
        // lands on a new instance and the passed drawable keeps its look.
        final Drawable wrappedDrawable = getCanTintDrawable(drawable);
        DrawableCompat.setTint(wrappedDrawable, color);
        return wrappedDrawable;
    }

    /**
     * @Name: tintListDrawable
     * @Desc:着色图片
     */
    public static Drawable tintListDrawable(Drawable drawable, @ColorInt int color) {
        // ColorStateList.valueOf gives the same color for every view state.
        return tintListDrawable(drawable, ColorStateList.valueOf(color));
    }

    /**
     * @Name: tintListDrawable
     * @Desc:着色图片
     */
    public static Drawable tintListDrawable(Drawable drawable, ColorStateList color) {
        final Drawable wrappedDrawable = getCanTintDrawable(drawable);
        DrawableCompat.setTintList(wrappedDrawable, color);

        return wrappedDrawable;
    }

    /**
     * @Name: getCanTintDrawable
     * @Desc:可以着色drawable
     */
    private static Drawable getCanTintDrawable(Drawable drawable) {
        final Drawable.ConstantState state = drawable.getConstantState();
        // newDrawable creates a separate instance from the shared state; with no constant state
        // the given drawable itself is wrapped.
        final Drawable tintedDrawable = DrawableCompat.wrap(state == null ? drawable : state.newDrawable());
        // mutate gives this drawable its own state, so the tint does not spread to other drawables
        // loaded from the same resource.
        return tintedDrawable.mutate();
    }

    /**
     * @Name: DrawableUtil
     * @Desc:构造方法
     */
    public DrawableUtil(TextView textView, OnDrawableListener listener) {
        mTextView = textView;
        // Field initializers run before the constructor body, so mOnTouchListener is already set
        // here. This call replaces any touch listener the view had.
        mTextView.setOnTouchListener(mOnTouchListener);
        this.listener = listener;
    }


    private View.OnTouchListener mOnTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Only the finger-up event is examined; returning true consumes just that event.
            if (event.getAction() == MotionEvent.ACTION_UP && listener != null) {
                Drawable drawableLeft = mTextView.getCompoundDrawables()[LEFT];
                if (drawableLeft != null) {
                    // The touch x is in view coordinates and is compared with the drawable's
                    // bounds width; padding is not counted. With a 48 px icon, x ≤ 48 fires
                    // onLeft. The left side is checked first, so it wins when both zones overlap.
                    if (event.getX() <= drawableLeft.getBounds().width()) {
                        listener.onLeft(v, drawableLeft);
                        return true;
                    }
                }
                Drawable drawableRight = mTextView.getCompoundDrawables()[RIGHT];
                if (drawableRight != null) {
                    // With a view 500 px wide and a 48 px icon, any x ≥ 452 fires onRight.
                    if (event.getX() >= (mTextView.getWidth() - drawableRight.getBounds().width())) {
                        listener.onRight(v, drawableRight);
                        return true;
                    }
                }
            }
            // Returning false for every other event lets the TextView handle it normally.
            return false;
        }
    };

    /**
     * drawable监听器
     */
    public interface OnDrawableListener {
        void onLeft(View v, Drawable left);

        void onRight(View v, Drawable right);
    }
}
