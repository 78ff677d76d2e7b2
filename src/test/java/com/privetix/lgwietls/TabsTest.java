/*
 * Drives MainActivity under Robolectric against the data AppServer serves and checks what each
 * bottom-navigation tab shows. Before each test the server is started and reset, and after each
 * test AppHost.resetAfterTest() runs. Tabs are switched by setting the selected item on
 * R.id.bottomNav, and AppHost.waitForText then polls the screen until a served text appears. The
 * course test goes on into the course detail and its player. The account test logs in through
 * LoginIndexActivity. The last test points the "app.server" system property at a closed port to
 * reach the failure path, then puts the old value back.
 */
package com.privetix.lgwietls;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.privetix.lgwietls.login.LoginIndexActivity;
import com.privetix.mvvm.app.course.detail.CourseDetailActivity;
import com.privetix.server.AppServer;
import com.privetix.video.LGVideoView;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * The four main tabs show what the server stand-in serves.
 */
@RunWith(RobolectricTestRunner.class)
public class TabsTest {

    /**
     * JUnit runs this even when the test failed, so the next test never starts on what AppHost
     * kept from this one.
     */
    @After
    public void resetAfterTest() throws Exception {
        AppHost.resetAfterTest();
    }

    @Before
    public void setUp() throws Exception {
        // Called before every test, so each test starts from the data reset() leaves rather than
        // from changes an earlier test made.
        AppServer.start().reset();
    }

    private MainActivity startMain() {
        // setup() takes the activity through create, start, postCreate, resume and visible, so its
        // first tab is laid out when this returns.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void studyTabShowsServedActivitiesAndFreeCourses() throws Exception {
        // No tab is selected here, so both texts must come up on the tab MainActivity shows at
        // start.
        MainActivity main = startMain();
        assertTrue(AppHost.waitForText(main, "寒假雅思冲刺营"));
        assertTrue(AppHost.waitForText(main, "雅思口语公开课"));
    }

    @Test
    public void courseTabShowsServedCourses() throws Exception {
        // Logged in before the activity is built, so MainActivity starts with the account already
        // set.
        AppHost.logIn();
        MainActivity main = startMain();
        ((BottomNavigationView) main.findViewById(R.id.bottomNav)).setSelectedItemId(R.id.navigation_question_answer);
        assertTrue(AppHost.waitForText(main, "主讲人:赵老师"));
        // The hot list opens each course in the video-course detail: it holds the courses with
        // lessons, not the paid one without.
        View hot = main.findViewById(R.id.view_free_course);
        assertNull(AppHost.find(hot, "雅思听力精讲"));
        AppHost.clickText(hot, "听力场景词汇");
        CourseDetailActivity detail = AppHost.open(main, CourseDetailActivity.class);
        // This click is what sets playback going here; the wait that follows passes only once the
        // detail shows "播放中".
        detail.findViewById(R.id.tv_net_cotinue).performClick();
        assertTrue(AppHost.waitForText(detail, "播放中"));
        // The player is given the lesson's own address and starts it (a lookup would find no video).
        LGVideoView video = detail.findViewById(R.id.lgw_video_view);
        // STATE_IDLE is the player's state before anything is given to it, so leaving it shows the
        // lesson's source was set and started.
        assertTrue(AppHost.waitFor(() -> video.getCurrentPlayState() != VideoView.STATE_IDLE));
        assertFalse(AppHost.toastSays("视频不存在"));
    }

    @Test
    public void foundTabShowsServedNewsAndTeachers() throws Exception {
        MainActivity main = startMain();
        ((BottomNavigationView) main.findViewById(R.id.bottomNav)).setSelectedItemId(R.id.navigation_question_found);
        assertTrue(AppHost.waitForText(main, "2027年1月雅思考试报名开启"));
        assertTrue(AppHost.waitForText(main, "雅思听力9分，教龄十年"));
    }

    @Test
    public void myTabShowsTheAccountOnceLoggedIn() throws Exception {
        // The controller is kept so the activity's lifecycle can be driven again after the login.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        ((BottomNavigationView) main.findViewById(R.id.bottomNav)).setSelectedItemId(R.id.navigation_community_lgw);
        assertTrue(AppHost.waitForText(main, "立即登录"));

        // ARouter starts the login screen from main; Robolectric only records the intent, so the
        // activity is built below from the intent AppHost.nextStartedActivity returns.
        ARouter.getInstance().build("/app/login/index").navigation(main);
        LoginIndexActivity login = Robolectric.buildActivity(LoginIndexActivity.class,
                AppHost.nextStartedActivity(main)).setup().get();
        AppHost.waitForText(login, "登录");
        ((EditText) login.findViewById(R.id.phone_et)).setText("13800000001");
        ((EditText) login.findViewById(R.id.code_et)).setText("abc12345");
        ((CheckBox) login.findViewById(R.id.protocol_checkbox)).setChecked(true);
        login.findViewById(R.id.bind_phone).performClick();
        // Up to 200 rounds, each idling the main looper 50 ms and sleeping 50 ms of real time, so
        // at most about 10 s of each. The real sleep gives work off the main thread time to post
        // its result before the looper is idled again.
        for (int i = 0; i < 200 && !login.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertTrue(login.isFinishing());

        // Pausing and resuming runs MainActivity's onResume again, and that is what makes the tab
        // show the logged-in account.
        controller.pause().resume();
        assertTrue(AppHost.waitForText(main, "小雅同学"));
    }

    @Test
    public void failedRequestShowsTheAppsEmptyState() throws Exception {
        // Kept so the finally block can restore the address for the tests that follow.
        String server = System.getProperty("app.server");
        // A port nothing listens on: every request of the app fails.
        System.setProperty("app.server", "http://127.0.0.1:1");
        try {
            MainActivity main = startMain();
            ((BottomNavigationView) main.findViewById(R.id.bottomNav)).setSelectedItemId(R.id.navigation_question_found);
            assertTrue(AppHost.waitForText(main, "空空如也"));
            // waitForText polls until its time runs out before returning false, so this assertion
            // costs the full wait.
            assertFalse(AppHost.waitForText(main, "2027年1月雅思考试报名开启"));
        } finally {
            System.setProperty("app.server", server);
        }
    }
}
