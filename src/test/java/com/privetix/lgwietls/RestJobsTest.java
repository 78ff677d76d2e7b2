/*
 * Checks that the NetworkStateReceive the application registers for CONNECTIVITY_ACTION updates
 * the state held by NetworkStateManager. The test finds that receiver among the receivers
 * Robolectric holds for the app and calls onReceive directly. It then reads the state's success
 * flag, first with the active network Robolectric starts with and then with none.
 */
package com.privetix.lgwietls;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.privetix.base.network.manager.NetworkStateManager;
import com.privetix.base.network.manager.NetworkStateReceive;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The connectivity receiver that the application registers feeds the network state the base
 * screens observe.
 */
@RunWith(RobolectricTestRunner.class)
public class RestJobsTest {

    @After
    public void resetAfterTest() throws Exception {
        AppHost.resetAfterTest();
    }

    @Test
    public void connectivityChangesReachTheNetworkState() {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        Intent change = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
        BroadcastReceiver receiver = null;
        // If several NetworkStateReceive instances match, the last one is kept.
        for (BroadcastReceiver registered : shadowOf(app).getReceiversForIntent(change)) {
            if (registered instanceof NetworkStateReceive) {
                receiver = registered;
            }
        }
        assertNotNull(receiver);
        // The first broadcast after registration is skipped.
        receiver.onReceive(app, change);
        // The second broadcast, sent with Robolectric's default active network, reports success.
        receiver.onReceive(app, change);
        assertTrue(NetworkStateManager.getInstance().getMNetworkStateCallback().getValue().isSuccess());

        // With no active network, the next broadcast reports failure.
        shadowOf(manager).setActiveNetworkInfo(null);
        receiver.onReceive(app, change);
        assertFalse(NetworkStateManager.getInstance().getMNetworkStateCallback().getValue().isSuccess());
    }
}
