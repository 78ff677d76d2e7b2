// Stand-in for Genius-Android's net.qiujuer.genius.kit.handler.Run (the Genius kit is not served):
// runs work on the main (UI) thread.
package net.qiujuer.genius.kit.handler;

import android.os.Handler;
import android.os.Looper;

import net.qiujuer.genius.kit.handler.runable.Action;

public final class Run {

    private static final Handler UI = new Handler(Looper.getMainLooper());

    private Run() {
    }

    /** Queues the action on the main looper and returns at once. */
    public static void onUiAsync(final Action action) {
        UI.post(action::call);
    }
}
