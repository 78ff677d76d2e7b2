/*
 * Checks the daily sign-in, the listening and reading practice lists and an activity's sign-up
 * under Robolectric, against the in-process AppServer. setUp resets the server, logs out and
 * builds MainActivity. Each test then logs in, opens its screen from the study grid or by an
 * ARouter path, and checks both the text on screen and the records in the server's Store.
 * practiceList and tab hold the shared steps of finding an entry by its text and switching the
 * category tab, and tab asserts the switch before the test goes on.
 */
package com.privetix.lgwietls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.privetix.factory.persistence.Account;
import com.privetix.lgwietls.activity.study.listen.ListenActivity;
import com.privetix.lgwietls.activity.study.reading.PracticeReadingActivity;
import com.privetix.lgwietls.activity.study.reading.ReadQFragment;
import com.privetix.lgwietls.activity.study.sign.SignActivity;
import com.privetix.lgwietls.login.LoginIndexActivity;
import com.privetix.mvvm.app.course.ActivesDetailActivity;
import com.privetix.mvvm.app.practice.QuestionPracticeListActivity;
import com.privetix.server.AppServer;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.time.LocalDate;
import java.util.List;

/**
 * The daily sign-in, the practice lists by category and the hot activity detail, against the
 * server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PracticeJobsTest {

    @After
    public void resetAfterTest() throws Exception {
        AppHost.resetAfterTest();
    }

    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // Tests call AppServer.start() again to reach the Store, so this reset applies to the data
        // they read back.
        AppServer.start().reset();
        // The session of an earlier test in this process is gone with the reset.
        Account.setLogout();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void signInMarksTodayAndShowsTheStreak() throws Exception {
        AppHost.logIn();
        ARouter.getInstance().build("/app/activity/sign").navigation(main);
        SignActivity sign = AppHost.open(main, SignActivity.class);
        // A first sign-in gives a streak and a total of 1 day each, with the label and the number
        // split by a newline.
        assertTrue("连续打卡\n1 天", AppHost.waitForText(sign, "连续打卡\n1 天"));
        assertTrue("累计打卡\n1 天", AppHost.waitForText(sign, "累计打卡\n1 天"));
        List<?> days = (List<?>) AppServer.start().store().find("users", "phone", "13800000001").get("signDays");
        // The stored signDays must hold today's date in ISO form, as LocalDate.toString writes it.
        assertTrue(days.contains(LocalDate.now().toString()));
    }

    @Test
    public void listeningListDownloadsASectionsAudioAndOpensIt() throws Exception {
        AppHost.logIn();
        QuestionPracticeListActivity list = practiceList("听力真题");
        assertTrue("剑桥雅思17", AppHost.waitForText(list, "剑桥雅思17"));
        assertTrue("Section 1 校园租房咨询", AppHost.waitForText(list, "Section 1 校园租房咨询"));
        assertTrue("已做0/3", AppHost.waitForText(list, "已做0/3"));
        assertTrue("remade", AppHost.waitForText(AppHost.remade(QuestionPracticeListActivity.class, list.getIntent()), "Section 1 校园租房咨询"));
        // The second category's tab lists its own section.
        tab(list, "剑桥雅思16");
        // The first tap downloads the section's audio; once it is in, a tap opens the practice.
        AppHost.clickText(list.getWindow().getDecorView(), "Section 1 自行车租赁");
        // The row is the title's parent, and its progress bar tracks the section's download.
        View row = (View) AppHost.find(list.getWindow().getDecorView(), "Section 1 自行车租赁").getParent();
        View progress = row.findViewById(R.id.pb_download);
        // The bar leaving VISIBLE marks the download as done, so the second click opens the
        // practice.
        assertTrue("downloaded", AppHost.waitFor(() -> progress.getVisibility() != View.VISIBLE));
        AppHost.clickText(list.getWindow().getDecorView(), "Section 1 自行车租赁");
        ListenActivity listen = AppHost.open(list, ListenActivity.class);
        assertTrue(AppHost.waitForText(listen, "Hello, City Bike Hire, Emma speaking."));
        assertTrue(AppHost.waitForText(AppHost.remade(ListenActivity.class, listen.getIntent()), "Hello, City Bike Hire, Emma speaking."));
    }

    @Test
    public void readingListsSecondCategoryOpensItsPassage() throws Exception {
        AppHost.logIn();
        QuestionPracticeListActivity list = practiceList("阅读真题");
        assertTrue("Passage 1 城市养蜂", AppHost.waitForText(list, "Passage 1 城市养蜂"));
        tab(list, "剑桥雅思16");
        assertTrue("Passage 1 古代灌溉", AppHost.waitForText(list, "Passage 1 古代灌溉"));
        AppHost.clickText(list.getWindow().getDecorView(), "Passage 1 古代灌溉");
        PracticeReadingActivity read = AppHost.open(list, PracticeReadingActivity.class);
        // The passage's questions reach the question page.
        WebView web = AppHost.fragment(read, ReadQFragment.class).requireView().findViewById(R.id.web_view);
        // The questions reach the page as JavaScript, so the last evaluated script must carry a
        // question's text.
        assertTrue(AppHost.waitFor(() -> String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).contains("The first irrigation ditches were dug by machines.")));
    }

    @Test
    public void hotActivityShowsItsDetailAndKeepsTheSignUp() throws Exception {
        AppHost.logIn();
        ARouter.getInstance().build("/study/active/detail").withString("id", "21").navigation(main);
        ActivesDetailActivity detail = AppHost.open(main, ActivesDetailActivity.class);
        assertTrue("寒假雅思冲刺营", AppHost.waitForText(detail, "寒假雅思冲刺营"));
        detail.findViewById(R.id.active_btn).performClick();
        // Signing up shows 已报名 and is kept in activitySignUps, with the activity name as the
        // remark.
        assertTrue("已报名", AppHost.waitForText(detail, "已报名"));
        assertNotNull(AppServer.start().store().find("activitySignUps", "remark", "寒假雅思冲刺营"));
    }

    /** Opens a practice list from the main screen's study grid. */
    private QuestionPracticeListActivity practiceList(String item) throws Exception {
        // The wait makes sure the grid item is shown before it is clicked.
        assertTrue(item, AppHost.waitForText(main, item));
        AppHost.clickText(main.getWindow().getDecorView(), item);
        return AppHost.open(main, QuestionPracticeListActivity.class);
    }

    /** Taps a category's tab, which the list then shows. */
    private static void tab(QuestionPracticeListActivity list, String name) throws Exception {
        assertTrue(name, AppHost.waitForText(list, name));
        ((View) AppHost.find(list.getWindow().getDecorView(), name).getParent()).performClick();
        TabLayout tabs = list.findViewById(R.id.tab_layout);
        // Reading the selected tab back confirms the switch before the list is checked.
        assertEquals(name, String.valueOf(tabs.getTabAt(tabs.getSelectedTabPosition()).getText()));
    }
}
