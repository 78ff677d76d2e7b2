package com.privetix.lgwietls;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

/**
 * Drives the app the way its host does between screens.
 */
public final class AppHost {

    private AppHost() {
    }

    /**
     * Runs the main looper until the activity starts another one (answers from the network come
     * back on other threads first), or ten seconds pass.
     */
    public static Intent nextStartedActivity(Activity activity) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }
}
