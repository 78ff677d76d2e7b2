/*
 * Drives the app's course and listening screens end to end under Robolectric, checking both what
 * each screen shows and what the local app server's store records. Each test starts from a reset
 * server and a student logged in through the real login screen. From there it routes into my
 * courses, the class schedule, the video player, a live room or a listen-book screen, acts on
 * views, and waits on screen text or store rows. Live rooms joined during a test are collected in
 * a shared list so the teardown can back out of each one before the host state is reset.
 */
package com.privetix.lgwietls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.privetix.factory.persistence.Account;
import com.privetix.lgwietls.login.LoginIndexActivity;
import com.privetix.lgwietls.login.LoginPasswordFragment;
import com.privetix.lgwvideo.vod.LGWVideoView;
import com.privetix.server.AppServer;
import com.privetix.server.CourseEndpoints;
import com.privetix.server.Store;
import com.privetix.tencentlive.ui.LiveRoomActivity;
import com.privetix.tencentlive.util.LiveOpenFileUtil;
import com.privetix.usrcenter.listen.ListBookPlayView;
import com.privetix.usrcenter.listen.ListenBookPlayActivity;
import com.privetix.usrcenter.listen.ListenBookRecordIndexActivity;
import com.privetix.usrcenter.listen.ListenBookRecordTwoActivity;
import com.privetix.usrcenter.listen.ListenBookScnActivity;
import com.privetix.usrcenter.mycourse.ClassScheduleActivity;
import com.privetix.usrcenter.mycourse.CourseType;
import com.privetix.usrcenter.mycourse.MyVideoCourseFragment;
import com.privetix.usrcenter.mycourse.MyVideoCourseActivity;
import com.privetix.usrcenter.mycourse.VideoPlayActivity;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.tencent.imsdk.v2.V2TIMManager;
import com.yzq.zxinglibrary.android.CaptureActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * My video and live courses, the class schedule, the course video player, the live classroom and
 * the listen-books, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveJobsTest {

    private MainActivity main;
    private Store store;
    /** The rooms joined, left after each test as the student leaves them. */
    private final List<LiveRoomActivity> rooms = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // The server is reset before its store is read, so every test sees only the rows it
        // creates itself.
        AppServer.start().reset();
        store = AppServer.start().store();
        // Logging out before the main activity is built makes the my tab show its login prompt,
        // which the login steps below depend on.
        Account.setLogout();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // Logged in from the my tab, which then keeps the account's details the live screens read.
        ((BottomNavigationView) main.findViewById(R.id.bottomNav)).setSelectedItemId(R.id.navigation_community_lgw);
        // The wait guarantees the my tab has drawn its logged-out state before the login route is
        // opened over it.
        assertTrue(AppHost.waitForText(main, "立即登录"));
        ARouter.getInstance().build("/app/login/index").navigation(main);
        LoginIndexActivity login = AppHost.open(main, LoginIndexActivity.class);
        View page = AppHost.fragment(login, LoginPasswordFragment.class).requireView();
        ((EditText) page.findViewById(R.id.phone_et)).setText("13800000001");
        ((EditText) page.findViewById(R.id.code_et)).setText("abc12345");
        ((CheckBox) page.findViewById(R.id.protocol_checkbox)).setChecked(true);
        page.findViewById(R.id.bind_phone).performClick();
        // The login activity finishing is the sign that the password login went through; main is
        // only resumed after that.
        assertTrue(AppHost.waitFor(login::isFinishing));
        // Pausing and resuming main runs its resume work again, so the my tab reloads the now
        // logged-in account and the next wait can find its name.
        controller.pause().resume();
        assertTrue(AppHost.waitForText(main, "小雅同学"));
    }

    @After
    public void resetAfterTest() throws Exception {
        // Backing out of each joined room lets it leave as a student would before the host is
        // reset; rooms already backed out in a test are backed out again here.
        for (LiveRoomActivity room : rooms) {
            room.onBackPressed();
        }
        // Idling the main looper runs the finishing work queued by the back presses before the
        // shared reset.
        shadowOf(Looper.getMainLooper()).idle();
        AppHost.resetAfterTest();
    }

    /**
     * Navigates by router path from main and hands back the activity of the given type that
     * AppHost.open finds started from main.
     */
    private <T extends Activity> T route(String path, Class<T> type) throws Exception {
        ARouter.getInstance().build(path).navigation(main);
        return AppHost.open(main, type);
    }

    private static View row(RecyclerView list, int position) throws Exception {
        // findViewHolderForAdapterPosition returns null until the row is laid out, so the holder
        // is looked up again only after the wait succeeds.
        assertTrue(AppHost.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private MyVideoCourseActivity myCourses() throws Exception {
        return route("/user/center/myVideoCourse", MyVideoCourseActivity.class);
    }

    /**
     * My courses once the course is bought: its order made through the app stays unpaid until the
     * payment service's notice, the test's own call, says it is paid.
     */
    private MyVideoCourseActivity myCoursesHaving(String id, String name) throws Exception {
        // buyCourse returns the order number, and paid marks that order paid in the store; only
        // then does the course list include it.
        CourseEndpoints.paid(store, AppHost.buyCourse(main, id));
        MyVideoCourseActivity courses = myCourses();
        // Waiting for the course name ensures the list has loaded from the server before callers
        // touch its rows.
        assertTrue(AppHost.waitForText(courses, name));
        return courses;
    }

    /** The list of the first tab, all courses. */
    private static RecyclerView allCourses(MyVideoCourseActivity courses) {
        // The first MyVideoCourseFragment of type ALL is taken; if none is attached, the
        // AssertionError fails the test with a clear message instead of a null pointer later.
        for (androidx.fragment.app.Fragment fragment : courses.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MyVideoCourseFragment && ((MyVideoCourseFragment) fragment).getCourseType() == CourseType.ALL) {
                return fragment.requireView().findViewById(R.id.recyclerView);
            }
        }
        throw new AssertionError("no list of all courses");
    }

    /** The room the live index tab joins with the given room number and password. */
    private LiveRoomActivity joinFromLiveIndex(MyVideoCourseActivity courses, String room, String password) throws Exception {
        ((ViewPager) courses.findViewById(R.id.view_pager)).setCurrentItem(3);
        // Page index 3 is the fourth page, the live entry page; idling lets the pager create that
        // page so its fields exist before they are filled.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) courses.findViewById(R.id.et_room_id)).setText(room);
        ((EditText) courses.findViewById(R.id.et_password)).setText(password);
        courses.findViewById(R.id.tv_enter).performClick();
        LiveRoomActivity joined = AppHost.open(courses, LiveRoomActivity.class);
        // Recording the room means the teardown backs out of it even when the test fails midway.
        rooms.add(joined);
        return joined;
    }

    private Map<String, Object> member(String commId) {
        // Returns null until the server has stored a live member with that comm id, which is why
        // callers wait on it being non-null.
        return store.find("liveMembers", "commId", commId);
    }

    @Test
    public void myCoursesListTheBoughtLiveAndVideoCourses() throws Exception {
        // Both orders are bought before either is paid; each returned order number is then marked
        // paid separately.
        String live = AppHost.buyCourse(main, "601");
        String video = AppHost.buyCourse(main, "602");
        CourseEndpoints.paid(store, live);
        CourseEndpoints.paid(store, video);
        MyVideoCourseActivity courses = myCourses();
        assertTrue(AppHost.waitForText(courses, "雅思口语直播精讲班"));
        // The video course's row shows its order number after the label, so the returned number
        // must match the one on screen.
        assertTrue(AppHost.waitForText(courses, "订单号：" + video));
        assertTrue(AppHost.waitForText(courses, "雅思听力录播全程班"));
        // A fresh MyVideoCourseActivity built from the same intent must load the list again and
        // still show the video course.
        assertTrue(AppHost.waitForText(AppHost.remade(MyVideoCourseActivity.class, courses.getIntent()), "雅思听力录播全程班"));
    }

    @Test
    public void classScheduleListsTheClassesByDayAndJoinsOne() throws Exception {
        CourseEndpoints.paid(store, AppHost.buyCourse(main, "601"));
        // The listening course's class is not the account's: its order is not paid.
        AppHost.buyCourse(main, "602");
        ClassScheduleActivity schedule = route("/user/center/class/schedule", ClassScheduleActivity.class);
        // The day header text shows the schedule groups classes under their date.
        assertTrue(AppHost.waitForText(schedule, "2026-12-18 周五"));
        assertTrue(AppHost.waitForText(schedule, "口语Part2话题精讲"));
        RecyclerView list = schedule.findViewById(R.id.recyclerView);
        // The bought course's day, a header row above its two classes.
        assertEquals(3, list.getAdapter().getItemCount());
        // Row 1 is the first day's first class, in room 8801.
        row(list, 1).findViewById(R.id.btn_join).performClick();
        // The class row's join button opens a live room; it is recorded so the teardown leaves it.
        rooms.add(AppHost.open(schedule, LiveRoomActivity.class));
        // A member row for the room appearing in the store shows the join reached the server, not
        // only the screen.
        assertTrue(AppHost.waitFor(() -> member("C8801-1") != null));
    }

    @Test
    public void coursePlayerPlaysALessonAndSendsItsPlayLog() throws Exception {
        MyVideoCourseActivity courses = myCoursesHaving("602", "雅思听力录播全程班");
        // Row 0 of the all-courses list is the only bought course here, and its video button opens
        // the course player.
        row(allCourses(courses), 0).findViewById(R.id.course_video).performClick();
        VideoPlayActivity player = AppHost.open(courses, VideoPlayActivity.class);
        AppHost.clickText(player.getWindow().getDecorView(), "第1讲 数字与字母");
        LGWVideoView video = player.findViewById(R.id.video_view);
        assertTrue(AppHost.waitFor(() -> video.getCurrentState() == GSYBaseVideoPlayer.CURRENT_STATE_PLAYING));
        assertTrue(AppHost.waitFor(() -> {
            // The log is matched by the lesson's sdk value; minutes goes through Number because
            // the store may keep it as any numeric type.
            Map<String, Object> log = store.find("playLogs", "sdk", "rec-6021");
            return log != null && ((Number) log.get("minutes")).intValue() == 1;
        }));
        // Once a lesson plays, its row is marked with the watching label.
        assertTrue(AppHost.waitForText(player, "观看中"));
    }

    @Test
    public void liveRoomSignsInAndSendsAndShowsChat() throws Exception {
        // Room number and password are the ones the server accepts for this room, so the join goes
        // through.
        LiveRoomActivity room = joinFromLiveIndex(myCourses(), "8801", "2468");
        assertTrue(AppHost.waitForText(room, "立即签到"));
        // The member row's uid is the logged-in account's, the same uid the sign-in row is looked
        // up by.
        assertEquals("1001", member("C8801-1").get("uid"));
        AppHost.clickText(room.getWindow().getDecorView(), "立即签到");
        assertTrue(AppHost.waitFor(() -> store.find("liveSignIns", "uid", "1001") != null));

        // Tapping the hint text opens the message input before it is filled.
        AppHost.clickText(room.getWindow().getDecorView(), "说点什么...");
        ((EditText) room.findViewById(R.id.et_message_input)).setText("老师好");
        room.findViewById(R.id.btn_send).performClick();
        // The chat is checked twice: stored on the server, then drawn in the room's own chat list.
        assertTrue(AppHost.waitFor(() -> store.find("liveChats", "content", "老师好") != null));
        assertTrue(AppHost.waitForText(room, "老师好"));
        // The keyboard's send key sends as the button does.
        AppHost.clickText(room.getWindow().getDecorView(), "说点什么...");
        EditText input = room.findViewById(R.id.et_message_input);
        input.setText("谢谢老师");
        // onEditorAction with IME_ACTION_SEND simulates the keyboard key without a real input
        // method.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertTrue(AppHost.waitFor(() -> store.find("liveChats", "content", "谢谢老师") != null));
    }

    @Test
    public void classFileIsDownloadedFromTheHomeworkTab() throws Exception {
        // Storage permission and a mounted external state are set before joining, since the
        // download writes to external storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        LiveRoomActivity room = joinFromLiveIndex(myCourses(), "8801", "2468");
        // The class file's name shows once the room has loaded its files.
        assertTrue(AppHost.waitForText(room, "口语Part2话题卡.pdf"));
        View screen = room.getWindow().getDecorView();
        AppHost.clickText(screen, "课堂作业");
        AppHost.clickText(screen, "下载");
        // The item's label changing to the downloaded text marks the end of the download.
        assertTrue(AppHost.waitFor(() -> AppHost.find(screen, "已下载，点击查看") != null));
        // The file is checked under LiveOpenFileUtil's download path by the saved name, which
        // carries the extension twice, and must be non-empty.
        assertTrue(new File(LiveOpenFileUtil.getDownloadPath(), "口语Part2话题卡.pdf.pdf").length() > 0);
    }

    @Test
    public void liveQuestionIsAnsweredAndTheEvaluationBringsTheReport() throws Exception {
        LiveRoomActivity room = joinFromLiveIndex(myCourses(), "8801", "2468");
        // Waiting for the member row makes sure the room has joined before the teacher's message
        // is delivered to it.
        assertTrue(AppHost.waitFor(() -> member("C8801-1") != null));
        // The teacher asks a single-choice question with four options, answer B.
        teacherSends("{\"type\":-1,\"status\":1,\"questionId\":\"q1\",\"questionType\":1,\"optionNum\":4,\"rightAnswer\":\"B\"}");
        assertTrue(AppHost.waitForText(room, "单选题"));
        // Row 1 is the second of the four options, B, which matches rightAnswer and so is stored
        // as right.
        row(room.findViewById(R.id.rv_options), 1).performClick();
        room.findViewById(R.id.tv_commit).performClick();
        assertTrue(AppHost.waitFor(() -> store.find("liveAnswers", "questionId", "q1") != null));
        assertEquals(true, store.find("liveAnswers", "questionId", "q1").get("right"));

        // The class is over: every item of the evaluation is rated, then the report shows.
        teacherSends("{\"type\":-1,\"status\":5}");
        assertTrue(AppHost.waitForText(room, "讲解清楚"));
        RecyclerView items = room.getWindow().getDecorView().findViewById(R.id.rv_comment);
        ((View) items.getParent()).findViewById(R.id.tv_commit).performClick();
        // Submitting with no item rated must be refused with a toast, and nothing is stored yet.
        assertTrue(AppHost.waitFor(() -> toastShows("请为每一项打分")));
        // A rated row drawn for another item, as the list does when it recycles it, shows that
        // item's own rating, and its own again when drawn back.
        RecyclerView.ViewHolder first = items.findViewHolderForAdapterPosition(1);
        ((ViewGroup) first.itemView.findViewById(R.id.rat_diff)).getChildAt(3).performClick();
        ((RecyclerView.Adapter) items.getAdapter()).onBindViewHolder(first, 2);
        // Rebinding the same holder to position 2, an unrated item, must clear the score text
        // rather than keep position 1's.
        assertEquals("", ((TextView) first.itemView.findViewById(R.id.tvSelectScore)).getText().toString());
        ((RecyclerView.Adapter) items.getAdapter()).onBindViewHolder(first, 1);
        assertEquals("优秀", ((TextView) first.itemView.findViewById(R.id.tvSelectScore)).getText().toString());
        // Positions 1, 2 and 4 are the rated items; the stored score array of three entries
        // matches these three ratings.
        for (int position : new int[]{1, 2, 4}) {
            // The fourth star of each item.
            ((ViewGroup) row(items, position).findViewById(R.id.rat_diff)).getChildAt(3).performClick();
        }
        ((View) items.getParent()).findViewById(R.id.tv_commit).performClick();
        assertTrue(AppHost.waitFor(() -> store.find("liveEvaluates", "uid", "1001") != null));
        assertEquals(3, ((List<?>) store.find("liveEvaluates", "uid", "1001").get("scoreArr")).size());
        // The report view becoming shown after the evaluation is stored is the end of the class
        // flow.
        assertTrue(AppHost.waitFor(() -> room.findViewById(R.id.ll_report).isShown()));
        assertTrue(AppHost.waitForText(room, "小雅同学"));
    }

    /** Whether the latest toast says the text (in its own text or, as utilcode's, in its view). */
    private static boolean toastShows(String text) {
        Toast toast = ShadowToast.getLatestToast();
        // Checks the shadow's recorded text first and, failing that, searches the toast's custom
        // view, since some toasts carry their text only in a view.
        return toast != null && (text.equals(ShadowToast.getTextOfLatestToast()) || hasText(toast.getView(), text));
    }

    private static boolean hasText(View view, String text) {
        // A text view is compared by content, so a span-styled or other CharSequence still matches
        // plain text.
        if (view instanceof TextView) {
            return text.contentEquals(((TextView) view).getText());
        }
        // The loop only walks children when the view is a group, so a null or leaf view ends with
        // false.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    private static void teacherSends(String json) {
        // Delivers a custom message to the room's group as the teacher account, encoded as UTF-8
        // bytes as the room reads it.
        V2TIMManager.getInstance().deliverGroupCustomMessage("8801", "teacher_1", json.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void scanOpensTheScannedListenBookAudio() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The next scan result is set before the scanner activity is built, so the capture returns
        // this content at once.
        CaptureActivity.setNextContent("https://book.example/listen?id=3101");
        main.findViewById(R.id.iv_saomiao).performClick();
        ListenBookScnActivity scan = AppHost.open(main, ListenBookScnActivity.class);
        Intent scanner = AppHost.next(scan, CaptureActivity.class);
        // The scanner is built from the very intent the scan screen started, so its result goes
        // back through the same request.
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, scanner).setup().get();
        // Robolectric does not carry results between separate activities, so the capture's result
        // code and intent are handed to the scan screen here.
        shadowOf(scan).receiveResult(scanner, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());

        Intent play = AppHost.next(scan, ListenBookPlayActivity.class);
        // The play intent carries the id taken from the scanned content.
        assertEquals("3101", play.getStringExtra("id"));
        ListenBookPlayActivity book = Robolectric.buildActivity(ListenBookPlayActivity.class, play).setup().get();
        assertTrue(AppHost.waitForText(book, "【Test 1 Section 1】"));
        assertTrue(AppHost.waitForText(book, "听力播放完毕后，方可查看原文"));
        // The book's first audio has none before it; the next one is its second.
        book.findViewById(R.id.iv_play_pre).performClick();
        // Going back from the first audio shows a message instead of changing audio.
        assertTrue(AppHost.waitForText(book, "已经是第一题了"));
        // Going forward moves to the book's next audio, whose section title replaces the first.
        book.findViewById(R.id.iv_play_next).performClick();
        assertTrue(AppHost.waitForText(book, "【Test 1 Section 2】"));
    }

    @Test
    public void listenBookPlayedToTheEndShowsItsArticle() throws Exception {
        ARouter.getInstance().build("/user/center/listenBook/Play").withString("id", "3101").navigation(main);
        ListenBookPlayActivity book = AppHost.open(main, ListenBookPlayActivity.class);
        assertTrue(AppHost.waitForText(book, "听力播放完毕后，方可查看原文"));
        book.findViewById(R.id.iv_play).performClick();
        // The player is a device here: it reports that the audio played to its end.
        ((ListBookPlayView) book.findViewById(R.id.listen_play_view)).onCompletion();
        assertTrue(AppHost.waitFor(() -> {
            Map<String, Object> listened = store.find("listenHistory", "audioId", "3101");
            // complete is read through String.valueOf so it matches whether the store holds it as
            // a number or a string.
            return listened != null && "1".equals(String.valueOf(listened.get("complete")));
        }));
        // The expand button shows the article, allowed now that the audio has played to its end.
        book.findViewById(R.id.txt_expend).performClick();
        assertTrue(AppHost.waitForText(book, "Riverside Sports Centre"));
        // Played to its end, the audio plays again from the start when tapped.
        book.findViewById(R.id.iv_play).performClick();
        // Tapping play after completion must start again, so the play button is selected.
        assertTrue(book.findViewById(R.id.iv_play).isSelected());
    }

    @Test
    public void listenBookHistoryListsBooksThenUnitsAndTheirAudios() throws Exception {
        // Opening this audio first leaves a listen-history record for the history screens to list.
        ARouter.getInstance().build("/user/center/listenBook/Play").withString("id", "3102").navigation(main);
        ListenBookPlayActivity book = AppHost.open(main, ListenBookPlayActivity.class);
        assertTrue(AppHost.waitForText(book, "【Test 1 Section 2】"));

        ListenBookRecordIndexActivity history = route("/user/center/listenBook/recordIndex", ListenBookRecordIndexActivity.class);
        // The history index shows the book's progress count before the book is opened.
        assertTrue(AppHost.waitForText(history, "(0/3)"));
        AppHost.clickText(history.getWindow().getDecorView(), "雅思听力真题精听");
        ListenBookRecordTwoActivity units = AppHost.open(history, ListenBookRecordTwoActivity.class);
        assertTrue(AppHost.waitForText(units, "1.Test 1"));
        // Opening the unit shows its audios, including the one opened above under the book's name.
        AppHost.clickText(units.getWindow().getDecorView(), "1.Test 1");
        assertTrue(AppHost.waitForText(units, "雅思听力真题精听【Test 1 Section 2】"));
    }

    // ---- rules

    @Test
    public void joiningALiveClassChecksItIsOnAndTheFieldsAndPassword() throws Exception {
        // The writing course is bought and paid so its row has a live button to tap.
        MyVideoCourseActivity courses = myCoursesHaving("603", "雅思写作小班直播");
        // The writing course's live class has not started.
        row(allCourses(courses), 0).findViewById(R.id.course_live).performClick();
        // The not-started toast appears synchronously on the click, so it is read without waiting.
        assertEquals("直播未开始", ShadowToast.getTextOfLatestToast());
        ((ViewPager) courses.findViewById(R.id.view_pager)).setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        courses.findViewById(R.id.tv_enter).performClick();
        // Pressing enter with an empty room number is refused on the client before any request.
        assertEquals("房间号不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) courses.findViewById(R.id.et_room_id)).setText("8801");
        ((EditText) courses.findViewById(R.id.et_password)).setText("1111");
        courses.findViewById(R.id.tv_enter).performClick();
        // The wrong password is refused only after the server answers, so the toast is waited for.
        assertTrue(AppHost.waitFor(() -> toastShows("口令错误")));
        // A refused join must leave no member row for the account.
        assertTrue(store.where("liveMembers", "uid", "1001").isEmpty());
    }

    @Test
    public void aSignedInStudentIsNotAskedAgain() throws Exception {
        MyVideoCourseActivity courses = myCourses();
        LiveRoomActivity room = joinFromLiveIndex(courses, "8801", "2468");
        assertTrue(AppHost.waitForText(room, "立即签到"));
        AppHost.clickText(room.getWindow().getDecorView(), "立即签到");
        assertTrue(AppHost.waitFor(() -> store.find("liveSignIns", "uid", "1001") != null));
        room.onBackPressed();
        // The first room must finish before the second join, so the account leaves before
        // rejoining.
        assertTrue(AppHost.waitFor(room::isFinishing));

        LiveRoomActivity again = joinFromLiveIndex(courses, "8801", "2468");
        // The member row being marked present shows the server knows the earlier sign-in.
        assertTrue(AppHost.waitFor(() -> Boolean.TRUE.equals(member("C8801-1").get("present"))));
        // waitForText failing means the sign-in prompt never appears within the wait on the second
        // join.
        assertTrue(!AppHost.waitForText(again, "立即签到"));
    }

    @Test
    public void theLivePlayerPausesAndGoesFullScreenAndBack() throws Exception {
        MyVideoCourseActivity courses = myCoursesHaving("602", "雅思听力录播全程班");
        row(allCourses(courses), 0).findViewById(R.id.course_video).performClick();
        VideoPlayActivity player = AppHost.open(courses, VideoPlayActivity.class);
        RecyclerView lessons = player.findViewById(R.id.rv_video_list);
        // Scrolling and idling lay out the later lesson rows so the third lesson's text can be
        // clicked.
        lessons.scrollToPosition(4);
        shadowOf(Looper.getMainLooper()).idle();
        AppHost.clickText(player.getWindow().getDecorView(), "第3讲 Section 1 精讲");
        // A lesson with no video shows a toast instead of playing.
        assertEquals("视频暂未上传", ShadowToast.getTextOfLatestToast());
        // Scrolling back lays out the second lesson's row again before clicking it.
        lessons.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        AppHost.clickText(player.getWindow().getDecorView(), "第2讲 地图题");
        LGWVideoView video = player.findViewById(R.id.video_view);
        assertTrue(AppHost.waitFor(() -> video.getCurrentState() == GSYBaseVideoPlayer.CURRENT_STATE_PLAYING));

        // The player's start button toggles a playing video to the paused state.
        video.findViewById(R.id.start).performClick();
        assertEquals(GSYBaseVideoPlayer.CURRENT_STATE_PAUSE, video.getCurrentState());
        video.getFullscreenButton().performClick();
        assertTrue(video.isShown());
        ViewGroup content = player.findViewById(android.R.id.content);
        // Full screen adds the video view as the last child of the activity's content view.
        assertTrue(content.getChildAt(content.getChildCount() - 1) instanceof LGWVideoView);
        player.onBackPressed();
        // Back first leaves full screen, removing that view, and does not close the player.
        assertTrue(!(content.getChildAt(content.getChildCount() - 1) instanceof LGWVideoView));
        assertTrue(!player.isFinishing());
    }

    @Test
    public void aScanWithoutABookCodeAsksToTryAgain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Content with no book code in it sets up the retry path on the scan screen.
        CaptureActivity.setNextContent("hello");
        ListenBookScnActivity scan = route("/user/center/listenBook/Scan", ListenBookScnActivity.class);
        Intent scanner = AppHost.next(scan, CaptureActivity.class);
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, scanner).setup().get();
        shadowOf(scan).receiveResult(scanner, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        // The retry text includes the scanned content, so the student sees what was read.
        assertTrue(AppHost.waitForText(scan, "扫描结果：hello,点击重试"));
    }
}
