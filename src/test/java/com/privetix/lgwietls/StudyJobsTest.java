/*
 * Exercises the study home's jobs and the listening, reading, note, collect and practice-time
 * flows. Screens are opened through ARouter routes or the banner helper, and the tests check both
 * their views and the server store. setUp resets the server and logs out before building
 * MainActivity, so tests that need an account log in themselves, often through openListening or
 * openReading. Question pages are driven through page(), which calls the WebView's bridge by
 * reflection as the page script would. answers() reads the newest practiceResults row for a
 * question, which is how repeat attempts are told apart.
 */
package com.privetix.lgwietls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.privetix.factory.constant.PracticeConstant;
import com.privetix.factory.net.retrofit.NetWorkUrl;
import com.privetix.factory.persistence.Account;
import com.privetix.lgwietls.activity.common.BaiduActivity;
import com.privetix.lgwietls.activity.common.DealActivity;
import com.privetix.lgwietls.activity.study.QuestionNoteActivity;
import com.privetix.lgwietls.activity.study.listen.ListenActivity;
import com.privetix.lgwietls.activity.study.listen.ListenQuestionFragment;
import com.privetix.lgwietls.activity.study.listen.ListenSentenceActivity;
import com.privetix.lgwietls.activity.study.reading.PracticeReadingActivity;
import com.privetix.lgwietls.activity.study.reading.ReadQFragment;
import com.privetix.lgwietls.activity.study.sign.RewardListActivity;
import com.privetix.lgwietls.activity.study.sign.SignActivity;
import com.privetix.lgwietls.greendao.bean.PracticeTimeData;
import com.privetix.lgwietls.greendao.manger.DaoManager;
import com.privetix.lgwietls.my.activity.MyPracticeReportActivity;
import com.privetix.lgwietls.my.activity.MyQuestionNoteActivity;
import com.privetix.lgwietls.my.activity.MyWrongActivity;
import com.privetix.lgwietls.my.activity.QuestionCollectActivity;
import com.privetix.lgwietls.my.activity.QuestionRecordActivity;
import com.privetix.mvvm.app.helper.StudyHomeBannerClickHelper;
import com.privetix.mvvm.app.home.studyhome.CommonConsultActivity;
import com.privetix.mvvm.app.practice.QuestionPracticeListActivity;
import com.privetix.server.AppServer;
import com.privetix.server.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Method;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;

/**
 * The rest of the study home's jobs (sign-in rewards and share, consult, web pages, the last
 * practice) and the listening, reading, note, collect and practice-time jobs with the my centre's
 * lists that show them, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class StudyJobsTest {

    /**
     * The screen every route and the local practice-time database are reached through; rebuilt for
     * each test.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        AppServer.start().reset();
        // Guest tests, such as the consult and banner ones, rely on this logout.
        Account.setLogout();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void resetAfterTest() throws Exception {
        AppHost.resetAfterTest();
    }

    @Test
    public void aWeekOfSignInsEarnsARewardShownInTheRewardList() throws Exception {
        AppHost.logIn();
        // signDays is the user row's own list, so dates added to it are what the server reports.
        List<Object> days = signDays();
        // i from 6 down to 1 adds the six days before today; with today counted on opening the
        // screen, that makes 7 days in a row.
        for (int i = 6; i >= 1; i--) {
            days.add(LocalDate.now().minusDays(i).toString());
        }
        ARouter.getInstance().build("/app/activity/sign").navigation(main);
        SignActivity sign = AppHost.open(main, SignActivity.class);
        assertTrue(AppHost.waitForText(sign, "连续打卡\n7 天"));
        sign.findViewById(R.id.tvSeeReward).performClick();
        RewardListActivity rewards = AppHost.open(sign, RewardListActivity.class);
        // The earned reward is listed under today's date.
        assertTrue(AppHost.waitForText(rewards, LocalDate.now().toString()));
    }

    @Test
    public void signInShareOffersWeChatAndSendsNothingWithoutIt() throws Exception {
        AppHost.logIn();
        ARouter.getInstance().build("/app/activity/sign").navigation(main);
        SignActivity sign = AppHost.open(main, SignActivity.class);
        assertTrue(AppHost.waitForText(sign, "连续打卡\n1 天"));
        // The right-hand icon opens the share pop-up.
        sign.findViewById(R.id.ivSignRight).performClick();
        assertTrue(AppHost.waitFor(() -> sign.findViewById(R.id.iv_share_wx_pop) != null));
        // The empty loop drains every intent already started, so the final assertNull only sees
        // what the share click starts.
        while (shadowOf(sign).getNextStartedActivity() != null) {
            // What the screen started before the share (its permission request) is not the share's.
        }
        sign.findViewById(R.id.iv_share_wx_pop).performClick();
        // The WeChat app is not here: the popup closes and no screen of it opens.
        assertTrue(AppHost.waitFor(() -> sign.findViewById(R.id.iv_share_wx_pop) == null));
        assertNull(shadowOf(sign).getNextStartedActivity());
    }

    @Test
    public void consultPageOpensFromItsRouteAndClosesItsTip() throws Exception {
        ARouter.getInstance().build("/study/center/consult").navigation(main);
        CommonConsultActivity consult = AppHost.open(main, CommonConsultActivity.class);
        assertTrue(AppHost.waitForText(consult, "1V1课程咨询"));
        // Consult is clicked before close; the tip must end GONE after the pair.
        consult.findViewById(R.id.btn_consult).performClick();
        consult.findViewById(R.id.btn_close).performClick();
        assertEquals(View.GONE, consult.findViewById(R.id.image_consult_tip).getVisibility());
    }

    @Test
    public void bannerWebPageShowsItsTitleAndLoadsItsUrl() throws Exception {
        // Action "3" with a web address opens DealActivity, which must show its title and load
        // exactly that address.
        StudyHomeBannerClickHelper.INSTANCE.dealAction("3", "", "https://www.prepsite.example/cn/open-class");
        DealActivity deal = AppHost.open(main, DealActivity.class);
        assertTrue(AppHost.waitForText(deal, "示例课堂"));
        WebView web = deal.findViewById(R.id.web_view);
        assertEquals("https://www.prepsite.example/cn/open-class", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void consultBannerOpensTheOnlineService() throws Exception {
        // The same action with SHANGQIAO_URL opens BaiduActivity instead, so the helper picks the
        // screen by the address.
        StudyHomeBannerClickHelper.INSTANCE.dealAction("3", "", NetWorkUrl.SHANGQIAO_URL);
        BaiduActivity baidu = AppHost.open(main, BaiduActivity.class);
        assertTrue(AppHost.waitForText(baidu, "在线咨询"));
        assertEquals(NetWorkUrl.SHANGQIAO_URL, shadowOf((WebView) baidu.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void listeningAnswersAreScoredAndTheResultShown() throws Exception {
        ListenActivity listen = openListening();
        // The question page is the WebView inside ListenQuestionFragment's view.
        WebView web = AppHost.fragment(listen, ListenQuestionFragment.class).requireView().findViewById(R.id.web_view);
        // A last evaluated script starting with sendData( shows the questions have been handed to
        // the page; the bridge call below comes after it.
        assertTrue(AppHost.waitFor(() -> String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).startsWith("sendData(")));
        // The original-text tab shows the passage's sentences and hands its audio to the player,
        // which plays it.
        assertTrue(AppHost.waitForText(listen, "Good morning, student housing office"));
        // iv_play starts the passage audio; the total time reaches 00:13 and the current time
        // moves off 00:00 only if it plays.
        listen.findViewById(R.id.iv_play).performClick();
        TextView total = listen.findViewById(R.id.total_time);
        TextView now = listen.findViewById(R.id.curr_time);
        assertTrue(AppHost.waitFor(() -> total.getText().toString().equals("00:13")));
        assertTrue(AppHost.waitFor(() -> !now.getText().toString().equals("00:00")));
        // The page sends the written answer, as listen.html does.
        page(web, "showCommitAction", "0", "0", "Hilton");
        // Question 501's newest result stores the answer under its sub-question key 50101.
        assertTrue(AppHost.waitFor(() -> answers("501").containsKey("50101")));
        listen.findViewById(R.id.tv_check_answer).performClick();
        assertTrue(AppHost.waitFor(() -> String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).startsWith("actionAnswer(")));
        // Checking sends the results back to the page through actionAnswer, with the given answer,
        // the true one and right 1.
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("\"answer\":\"Hilton\",\"trueAnswer\":\"Hilton\",\"right\":1"));
        Map<String, Object> result = AppServer.start().store().find("practiceResults", "qid", "501");
        // checked is stored as a boolean here, while right is the integer 1.
        assertEquals(true, result.get("checked"));
        assertEquals(1, result.get("right"));
    }

    @Test
    public void sentenceListeningShowsThePassageSentences() throws Exception {
        AppHost.logIn();
        ARouter.getInstance().build("/app/practice/listen/sentence")
                .withString("id", "501").withString("title", "Section 1 校园租房咨询").navigation(main);
        ListenSentenceActivity sentences = AppHost.open(main, ListenSentenceActivity.class);
        // The counter reads 0 of 3 sentences before any is played.
        assertTrue(AppHost.waitForText(sentences, "第0/3句"));
        // The English text of the whole passage shows once asked for.
        sentences.findViewById(R.id.tv_sentence_en).performClick();
        assertTrue(AppHost.waitForText(sentences, "I'm looking for a room near the campus"));
    }

    @Test
    public void readingAnswerIsSavedCheckedAndTheResultShown() throws Exception {
        PracticeReadingActivity read = openReading();
        WebView web = questionPage(read);
        // FALSE is the correct option for the first question, as the right 1 below shows.
        answerFirstReadingQuestion(read, web, "FALSE");
        TextView check = read.findViewById(R.id.llCheckAnswerRead);
        // The check button becomes visible only after an answer is recorded.
        assertTrue(AppHost.waitFor(() -> check.getVisibility() == View.VISIBLE));
        check.performClick();
        assertTrue(AppHost.waitForText(read, "重新练习"));
        // After checking, the question page gets an actionAnswer call carrying the scored answer.
        assertTrue(AppHost.waitFor(() -> String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).startsWith("actionAnswer(")));
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("\"answer\":\"FALSE\",\"trueAnswer\":\"FALSE\",\"right\":1"));
        // The result row for question 521 is scored right.
        assertEquals(1, AppServer.start().store().find("practiceResults", "qid", "521").get("right"));
    }

    @Test
    public void aCheckedPracticeShowsInTheRecordsWrongQuestionsReportAndStudyHome() throws Exception {
        PracticeReadingActivity read = openReading();
        WebView web = questionPage(read);
        // Answering and checking one question leaves a checked result that the record, wrong,
        // report and home screens each read.
        answerFirstReadingQuestion(read, web, "FALSE");
        read.findViewById(R.id.llCheckAnswerRead).performClick();
        assertTrue(AppHost.waitForText(read, "重新练习"));
        ARouter.getInstance().build("/app/center/question/record").navigation(main);
        QuestionRecordActivity records = AppHost.open(main, QuestionRecordActivity.class);
        assertTrue(AppHost.waitForText(records, "剑桥雅思17 Passage 1 城市养蜂"));
        assertTrue(AppHost.waitForText(records, "查看解析"));
        // One of the passage's three questions was answered right; the wrong ones open the passage.
        ARouter.getInstance().build("/app/center/question/wrong").navigation(main);
        MyWrongActivity wrong = AppHost.open(main, MyWrongActivity.class);
        // One of three right leaves 2 of 3 wrong: unanswered questions count as wrong.
        assertTrue(AppHost.waitForText(wrong, "共错2/3"));
        wrong.findViewById(R.id.operatTv).performClick();
        // The operate button opens the reading screen for the wrong questions.
        AppHost.next(wrong, PracticeReadingActivity.class);
        ARouter.getInstance().build("/app/center/question/report").navigation(main);
        TextView readCount = AppHost.open(main, MyPracticeReportActivity.class).findViewById(R.id.tvQNumRead);
        // The report counts one reading practice.
        assertTrue(AppHost.waitFor(() -> "1".equals(readCount.getText().toString())));
        // A new main screen shows the last practice with its reading label.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(AppHost.waitForText(home, "【阅读真题】剑桥雅思17 Passage 1 城市养蜂"));
    }

    @Test
    public void questionNoteIsSavedAndListedInMyNotes() throws Exception {
        PracticeReadingActivity read = openReading();
        // Waits for the question page so the note button acts on a loaded question.
        questionPage(read);
        read.findViewById(R.id.ivQuestionNoteRead).performClick();
        QuestionNoteActivity note = AppHost.open(read, QuestionNoteActivity.class);
        ((EditText) note.findViewById(R.id.etSubQuestionNote)).setText("注意同义替换");
        AppHost.clickText(note.getWindow().getDecorView(), "保存");
        // Saving finishes the note screen.
        assertTrue(AppHost.waitFor(note::isFinishing));
        ARouter.getInstance().build("/app/center/question/note").navigation(main);
        MyQuestionNoteActivity notes = AppHost.open(main, MyQuestionNoteActivity.class);
        assertTrue(AppHost.waitForText(notes, "注意同义替换"));
        // The note is listed with its passage title.
        assertTrue(AppHost.waitForText(notes, "剑桥雅思17 Passage 1 城市养蜂"));
    }

    @Test
    public void collectedQuestionIsListedInTheCollectedQuestions() throws Exception {
        PracticeReadingActivity read = openReading();
        questionPage(read);
        // The collect icon's selected state shows the collect.
        View collect = read.findViewById(R.id.ivCollectRead);
        collect.performClick();
        assertTrue(AppHost.waitFor(collect::isSelected));
        ARouter.getInstance().build("/app/center/question/collection").navigation(main);
        QuestionCollectActivity collects = AppHost.open(main, QuestionCollectActivity.class);
        assertTrue(AppHost.waitForText(collects, "剑桥雅思17 Passage 1 城市养蜂"));
    }

    @Test
    public void practiceTimeIsStoredByDayAndEarlierDaysUploaded() throws Exception {
        PracticeReadingActivity read = openReading();
        // The reading timer shows 00:01 once a second of practice has counted.
        assertTrue(AppHost.waitForText(read, "00:01"));
        // Leaving the screen is what writes today's row to the local table.
        read.onBackPressed();
        String today = LocalDate.now().toString();
        PracticeTimeData stored = timeRows().stream().filter(row -> row.getTimeStr().equals(today)).findFirst().orElse(null);
        assertNotNull(stored);
        // At least one second of reading is recorded for today.
        assertTrue(stored.getReadTime() >= 1);
        // A day gone by is uploaded by the next start of the main screen; today's stays.
        PracticeTimeData yesterday = new PracticeTimeData(null, "1765000000", LocalDate.now().minusDays(1).toString(), 60, 0, 30, 0);
        // A row dated yesterday; its 60 and 30 come back as the uploaded listen and read values.
        DaoManager.getInstance(read).getDaoSession(read).getPracticeTimeDataDao().insert(yesterday);
        // Starting a new main screen uploads the rows of days before today.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(AppHost.waitFor(() -> store().find("practiceTimes", "time", "1765000000") != null));
        Map<String, Object> uploaded = AppServer.start().store().find("practiceTimes", "time", "1765000000");
        assertEquals(60, uploaded.get("listen"));
        assertEquals(30, uploaded.get("read"));
        // The uploaded row is removed from the local table, while today's row stays for later.
        assertTrue(AppHost.waitFor(() -> timeRows().stream().noneMatch(row -> row.getTime().equals("1765000000"))));
        assertTrue(timeRows().stream().anyMatch(row -> row.getTimeStr().equals(today)));
        // The practice report counts the uploaded time.
        ARouter.getInstance().build("/app/center/question/report").navigation(main);
        TextView listenTime = AppHost.open(main, MyPracticeReportActivity.class).findViewById(R.id.tvQTimeListen);
        // 60 in the listen field is shown as 1min in the report.
        assertTrue(AppHost.waitFor(() -> "1min".equals(listenTime.getText().toString())));
    }

    // Rules the jobs rest on.

    @Test
    public void anEmptyNoteIsRefusedWithTheAppsMessage() throws Exception {
        AppHost.logIn();
        // Opens the note screen directly for question 521 of passage 429 with the reading type.
        ARouter.getInstance().build("/app/practice/note").withString("id", "521").withString("catId", "429")
                .withInt("type", PracticeConstant.INSTANCE.getPRACTICE_TYPE_READING()).navigation(main);
        QuestionNoteActivity note = AppHost.open(main, QuestionNoteActivity.class);
        AppHost.clickText(note.getWindow().getDecorView(), "保存");
        // An empty note shows the app's toast, keeps the screen open and stores no questionMarks
        // row.
        assertEquals("笔记不能为空哦", ShadowToast.getTextOfLatestToast());
        assertFalse(note.isFinishing());
        assertNull(AppServer.start().store().find("questionMarks", "qid", "521"));
    }

    @Test
    public void aWrongAnswerScoresNothingAndPractisingAgainStartsAFreshAttempt() throws Exception {
        PracticeReadingActivity read = openReading();
        WebView web = questionPage(read);
        // TRUE is the wrong option for question 52101, so the result scores 0.
        answerFirstReadingQuestion(read, web, "TRUE");
        read.findViewById(R.id.llCheckAnswerRead).performClick();
        assertTrue(AppHost.waitForText(read, "重新练习"));
        assertEquals(0, AppServer.start().store().find("practiceResults", "qid", "521").get("right"));
        // The page receives right 0 for the wrong answer.
        assertTrue(AppHost.waitFor(() -> String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).contains("\"right\":0")));
        // The list now counts the passage's answered questions, and its passage opens.
        ARouter.getInstance().build("/study/practice/ListActivity").withString("title", "剑雅阅读")
                .withInt("type", PracticeConstant.INSTANCE.getPRACTICE_TYPE_READING()).navigation(read);
        QuestionPracticeListActivity list = AppHost.open(read, QuestionPracticeListActivity.class);
        assertTrue(AppHost.waitForText(list, "剑桥雅思17"));
        AppHost.clickText(list.getWindow().getDecorView(), "剑桥雅思17");
        // The list's count reads 1 of 3 questions done for the passage.
        assertTrue(AppHost.waitForText(list, "已做1/3"));
        AppHost.clickText(list.getWindow().getDecorView(), "Passage 1 城市养蜂");
        // AppHost.next is given PracticeReadingActivity as the screen the list opens; the test
        // keeps using the first reading screen, read, below.
        AppHost.next(list, PracticeReadingActivity.class);
        // Practising again asks for a new attempt, with no answers in it.
        read.findViewById(R.id.llCheckAnswerRead).performClick();
        // The same button practises again and then reads as the check button once more.
        assertTrue(AppHost.waitForText(read, "核对答案"));
        // The first attempt's row stays and a second row is added, so two rows exist for 521.
        assertTrue(AppHost.waitFor(() -> store().where("practiceResults", "qid", "521").size() == 2));
        // answers() reads the newest row, the fresh attempt, which has no answers yet.
        assertTrue(answers("521").isEmpty());
        // The second attempt is checked and scored in its turn.
        answerFirstReadingQuestion(read, web, "FALSE");
        TextView check = read.findViewById(R.id.llCheckAnswerRead);
        assertTrue(AppHost.waitFor(() -> check.getVisibility() == View.VISIBLE));
        check.performClick();
        // Only the second attempt can score right 1, since the first scored 0.
        assertTrue(AppHost.waitFor(() -> store().where("practiceResults", "qid", "521").stream()
                .anyMatch(result -> Integer.valueOf(1).equals(result.get("right")))));
    }

    private ListenActivity openListening() throws Exception {
        // Logs in before navigating, so the listening screen opens for a logged-in user.
        AppHost.logIn();
        // As the listening list's item opens it.
        ARouter.getInstance().build("/app/practice/listen").withString("title", "Section 1 校园租房咨询")
                .withString("id", "501").withInt("type", 1).navigation(main);
        return AppHost.open(main, ListenActivity.class);
    }

    private PracticeReadingActivity openReading() throws Exception {
        // Logs in before navigating; passage 429 holds question 521 and its first sub-question
        // 52101.
        AppHost.logIn();
        // As the reading list's item opens it.
        ARouter.getInstance().build("/app/practice/read").withString("title", "Passage 1 城市养蜂")
                .withString("id", "429").withInt("type", 1).navigation(main);
        return AppHost.open(main, PracticeReadingActivity.class);
    }

    /** The question tab's page, once the questions are in it. */
    private static WebView questionPage(PracticeReadingActivity read) throws Exception {
        WebView web = AppHost.fragment(read, ReadQFragment.class).requireView().findViewById(R.id.web_view);
        // The questions are in once the last evaluated script starts with sendData(.
        assertTrue(AppHost.waitFor(() -> String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).startsWith("sendData(")));
        return web;
    }

    /** Taps the first question's blank, as read.html does, and picks the option. */
    private static void answerFirstReadingQuestion(Activity read, WebView web, String option) throws Exception {
        // The sub-question key 52101 is the middle argument, as read.html passes it.
        page(web, "showAction", "0", "52101", "0");
        // The option picker titled for Q1 appears before an option can be clicked.
        assertTrue(AppHost.waitForText(read, "请选择Q1"));
        AppHost.clickText(read.getWindow().getDecorView(), option);
        // The pick counts only once the newest result for 521 holds 52101.
        assertTrue(AppHost.waitFor(() -> answers("521").containsKey("52101")));
    }

    /** Calls the app's bridge the way the question page's script does. */
    private static void page(WebView web, String name, String... args) throws Exception {
        // The bridge is the object registered under the name android.
        Object bridge = shadowOf(web).getJavascriptInterface("android");
        // Every declared method with the name is invoked with the same arguments; with no such
        // method nothing is called and the test's later wait fails.
        for (Method method : bridge.getClass().getDeclaredMethods()) {
            if (method.getName().equals(name)) {
                // setAccessible lets the call reach methods the bridge class does not make public.
                method.setAccessible(true);
                // The cast keeps args as the argument array rather than one String[] argument.
                method.invoke(bridge, (Object[]) args);
            }
        }
    }

    private static Store store() {
        try {
            return AppServer.start().store();
        } catch (IOException e) {
            // An AssertionError makes JUnit report a failure rather than an error.
            throw new AssertionError(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> answers(String qid) {
        List<Map<String, Object>> results = store().where("practiceResults", "qid", qid);
        // Empty map when the question has no result; otherwise the answers of the newest row, the
        // last in the list.
        return results.isEmpty() ? Map.of() : (Map<String, Object>) results.get(results.size() - 1).get("answers");
    }

    @SuppressWarnings("unchecked")
    private static List<Object> signDays() throws Exception {
        // The user row is found by its phone field; the returned list is the row's own, so
        // additions change the stored user.
        return (List<Object>) AppServer.start().store().find("users", "phone", "13800000001").get("signDays");
    }

    private List<PracticeTimeData> timeRows() {
        // Loads every local practice-time row through main's context.
        return DaoManager.getInstance(main).getDaoSession(main).getPracticeTimeDataDao().loadAll();
    }
}
