package com.privetix.common.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * The app's own version, and its page in the phone's app market.
 */
public class AppUtil {

    /**
     * @return the version name, e.g. "2.3.1", or "" when it can't be read
     */
    public static String getCurrentVersion(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /**
     * @return the version code, or 0 when it can't be read
     */
    public static int getCurrentVersionNum(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    /**
     * Opens this app's page in the app market.
     */
    public static void goAppPlay(Context context) {
        goAppPlay(context, context.getPackageName());
    }

    /**
     * Opens the market page of packageName. Without any market app a toast says so.
     */
    public static void goAppPlay(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LGWToastUtils.showShort("未找到应用市场");
        }
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
