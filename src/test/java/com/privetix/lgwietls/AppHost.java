package com.privetix.lgwietls;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;

/**
 * Drives the app the way its host does between screens.
 */
public final class AppHost {

    /** The main looper's clock moves on as real time does, so delayed work comes due. */
    private static final Duration STEP = Duration.ofMillis(50);

    private AppHost() {
    }

    /**
     * Runs the main looper until the activity starts another one (answers from the network come
     * back on other threads first), or ten seconds pass.
     */
    public static Intent nextStartedActivity(Activity activity) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(STEP);
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    /**
     * Runs the main looper until a text containing the given one is in the activity's views, or
     * ten seconds pass.
     */
    public static boolean waitForText(Activity activity, String text) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(STEP);
            if (hasText(activity.getWindow().getDecorView(), text)) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (hasText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * ARouter initialises once per process and keeps that Application; each test has an
     * Application of its own, so after a test ARouter is set to initialise again, with its tables
     * loaded anew, for the next.
     */
    public static void resetRouter() throws ReflectiveOperationException {
        for (String name : new String[]{"com.alibaba.android.arouter.launcher.ARouter",
                "com.alibaba.android.arouter.launcher._ARouter"}) {
            Field hasInit = Class.forName(name).getDeclaredField("hasInit");
            hasInit.setAccessible(true);
            hasInit.setBoolean(null, false);
        }
        Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
        clear.setAccessible(true);
        clear.invoke(null);
    }
}
