/*
 * Checks ARouter navigation from the main screen with no one logged in: each test builds a route
 * path, navigates from a freshly set-up MainActivity and asserts that the next started intent
 * names LoginIndexActivity.
 */
package com.privetix.lgwietls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.privetix.lgwietls.login.LoginIndexActivity;
import com.privetix.server.AppServer;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A route path opens its screen; a route behind the login sends a guest to the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class RouteTest {

    @After
    public void resetAfterTest() throws Exception {
        AppHost.resetAfterTest();
    }

    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // The server is reset before the main screen is built, so each test navigates against the
        // same starting data.
        AppServer.start().reset();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void routePathOpensItsScreen() throws Exception {
        ARouter.getInstance().build("/app/login/index").navigation(main);
        Intent next = AppHost.nextStartedActivity(main);
        assertNotNull(next);
        assertEquals(LoginIndexActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void guestIsSentToLoginByTheLoginInterceptor() throws Exception {
        // Nothing in this class logs in, so this route ends at the login screen instead of its
        // own.
        ARouter.getInstance().build("/app/center/userInfo").navigation(main);
        Intent next = AppHost.nextStartedActivity(main);
        assertNotNull(next);
        assertEquals(LoginIndexActivity.class.getName(), next.getComponent().getClassName());
    }
}
