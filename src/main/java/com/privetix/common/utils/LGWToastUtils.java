package com.privetix.common.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.privetix.common.common.app.Application;

/**
 * Short toasts shown on the application context. A new toast replaces the one still showing, and
 * calls from a worker thread are moved to the main thread. An empty message shows nothing.
 */
public class LGWToastUtils {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static Toast sToast;

    public static void showShort(CharSequence message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show(message);
        } else {
            HANDLER.post(() -> show(message));
        }
    }

    public static void showShort(@StringRes int messageRes) {
        Context context = Application.getInstance();
        if (context == null || messageRes == 0) {
            return;
        }
        showShort(context.getString(messageRes));
    }

    private static void show(CharSequence message) {
        Context context = Application.getInstance();
        if (context == null) {
            return;
        }
        if (sToast != null) {
            sToast.cancel();
        }
        sToast = Toast.makeText(context.getApplicationContext() != null ? context.getApplicationContext() : context,
                message, Toast.LENGTH_SHORT);
        sToast.show();
    }
}
