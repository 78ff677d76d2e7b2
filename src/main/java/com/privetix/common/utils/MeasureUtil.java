/*
 * Reads the screen width and converts dp to pixels from the context's display metrics.
 */
package com.privetix.common.utils;

import android.content.Context;

/**
 * 屏幕尺寸工具
 */
public class MeasureUtil {

    /**
     * 屏幕宽度（像素）
     */
    public static int getScreenWidthPixels(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * dp 转像素
     */
    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to nearest: 3 dp at density 1.5 is 4.5, plus 0.5 gives
        // 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
