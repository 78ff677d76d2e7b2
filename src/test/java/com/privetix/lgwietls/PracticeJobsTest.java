package com.privetix.lgwietls;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.privetix.factory.constant.PracticeConstant;
import com.privetix.factory.persistence.Account;
import com.privetix.lgwietls.activity.study.listen.ListenActivity;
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
        assertTrue("连续打卡\n1 天", AppHost.waitForText(sign, "连续打卡\n1 天"));
        assertTrue("累计打卡\n1 天", AppHost.waitForText(sign, "累计打卡\n1 天"));
        List<?> days = (List<?>) AppServer.start().store().find("users", "phone", "13800000001").get("signDays");
        assertTrue(days.contains(LocalDate.now().toString()));
    }

    @Test
    public void listeningListDownloadsASectionsAudioAndOpensIt() throws Exception {
        AppHost.logIn();
        // As the home function grid's listening item opens it.
        ARouter.getInstance().build("/study/practice/ListActivity")
                .withString("title", "剑雅听力")
                .withInt("type", PracticeConstant.INSTANCE.getPRACTICE_TYPE_LISTEN())
                .navigation(main);
        QuestionPracticeListActivity list = AppHost.open(main, QuestionPracticeListActivity.class);
        assertTrue("剑桥雅思17", AppHost.waitForText(list, "剑桥雅思17"));
        assertTrue("Section 1 校园租房咨询", AppHost.waitForText(list, "Section 1 校园租房咨询"));
        assertTrue("已做0/3", AppHost.waitForText(list, "已做0/3"));
        // The first tap downloads the section's audio; once it is in, a tap opens the practice.
        AppHost.clickText(list.getWindow().getDecorView(), "Section 1 校园租房咨询");
        View progress = list.findViewById(R.id.pb_download);
        assertTrue("downloaded", AppHost.waitFor(() -> progress.getVisibility() != View.VISIBLE));
        AppHost.clickText(list.getWindow().getDecorView(), "Section 1 校园租房咨询");
        AppHost.next(list, ListenActivity.class);
    }

    @Test
    public void hotActivityShowsItsDetailAndKeepsTheSignUp() throws Exception {
        AppHost.logIn();
        ARouter.getInstance().build("/study/active/detail").withString("id", "21").navigation(main);
        ActivesDetailActivity detail = AppHost.open(main, ActivesDetailActivity.class);
        assertTrue("寒假雅思冲刺营", AppHost.waitForText(detail, "寒假雅思冲刺营"));
        detail.findViewById(R.id.active_btn).performClick();
        assertTrue("已报名", AppHost.waitForText(detail, "已报名"));
        assertNotNull(AppServer.start().store().find("activitySignUps", "remark", "寒假雅思冲刺营"));
    }
}
