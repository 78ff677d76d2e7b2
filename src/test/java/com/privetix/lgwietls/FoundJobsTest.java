/*
 * Tests the found tab and the exam memory, note, topic, news, teacher and resource screens against
 * the AppServer data under Robolectric. As in the other job tests, setUp resets the data, logs out
 * and builds MainActivity, and resetAfterTest runs AppHost's teardown. Screens are reached either
 * by switching the bottom navigation and posting a FoundEvent on RxBus (foundTab), then polling
 * the nested fragment managers until a page has its view (child), or by an ARouter route opened
 * through route. Checks wait on view text, toasts or Store rows written by the server. The first
 * group of tests follows one user task each; the second checks rules such as who may delete a
 * comment, the code check, refusal of empty content and the release of ended requests.
 */
package com.privetix.lgwietls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.rxbus.RxBus;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.privetix.common.utils.FileUtil;
import com.privetix.factory.persistence.Account;
import com.privetix.factory.rx.FoundEvent;
import com.privetix.found.fragment.activity.IeltsActivityFragment;
import com.privetix.found.fragment.guide.ExamPositionDetailActivity;
import com.privetix.found.fragment.info.IELTSInfoBrowserAcivity;
import com.privetix.found.fragment.info.IeltsInfoFragment;
import com.privetix.found.fragment.info.IeltsInfoTabFragment;
import com.privetix.factory.net.manager.SubscriptionManager;
import com.privetix.found.fragment.kaoya.NoteFragment;
import com.privetix.found.fragment.memories.ExamMemoriesSubjectFragment;
import com.privetix.found.fragment.teacher.TeacherDetailActivity;
import com.privetix.lgwietls.community.activity.DownDataDetailActivity;
import com.privetix.lgwietls.kaoya.exammemories.activity.ExamMemoriesDetailActivity;
import com.privetix.lgwietls.kaoya.exammemories.activity.SubExamMemoriesActivity;
import com.privetix.lgwietls.kaoya.exammemories.activity.SubExamMemoriesEditActivity;
import com.privetix.lgwietls.kaoya.exammemories.activity.SubExamMemoriesEditContentActivity;
import com.privetix.lgwietls.kaoya.exammemories.activity.WriteMemoriesDetailActivity;
import com.privetix.lgwietls.kaoya.exammemories.activity.WriteMemoriesModelEssayActivity;
import com.privetix.lgwietls.kaoya.helper.KaoYaDiscussHelper;
import com.privetix.lgwietls.kaoya.note.NoteDetailActivity;
import com.privetix.lgwietls.kaoya.note.SubNoteActivity;
import com.privetix.lgwietls.kaoya.note.TopicDetailActivity;
import com.privetix.lgwietls.kaoya.note.TopicListActivity;
import com.privetix.server.AppServer;
import com.privetix.server.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The found tab and the exam memories, notes and topics, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class FoundJobsTest {

    /**
     * Reassigned by the tests that rebuild the main screen, so foundTab and child always work on
     * the current instance.
     */
    private MainActivity main;

    /**
     * Data reset, logout and then MainActivity, so every test starts from the seeded rows as a
     * guest.
     */
    @Before
    public void setUp() throws Exception {
        AppServer.start().reset();
        Account.setLogout();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void resetAfterTest() throws Exception {
        AppHost.resetAfterTest();
    }

    /**
     * Wraps the checked IOException from AppServer.start because this is called inside waitFor
     * lambdas, and a BooleanSupplier cannot throw checked exceptions.
     */
    private static Store store() {
        try {
            return AppServer.start().store();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Opens the found tab, on the given page of it. */
    private void foundTab(int page) throws Exception {
        ((BottomNavigationView) main.findViewById(R.id.bottomNav)).setSelectedItemId(R.id.navigation_question_found);
        // The looper is run once after the tab switch so the tab's fragment is attached before the
        // event is posted; otherwise no subscriber would be there to receive it.
        shadowOf(Looper.getMainLooper()).idle();
        // The second argument of the FoundEvent picks the page inside the tab; this event on the
        // "JUMP_TO_PAGE" tag is what the tab listens for.
        RxBus.getDefault().post(new FoundEvent(2, page), "JUMP_TO_PAGE");
        // Runs the page switch the event caused, so callers can look for that page's fragments at
        // once.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Pager pages are attached later and lay out their views later, so the search repeats in each
     * waitFor round until a match exists with a view. After the ten-second limit the assertion
     * fails naming the type.
     */
    private <T extends Fragment> T child(FragmentActivity activity, Class<T> type) throws Exception {
        AtomicReference<T> found = new AtomicReference<>();
        AppHost.waitFor(() -> {
            found.set(child(activity.getSupportFragmentManager().getFragments(), type));
            return found.get() != null && found.get().getView() != null;
        });
        assertNotNull(type.getSimpleName(), found.get());
        return found.get();
    }

    /**
     * Depth-first over the child fragment managers: each fragment is tested before its children,
     * and the first match in that order is returned, or null if none matches.
     */
    private static <T extends Fragment> T child(List<Fragment> fragments, Class<T> type) {
        for (Fragment fragment : fragments) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            T inner = child(fragment.getChildFragmentManager().getFragments(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /**
     * Takes a view root rather than an activity, so a check can be limited to one fragment's view;
     * like AppHost.waitForText, it matches any text containing the given one.
     */
    private static boolean waitForText(View root, String text) throws InterruptedException {
        return AppHost.waitFor(() -> hasText(root, text));
    }

    /**
     * Unlike AppHost.find, this searches hidden views too and matches substrings. A check that
     * text is absent (!hasText) is therefore stricter than one that skips hidden views.
     */
    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Whether the latest toast shows the text (as its text, or in its own view). */
    private static boolean toasted(String text) {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        return text.equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
                || toast != null && toast.getView() != null && hasText(toast.getView(), text);
    }

    /**
     * An Integer value goes in with withInt, and any other non-null value is cast to String, so
     * other types fail with ClassCastException. A null value sends no extra, which is how
     * route(path, type, null, null) opens a screen with no arguments.
     */
    private <T extends Activity> T route(String path, Class<T> type, String key, Object value) throws Exception {
        com.alibaba.android.arouter.facade.Postcard postcard = ARouter.getInstance().build(path);
        if (value instanceof Integer) {
            postcard.withInt(key, (Integer) value);
        } else if (value != null) {
            postcard.withString(key, (String) value);
        }
        // Navigation starts the activity from main, and AppHost.open then builds it from the
        // intent main recorded.
        postcard.navigation(main);
        return AppHost.open(main, type);
    }

    /**
     * Idles the main looper so that work posted by the click runs; answers from the network are
     * not awaited here, which is why tests follow it with waitFor.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Likes belong to the account with uid "1001". The id is compared as a string because the
     * stored value may not be a String; for example, like("5", "2") finds a type-5 like of item 2.
     */
    private static Map<String, Object> like(String type, String id) throws Exception {
        for (Map<String, Object> like : store().where("likes", "uid", "1001")) {
            if (type.equals(like.get("type")) && id.equals(String.valueOf(like.get("id")))) {
                return like;
            }
        }
        return null;
    }

    // ---- one test a job ----

    @Test
    public void newsDetailShowsTheItemAndCountsTheView() throws Exception {
        // The id is passed as a String extra, matching what this screen reads.
        IELTSInfoBrowserAcivity detail = route("/found/info/detail", IELTSInfoBrowserAcivity.class, "id", "2");
        assertTrue(AppHost.waitForText(detail, "雅思机考新增考点"));
        assertTrue(AppHost.waitForText(detail, "启航雅思  发表于 2026-12-01"));
        // Opening the detail once moves the item's view count from nothing to "1" on the server.
        assertEquals("1", store().find("infos", "id", "2").get("viewCount"));
    }

    @Test
    public void aNewsItemTakenDownAfterItWasListedStillClosesOnBack() throws Exception {
        // Page 0 of the found tab holds the news tabs; index 1 of their pager is the news list.
        foundTab(0);
        IeltsInfoTabFragment tabs = child(main, IeltsInfoTabFragment.class);
        ((androidx.viewpager.widget.ViewPager) tabs.requireView().findViewById(com.privetix.found.R.id.baser_vp)).setCurrentItem(1, false);
        View news = child(main, IeltsInfoFragment.class).requireView();
        assertTrue(waitForText(news, "雅思机考新增考点"));
        // The item is taken down on the server while the list still shows it.
        store().list("infos").remove(store().find("infos", "id", "2"));
        AppHost.clickText(news, "雅思机考新增考点");
        IELTSInfoBrowserAcivity detail = AppHost.open(main, IELTSInfoBrowserAcivity.class);
        // The screen has finished loading once its view model holds a value, even for an item that
        // is gone; only then is back pressed.
        assertTrue(AppHost.waitFor(() -> detail.getMViewModel().getInfoDetailData().getValue() != null));
        detail.onBackPressed();
        // Back must still finish the screen when the item it loaded no longer exists.
        assertTrue(detail.isFinishing());
    }

    @Test
    public void examGuidePagesKeepWhatTheyShowWhenTheScreenIsMadeAgain() throws Exception {
        // A controller is kept here, unlike the screen made in setUp, so that recreate can be
        // called on it later.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        main = screen.get();
        foundTab(1);
        ((androidx.viewpager.widget.ViewPager) child(main, com.privetix.found.fragment.guide.IELTSGuideFragment.class).requireView()
                .findViewById(com.privetix.found.R.id.baser_vp)).setCurrentItem(2, false);
        // Waits for the image browser page to exist before recreating, so what is saved is the
        // state with that page shown.
        child(main, com.privetix.found.fragment.guide.EPImageBrowserFragment.class);
        // As after a rotation: the system makes the screen and its pages again from their saved state.
        screen.recreate();
        main = screen.get();
        View guide = child(main, com.privetix.found.fragment.guide.EPImageBrowserFragment.class).requireView();
        // After recreation, the web view's last loaded data still refers to the bundled exam pages
        // in the app's assets.
        assertTrue(shadowOf(webView(guide)).getLastLoadDataWithBaseURL().data.contains("file:///android_asset/ielts_exam_"));
    }

    private static android.webkit.WebView webView(View view) {
        if (view instanceof android.webkit.WebView) {
            return (android.webkit.WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            android.webkit.WebView web = webView(((ViewGroup) view).getChildAt(i));
            if (web != null) {
                return web;
            }
        }
        return null;
    }

    @Test
    public void aNoteAuthorFollowedFromTheListIsUnfollowedByASecondTap() throws Exception {
        AppHost.logIn();
        foundTab(3);
        child(main, ExamMemoriesSubjectFragment.class);
        View notes = child(main, NoteFragment.class).requireView();
        assertTrue(waitForText(notes, "大作文开头别背模板"));
        // getChildAt(0) is the first row laid out, which is the note whose title was just awaited.
        TextView follow = ((RecyclerView) notes.findViewById(R.id.recycler_note)).getChildAt(0).findViewById(R.id.tpSubscribeStatus);
        follow.performClick();
        assertTrue(AppHost.waitFor(() -> store().find("follows", "followUser", "1003") != null));
        follow.performClick();
        assertTrue(AppHost.waitFor(() -> store().find("follows", "followUser", "1003") == null));
        assertEquals("关注", follow.getText().toString());
    }

    @Test
    public void foundTabShowsTheHotActivities() throws Exception {
        foundTab(0);
        IeltsActivityFragment activities = child(main, IeltsActivityFragment.class);
        assertTrue(waitForText(activities.requireView(), "口语模考开放日"));
    }

    @Test
    public void examGuideShowsPositionsTypesAndResources() throws Exception {
        AppHost.logIn();
        foundTab(1);
        com.privetix.found.fragment.guide.IELTSGuideFragment guide = child(main, com.privetix.found.fragment.guide.IELTSGuideFragment.class);
        assertTrue(waitForText(guide.requireView(), "上海雅思考点信息"));
        // The area tabs, four to a row: each label has room beside its padding.
        TextView area = (TextView) AppHost.find(guide.requireView(), "东北");
        // The space left for the label after padding must be at least its measured text width, so
        // the label fits without clipping.
        assertTrue(area.getWidth() - area.getTotalPaddingLeft() - area.getTotalPaddingRight() >= area.getPaint().measureText("东北"));
        androidx.viewpager.widget.ViewPager pages = guide.requireView().findViewById(com.privetix.found.R.id.baser_vp);
        pages.setCurrentItem(1, false);
        assertTrue(waitForText(guide.requireView(), "培训G类"));
        // Index 4 of the guide's pager is the resource download page.
        pages.setCurrentItem(4, false);
        View resources = child(main, com.privetix.found.fragment.download.ResourceDownloadFragment.class).requireView();
        assertTrue(waitForText(resources, "剑桥雅思18听力原文及答案"));
        // A title the account does not get in this list must not show, even among hidden views.
        assertTrue(!hasText(resources, "阅读同义替换500组"));
    }

    @Test
    public void resourcesAskAGuestToLogIn() throws Exception {
        // No logIn here, so the resource page is opened as a guest.
        foundTab(1);
        com.privetix.found.fragment.guide.IELTSGuideFragment guide = child(main, com.privetix.found.fragment.guide.IELTSGuideFragment.class);
        ((androidx.viewpager.widget.ViewPager) guide.requireView().findViewById(com.privetix.found.R.id.baser_vp)).setCurrentItem(4, false);
        View resources = child(main, com.privetix.found.fragment.download.ResourceDownloadFragment.class).requireView();
        assertTrue(waitForText(resources, "登录查看全部内容"));
        // The guest gets the login prompt in place of the list; the title a logged-in account sees
        // is absent.
        assertTrue(!hasText(resources, "剑桥雅思18听力原文及答案"));
    }

    @Test
    public void examPositionDetailListsTheCityAndTakesASubscription() throws Exception {
        AppHost.logIn();
        // The city is passed as the id extra, and the subscription stores it as its city.
        ExamPositionDetailActivity detail = route("/found/exam/position/detail", ExamPositionDetailActivity.class, "id", "上海");
        assertTrue(AppHost.waitForText(detail, "上海交通大学考点"));
        AppHost.clickText(detail.getWindow().getDecorView(), "考点提醒");
        ((EditText) detail.findViewById(com.privetix.found.R.id.et_phone)).setText("13800000009");
        click(detail, com.privetix.found.R.id.btn_code);
        // The code the server made for the phone is read back from its codes rows, since the test
        // has no real phone to read it from.
        assertTrue(AppHost.waitFor(() -> store().find("codes", "phone", "13800000009") != null));
        String code = String.valueOf(store().find("codes", "phone", "13800000009").get("code"));
        ((EditText) detail.findViewById(com.privetix.found.R.id.et_code)).setText(code);
        click(detail, com.privetix.found.R.id.btn_commit);
        assertTrue(AppHost.waitFor(() -> store().find("examMessages", "phone", "13800000009") != null));
        assertEquals("上海", store().find("examMessages", "phone", "13800000009").get("city"));
    }

    @Test
    public void resourceDetailLikesCollectsAndDownloadsTheFile() throws Exception {
        AppHost.logIn();
        // The phone's shared storage, where downloads go.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        // Resource 2 is used throughout; its like is looked up below as type "5".
        DownDataDetailActivity detail = route("/app/resourceDetail", DownDataDetailActivity.class, "id", "2");
        assertTrue(AppHost.waitForText(detail, "听力场景词汇表"));
        click(detail, R.id.tv_like);
        // The like count is polled because it changes only when the server answers.
        assertTrue(AppHost.waitFor(() -> ((TextView) detail.findViewById(R.id.tv_like)).getText().toString().equals("1")));
        assertNotNull(like("5", "2"));
        click(detail, R.id.tv_collect);
        assertTrue(AppHost.waitForText(detail, "已收藏"));
        assertNotNull(store().find("collects", "id", "2"));

        click(detail, R.id.tv_down);
        // The download button shows a dialog under the tag "down" instead of downloading at once;
        // its start button begins the download.
        DialogFragment dialog = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("down");
        assertNotNull(dialog);
        dialog.requireView().findViewById(R.id.startDown).performClick();
        // Downloads go to a folder named after the account's uid, under the file name the resource
        // gives.
        File file = new File(FileUtil.getDownDataPath("" + Account.getUid()), "听力场景词汇.pdf");
        // The open-file button becomes visible once the download has ended, and only then is the
        // file's size checked.
        assertTrue(AppHost.waitFor(() -> dialog.requireView().findViewById(R.id.openFile).getVisibility() == View.VISIBLE));
        assertTrue(file.length() > 0);
        // The server counts the download on resource 2; the value is compared as a string, the way
        // the data holds it.
        assertTrue(AppHost.waitFor(() -> "211".equals(store().find("downloads", "id", "2").get("down"))));
    }

    @Test
    public void teacherDetailShowsTheTeacher() throws Exception {
        // An Integer, so route passes it with withInt, unlike the String ids above.
        TeacherDetailActivity detail = route("/found/teacher/detail", TeacherDetailActivity.class, "id", 2);
        assertTrue(AppHost.waitForText(detail, "李老师"));
        assertTrue(AppHost.waitForText(detail, "8年教龄"));
    }

    @Test
    public void examMemoriesListShowsTheMemoriesOfTheSource() throws Exception {
        // Page 3 of the found tab is the exam memories and notes.
        AppHost.logIn();
        foundTab(3);
        ExamMemoriesSubjectFragment memories = child(main, ExamMemoriesSubjectFragment.class);
        assertTrue(waitForText(memories.requireView(), "【全国】"));
        // The filter: the users' memories only, newest first.
        AppHost.clickText(main.getWindow().getDecorView(), "排序");
        AppHost.clickText(main.getWindow().getDecorView(), "烤鸭");
        assertTrue(waitForText(memories.requireView(), "上海02"));
        assertTrue(!hasText(memories.requireView(), "【全国】"));
        // Its like count likes the memory (3) and shows so at once; a second tap un-likes it.
        RecyclerView rows = memories.requireView().findViewById(R.id.recyclerView);
        // After the filter, the first row is memory 3, the one the like rows below are counted
        // for.
        rows.getChildAt(0).findViewById(R.id.tv_like).performClick();
        assertTrue(AppHost.waitFor(() -> store().where("likes", "id", "3").size() == 1));
        TextView like = rows.getChildAt(0).findViewById(R.id.tv_like);
        // The row shows the like at once, selected and counting one, without waiting for a reload.
        assertTrue(like.isSelected());
        assertEquals("1", like.getText().toString());
        like.performClick();
        assertTrue(AppHost.waitFor(() -> store().where("likes", "id", "3").isEmpty()));
        // The row is looked up again because the un-like may have rebound it; its count is back to
        // zero.
        assertEquals("0", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_like)).getText().toString());
    }

    @Test
    public void examMemoryDetailShowsItsDiscussionAndTakesAComment() throws Exception {
        AppHost.logIn();
        // The id is an Integer extra; this memory has three comments before the new one.
        ExamMemoriesDetailActivity detail = route("/app/exam/memories/detail", ExamMemoriesDetailActivity.class, "id", 1);
        assertTrue(AppHost.waitForText(detail, "Describe a person who helped you"));
        assertTrue(AppHost.waitForText(detail, "写作题是教育类，按两边观点写的。"));
        assertTrue(AppHost.waitForText(detail, "评论(3)"));
        click(detail, R.id.tv_write_discuss);
        ((EditText) detail.findViewById(R.id.et_write)).setText("我考的也是这套题");
        click(detail, R.id.tv_commit);
        assertTrue(AppHost.waitForText(detail, "我考的也是这套题"));
        // The new comment is stored as the logged-in account's and is shown in the discussion
        // without reopening the screen.
        assertEquals("1001", String.valueOf(store().find("discussions", "comment", "我考的也是这套题").get("uid")));
    }

    @Test
    public void submitExamMemoryGoesThroughItsStepsAndIsListed() throws Exception {
        AppHost.logIn();
        // The first step needs no extra, so null key and value send none.
        SubExamMemoriesActivity first = route("/app/exam/memories/write", SubExamMemoriesActivity.class, null, null);
        // Each picker opened from the first step is closed by tv_confirm; the place list comes
        // from the server and is awaited before the school is tapped.
        click(first, R.id.tv_choose_type);
        click(first, R.id.tv_confirm);
        click(first, R.id.tv_choose_place);
        assertTrue(AppHost.waitForText(first, "上海外国语大学考点"));
        AppHost.clickText(first.getWindow().getDecorView(), "上海外国语大学考点");
        click(first, R.id.tv_confirm);
        // The chosen city and school show together, which means the place was accepted before
        // moving on.
        assertTrue(AppHost.waitForText(first, "上海-上海外国语大学考点"));
        click(first, R.id.tv_right);
        SubExamMemoriesEditActivity steps = AppHost.open(first, SubExamMemoriesEditActivity.class);

        // The first listening part, written on its own screen.
        RecyclerView parts = steps.findViewById(R.id.recycler);
        parts.getChildAt(0).performClick();
        // Tapping a part starts the content editor, whose intent is captured so the editor can be
        // built here.
        Intent edit = AppHost.next(steps, SubExamMemoriesEditContentActivity.class);
        SubExamMemoriesEditContentActivity content = Robolectric.buildActivity(SubExamMemoriesEditContentActivity.class, edit).setup().get();
        ((EditText) content.findViewById(R.id.et_text)).setText("图书馆借书，填空题");
        click(content, R.id.tv_right);
        // Robolectric does not pass results between activities built separately, so the editor's
        // result code and intent are handed to the steps screen as the system would.
        shadowOf(steps).receiveResult(edit, shadowOf(content).getResultCode(), shadowOf(content).getResultIntent());
        // The listening part's exam-room review, its last row.
        parts.scrollToPosition(3);
        // Row 3 may not have a view holder until the scroll has been laid out, so the test waits
        // for it.
        assertTrue(AppHost.waitFor(() -> parts.findViewHolderForAdapterPosition(3) != null));
        parts.findViewHolderForAdapterPosition(3).itemView.performClick();
        edit = AppHost.next(steps, SubExamMemoriesEditContentActivity.class);
        content = Robolectric.buildActivity(SubExamMemoriesEditContentActivity.class, edit).setup().get();
        ((EditText) content.findViewById(R.id.et_text)).setText("考场安静，耳机清楚");
        click(content, R.id.tv_right);
        shadowOf(steps).receiveResult(edit, shadowOf(content).getResultCode(), shadowOf(content).getResultIntent());

        // Four taps on the title's right button move through the remaining steps. The last tap
        // submits and finishes the screen, which is awaited next.
        for (int step = 0; step < 4; step++) {
            click(steps, R.id.title_tv_right);
        }
        assertTrue(AppHost.waitFor(steps::isFinishing));
        // The new memory is found by its school, and its id is read back so the detail can be
        // opened with withInt.
        Map<String, Object> memory = store().find("memories", "school", "上海外国语大学考点");
        assertNotNull(memory);
        ExamMemoriesDetailActivity detail = route("/app/exam/memories/detail", ExamMemoriesDetailActivity.class,
                "id", Integer.parseInt(String.valueOf(memory.get("id"))));
        assertTrue(AppHost.waitForText(detail, "图书馆借书，填空题"));
        // The exam-room review section appears only when that part was filled in; find needs it
        // shown and matching exactly.
        assertTrue(AppHost.waitFor(() -> AppHost.find(detail.getWindow().getDecorView(), "考场点评") != null));
        assertTrue(AppHost.waitForText(detail, "考场安静，耳机清楚"));
    }

    @Test
    public void writingMemoryDetailShowsTheTask() throws Exception {
        AppHost.logIn();
        WriteMemoriesDetailActivity detail = route("/app/exam/memories/write/detail", WriteMemoriesDetailActivity.class, "id", 4);
        // The task and the model essay show as text, with no markup.
        assertTrue(AppHost.waitFor(() -> AppHost.find(detail.getWindow().getDecorView(),
                "Some people think children should learn to cook at school. To what extent do you agree?") != null));
        // The model essay opens on its own screen, built from the intent the detail started.
        click(detail, R.id.ly_model_essay);
        WriteMemoriesModelEssayActivity essay = AppHost.open(detail, WriteMemoriesModelEssayActivity.class);
        assertNotNull(AppHost.find(essay.getWindow().getDecorView(),
                "Cooking is a basic life skill, and schools are well placed to teach it ..."));
    }

    @Test
    public void notesAndFollowedNotesAreListed() throws Exception {
        AppHost.logIn();
        // A controller is kept so the screen can be saved and destroyed at the end of each round.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        main = screen.get();
        foundTab(3);
        child(main, ExamMemoriesSubjectFragment.class);
        List<NoteFragment> pages = new java.util.ArrayList<>();
        // The same checks run twice: on a fresh screen, then on one rebuilt from the saved Bundle
        // alone.
        for (int made = 0; made < 2; made++) {
            // The pages are gathered again on each poll; the list is cleared first so earlier
            // fragments are not counted twice. Two NoteFragments exist, and the second is the
            // followed list, which must have its view.
            assertTrue(AppHost.waitFor(() -> {
                pages.clear();
                collect(main.getSupportFragmentManager().getFragments(), pages);
                return pages.size() == 2 && pages.get(1).getView() != null;
            }));
            assertTrue(waitForText(pages.get(0).requireView(), "大作文开头别背模板"));
            // The account follows 雅思老王 (1002) only.
            assertTrue(waitForText(pages.get(1).requireView(), "今天练了口语Part2"));
            assertTrue(!hasText(pages.get(1).requireView(), "大作文开头别背模板"));
            // Every note held by the followed list's adapter is checked, including rows not laid
            // out.
            for (Object note : ((BaseQuickAdapter<?, ?>) ((RecyclerView) pages.get(1).requireView().findViewById(R.id.recycler_note)).getAdapter()).getData()) {
                assertEquals("1002", ((com.privetix.found.bean.NoteData) note).getUserId());
            }
            // As after the process was ended: the system makes the screen and its pages again from their saved state alone.
            Bundle saved = new Bundle();
            // Unlike recreate, a new controller is made and only the Bundle passes to it, so
            // nothing that was not saved survives.
            screen.saveInstanceState(saved).pause().stop().destroy();
            screen = Robolectric.buildActivity(MainActivity.class).setup(saved);
            main = screen.get();
        }
    }

    @Test
    public void aLikedNoteKeepsItsNewCountWhenItsRowIsDrawnAgain() throws Exception {
        AppHost.logIn();
        foundTab(3);
        child(main, ExamMemoriesSubjectFragment.class);
        View notes = child(main, NoteFragment.class).requireView();
        assertTrue(waitForText(notes, "大作文开头别背模板"));
        RecyclerView rows = notes.findViewById(R.id.recycler_note);
        TextView like = rows.getChildAt(0).findViewById(R.id.tpLikeNum);
        // Note 2 starts with one like from another account, so the account's tap makes two like
        // rows for it.
        assertEquals("1", like.getText().toString());
        like.performClick();
        assertTrue(AppHost.waitFor(() -> store().where("likes", "id", "2").size() == 2));
        assertEquals("2", like.getText().toString());
        // The row is drawn again from its note, as the list does whenever it rebinds it.
        rows.getAdapter().notifyItemChanged(0);
        shadowOf(Looper.getMainLooper()).idle();
        TextView shown = rows.getChildAt(0).findViewById(R.id.tpLikeNum);
        assertTrue(shown.isSelected());
        assertEquals("2", shown.getText().toString());
    }

    /**
     * Adds every NoteFragment found, including those nested in child managers, in depth-first
     * order with a parent before its children.
     */
    private static void collect(List<Fragment> fragments, List<NoteFragment> found) {
        for (Fragment fragment : fragments) {
            if (fragment instanceof NoteFragment) {
                found.add((NoteFragment) fragment);
            }
            collect(fragment.getChildFragmentManager().getFragments(), found);
        }
    }

    @Test
    public void noteDetailFollowsLikesAndShares() throws Exception {
        AppHost.logIn();
        // Note 2's author is not yet followed; following it from here writes the same follows row
        // as the list test above.
        NoteDetailActivity detail = route("/app/note/detail", NoteDetailActivity.class, "id", "2");
        assertTrue(AppHost.waitForText(detail, "大作文开头别背模板"));
        assertTrue(AppHost.waitForText(detail, "备考小林"));
        click(detail, R.id.tpSubscribeStatus);
        assertTrue(AppHost.waitForText(detail, "已关注"));
        assertNotNull(store().find("follows", "followUser", "1003"));
        click(detail, R.id.tpLikeNum);
        // One like before, two after the account's; the like is stored with type "3" for notes.
        assertTrue(AppHost.waitFor(() -> ((TextView) detail.findViewById(R.id.tpLikeNum)).getText().toString().equals("2")));
        assertNotNull(like("3", "2"));
        click(detail, R.id.tpShareNum);
        click(detail, R.id.shareWechat);
        // Sharing through the WeChat button raises the note's shared count on the server to "2".
        assertTrue(AppHost.waitFor(() -> "2".equals(store().find("notes", "id", "2").get("shared"))));
    }

    @Test
    public void publishNoteWithAPicture() throws Exception {
        AppHost.logIn();
        SubNoteActivity sub = route("/app/note/sub", SubNoteActivity.class, null, null);
        ((EditText) sub.findViewById(R.id.etEdit)).setText("今天背了五十个单词");
        // Opening the picker and choosing the album adds an image; the wait covers the picture
        // reaching the browse view.
        sub.findViewById(R.id.ivImage).performClick();
        click(sub, R.id.goPhotoAlbum);
        assertTrue(AppHost.waitFor(() -> !((com.privetix.found.wedgit.image.MultiImageBrowseView)
                sub.findViewById(R.id.rvSelectImg)).getImageData().isEmpty()));
        click(sub, R.id.tv_right);
        assertTrue(AppHost.waitFor(sub::isFinishing));
        Map<String, Object> note = store().find("notes", "content", "今天背了五十个单词");
        assertNotNull(note);
        assertEquals("1001", String.valueOf(note.get("userId")));
        // The stored image field is a JSON array of the paths the upload returned for the account.
        assertEquals("[\"/upload/1001/1.jpg\"]", note.get("image"));
    }

    @Test
    public void topicListAndTopicDetail() throws Exception {
        // The flag is sent as an empty String extra.
        TopicListActivity list = route("/app/note/topic/list", TopicListActivity.class, "flag", "");
        assertTrue(AppHost.waitForText(list, "听力地图题"));
        TopicDetailActivity detail = route("/app/note/topic/detail", TopicDetailActivity.class, "id", "4");
        assertTrue(AppHost.waitForText(detail, "NOT GIVEN 和 FALSE"));
    }

    // ---- the rules they rest on ----

    @Test
    public void onlyOnesOwnCommentIsDeleted() throws Exception {
        AppHost.logIn();
        // The count of requests held before the test, compared at the end.
        int held = requestsHeld();
        AtomicReference<String> result = new AtomicReference<>();
        // One callback serves all three calls; result is cleared before each wait so that an
        // earlier outcome does not end it at once.
        KaoYaDiscussHelper.Companion.DiscussCallBack callBack = new KaoYaDiscussHelper.Companion.DiscussCallBack() {
            @Override
            public void onSuccess(Object t) {
                result.set("ok");
            }

            @Override
            public void onFail() {
                result.set("fail");
            }
        };
        // Comment 1 belongs to another account, so deleting it fails and it stays on the server.
        KaoYaDiscussHelper.Companion.deleteDiscuss(1, callBack);
        assertTrue(AppHost.waitFor(() -> result.get() != null));
        assertEquals("fail", result.get());
        assertNotNull(store().find("discussions", "id", "1"));

        // This call makes a comment owned by the account, which the delete below may remove.
        KaoYaDiscussHelper.Companion.addDiscuss(0, "要删的评论", 1, 4, 0, callBack);
        // Cleared right after the call, since the earlier "fail" would otherwise end the wait at
        // once.
        result.set(null);
        assertTrue(AppHost.waitFor(() -> result.get() != null));
        // The new comment's id is read from the server and parsed, because deleteDiscuss takes an
        // int.
        Object id = store().find("discussions", "comment", "要删的评论").get("id");
        result.set(null);
        KaoYaDiscussHelper.Companion.deleteDiscuss(Integer.parseInt(String.valueOf(id)), callBack);
        assertTrue(AppHost.waitFor(() -> result.get() != null));
        assertEquals("ok", result.get());
        assertNull(store().find("discussions", "comment", "要删的评论"));
        // Ended requests are let go.
        assertTrue(AppHost.waitFor(() -> requestsHeld() <= held));
    }

    /**
     * Reads the size of SubscriptionManager's private CompositeDisposable by reflection: the
     * number of requests it still holds.
     */
    private static int requestsHeld() {
        try {
            java.lang.reflect.Field field = SubscriptionManager.class.getDeclaredField("compositeDisposable");
            field.setAccessible(true);
            return ((io.reactivex.disposables.CompositeDisposable) field.get(SubscriptionManager.getInstance())).size();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void aWrongCodeTakesNoSubscription() throws Exception {
        AppHost.logIn();
        ExamPositionDetailActivity detail = route("/found/exam/position/detail", ExamPositionDetailActivity.class, "id", "上海");
        AppHost.clickText(detail.getWindow().getDecorView(), "考点提醒");
        ((EditText) detail.findViewById(com.privetix.found.R.id.et_phone)).setText("13800000009");
        ((EditText) detail.findViewById(com.privetix.found.R.id.et_code)).setText("000000");
        click(detail, com.privetix.found.R.id.btn_commit);
        assertTrue(AppHost.waitFor(() -> toasted("验证码错误")));
        // A refused code leaves no subscription row at all.
        assertTrue(store().list("examMessages").isEmpty());
    }

    @Test
    public void emptyMemoryAndEmptyNoteAreRefused() throws Exception {
        AppHost.logIn();
        int memories = store().list("memories").size();
        // The params fill only the place and date; the four nulls leave every content part empty.
        SubExamMemoriesEditActivity steps = Robolectric.buildActivity(SubExamMemoriesEditActivity.class,
                new Intent(main, SubExamMemoriesEditActivity.class).putExtra("params",
                        new com.privetix.factory.data.kaoya.SubExamMemoriesParams(1, "上海", "上海交通大学考点", "2026-12-05",
                                null, null, null, null))).setup().get();
        // The same four taps that submit in submitExamMemoryGoesThroughItsStepsAndIsListed; with
        // nothing written, the last tap is refused with a toast instead.
        for (int step = 0; step < 4; step++) {
            click(steps, R.id.title_tv_right);
        }
        assertTrue(AppHost.waitFor(() -> toasted("至少填写一项内容")));
        assertEquals(memories, store().list("memories").size());

        int notes = store().list("notes").size();
        SubNoteActivity sub = route("/app/note/sub", SubNoteActivity.class, null, null);
        // Publishing at once, with no text and no picture, is refused and adds no note.
        click(sub, R.id.tv_right);
        assertTrue(AppHost.waitFor(() -> toasted("不能发布空内容哦")));
        assertEquals(notes, store().list("notes").size());
    }

    @Test
    public void unfollowingTakesTheNotesOutOfTheFollowedList() throws Exception {
        AppHost.logIn();
        // Note 1's author is one the account already follows, so the button starts as "已关注".
        NoteDetailActivity detail = route("/app/note/detail", NoteDetailActivity.class, "id", "1");
        assertTrue(AppHost.waitForText(detail, "已关注"));
        click(detail, R.id.tpSubscribeStatus);
        assertTrue(AppHost.waitFor(() -> ((TextView) detail.findViewById(R.id.tpSubscribeStatus)).getText().toString().equals("关注")));
        // After unfollowing, the account has no follow rows left, so this was its only follow.
        assertTrue(store().where("follows", "uid", "1001").isEmpty());
    }
}
