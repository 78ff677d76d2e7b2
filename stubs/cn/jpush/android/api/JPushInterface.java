// Stand-in for JPush's cn.jpush.android.api.JPushInterface (JPush is not served). Push is a
// service not available here: no messages arrive. It keeps the stopped flag (in
// SharedPreferences, so it survives restarts) and accepts aliases, reporting success (code 0) to
// the callback on the main thread.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

public final class JPushInterface {

    private static final String PREFS = "jpush_standin";
    private static final String KEY_STOPPED = "push_stopped";

    private JPushInterface() {
    }

    public static void init(Context context) {
    }

    public static void stopPush(Context context) {
        prefs(context).edit().putBoolean(KEY_STOPPED, true).apply();
    }

    public static void resumePush(Context context) {
        prefs(context).edit().putBoolean(KEY_STOPPED, false).apply();
    }

    public static boolean isPushStopped(Context context) {
        return prefs(context).getBoolean(KEY_STOPPED, false);
    }

    public static void setAlias(Context context, final String alias, final TagAliasCallback callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.gotResult(0, alias, null));
        }
    }

    /** Nothing to report to. */
    public static void reportNotificationOpened(Context context, String msgId, byte whichPushSDK) {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
