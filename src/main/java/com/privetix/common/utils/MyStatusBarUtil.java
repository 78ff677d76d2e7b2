package com.privetix.common.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar helpers for screens drawn under a transparent status bar: the top view is pushed
 * down by the bar's height so nothing sits beneath it.
 */
public class MyStatusBarUtil {

    /**
     * Transparent status bar with dark icons; the content is laid out under it.
     */
    public static void darkMode(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * Adds the status bar's height to the view's top padding.
     */
    public static void setPadding(Context context, View view) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT || view == null) {
            return;
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + getStatusBarHeight(context),
                view.getPaddingRight(), view.getPaddingBottom());
    }

    /**
     * Like setPadding; a view with a fixed height also grows by the bar's height, so its content
     * keeps its room.
     */
    public static void setPaddingSmart(Context context, View view) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT || view == null) {
            return;
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null && lp.height > 0) {
            lp.height += getStatusBarHeight(context);
            view.setLayoutParams(lp);
        }
        setPadding(context, view);
    }

    private static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }
}
