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
}
