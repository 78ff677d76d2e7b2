/*
 * Follows the launch path from SplashActivity through AdvertisingActivity to MainActivity,
 * building each screen from the intent the previous one started. It then checks that the main
 * screen opens on tab 0 with StudyHomeFragment and that selecting a bottom-navigation item moves
 * the pager to tab 2.
 */
package com.privetix.lgwietls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.privetix.lgwietls.activity.launch.AdvertisingActivity;
import com.privetix.lgwietls.activity.launch.SplashActivity;
import com.privetix.mvvm.app.home.studyhome.fragment.StudyHomeFragment;

import com.privetix.server.AppServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @After
    public void resetAfterTest() throws Exception {
        AppHost.resetAfterTest();
    }

    @Test
    public void launcherReachesMainActivityOnItsFirstTab() throws Exception {
        AppServer.start();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The server's launch ad shows first, then the main screen once it counts down.
        Intent ad = AppHost.nextStartedActivity(splash);
        assertEquals(AdvertisingActivity.class.getName(), ad.getComponent().getClassName());
        // Built with the ad's intent so it sees the extras the splash screen passed.
        Intent next = AppHost.nextStartedActivity(Robolectric.buildActivity(AdvertisingActivity.class, ad).setup().get());
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, next).setup();
        // Idles the main looper so work posted during setup, such as fragment transactions, has
        // run before the pager and fragments are read.
        shadowOf(Looper.getMainLooper()).idle();
        MainActivity main = controller.get();
        ViewPager pager = main.findViewById(R.id.viewBody);
        assertEquals(0, pager.getCurrentItem());
        // The fragment at index 0 of the manager's list must be the study home.
        assertTrue(main.getSupportFragmentManager().getFragments().get(0) instanceof StudyHomeFragment);
        BottomNavigationView nav = main.findViewById(R.id.bottomNav);
        nav.setSelectedItemId(R.id.navigation_question_found);
        // Selecting the item switches the pager with no looper idle in between.
        assertEquals(2, pager.getCurrentItem());
        // UMeng started whole: its id module (asms) is there.
        assertFalse(ShadowToast.showedToast("SDK 初始化失败，请检查是否集成umeng-asms-1.2.X.aar库。"));
    }
}
