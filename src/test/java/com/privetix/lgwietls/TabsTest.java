package com.privetix.lgwietls;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.privetix.server.AppServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The four main tabs show what the server stand-in serves.
 */
@RunWith(RobolectricTestRunner.class)
public class TabsTest {

    @Before
    public void setUp() throws Exception {
        AppServer.start().reset();
    }

    private MainActivity startMain() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void studyTabShowsServedActivitiesAndFreeCourses() throws Exception {
        MainActivity main = startMain();
        assertTrue(AppHost.waitForText(main, "寒假雅思冲刺营"));
        assertTrue(AppHost.waitForText(main, "雅思口语公开课"));
    }

    @Test
    public void courseTabShowsServedCourses() throws Exception {
        MainActivity main = startMain();
        ((BottomNavigationView) main.findViewById(R.id.bottomNav)).setSelectedItemId(R.id.navigation_question_answer);
        assertTrue(AppHost.waitForText(main, "主讲人:王老师"));
    }

    @Test
    public void foundTabShowsServedNewsAndTeachers() throws Exception {
        MainActivity main = startMain();
        ((BottomNavigationView) main.findViewById(R.id.bottomNav)).setSelectedItemId(R.id.navigation_question_found);
        assertTrue(AppHost.waitForText(main, "2027年1月雅思考试报名开启"));
        assertTrue(AppHost.waitForText(main, "雅思听力9分，教龄十年"));
    }

    @Test
    public void failedRequestLeavesTheTabsEmpty() throws Exception {
        String server = System.getProperty("app.server");
        // A port nothing listens on: every request of the app fails.
        System.setProperty("app.server", "http://127.0.0.1:1");
        try {
            MainActivity main = startMain();
            ((BottomNavigationView) main.findViewById(R.id.bottomNav)).setSelectedItemId(R.id.navigation_question_answer);
            assertFalse(AppHost.waitForText(main, "主讲人:王老师"));
            assertTrue(AppHost.waitForText(main, "经典课程"));
        } finally {
            System.setProperty("app.server", server);
        }
    }
}
