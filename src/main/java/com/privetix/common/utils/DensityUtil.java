/*
 * Converts between screen pixels and dp, and reports the display height.
 */
package com.privetix.common.utils;

import android.content.Context;

/**
 * 屏幕密度换算工具
 */
public class DensityUtil {

    /**
     * 像素换算为dp
     */
    public static float px2dp(Context context, float px) {
        // Divides by the density: 30px at density 2 gives 15dp.
        return px / context.getResources().getDisplayMetrics().density;
    }

    /**
     * 屏幕高度（像素）
     */
    public static int getDisplayHeight(Context context) {
        // Height in pixels of the current display metrics.
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
