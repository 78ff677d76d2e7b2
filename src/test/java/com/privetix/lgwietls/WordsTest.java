/*
 * Tests the word-learning screens: word packages, the vocabulary home, reciting, the vocabulary
 * list, review, the notebook, word detail, reading aloud and the intensive review. setUp empties
 * SPUtil's cached preference stores, resets the server and keeps its Store, logs out, gives
 * Robolectric's MediaPlayer a one-second length for every source, and builds MainActivity. Each
 * test walks screens with AppHost.open, AppHost.next and AppHost.clickText. It then checks both
 * the text on screen and the Store tables "users", "wordRecites", "wordBook" and "wordAnswers",
 * read for uid "1001". The helpers home() and home(categoryId, packName) log in and reach
 * WordHomeActivity. continueInDetail hands a word detail's result back to the recite screen.
 * spellOrder and spell search for the tile order that spells a word in the spelling review.
 */
package com.privetix.lgwietls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.privetix.factory.data.word.review.ReviewItemBean;
import com.privetix.factory.data.word.review.ReviewSpellBean;
import com.privetix.common.utils.SPUtil;
import com.privetix.factory.persistence.Account;
import com.privetix.factory.sp.IdentSPUtil;
import com.privetix.gmat.activity.word.fragment.VocabularyListFragment;
import com.privetix.lgwietls.word.PlayWordService;
import com.privetix.lgwietls.word.WordPackageActivity;
import com.privetix.lgwietls.word.content.FontSizeSettingActivity;
import com.privetix.lgwietls.word.content.PackwordListActivity;
import com.privetix.lgwietls.word.content.ReadAloudActivity;
import com.privetix.lgwietls.word.content.ReciteWordActivity;
import com.privetix.lgwietls.word.content.VocabularyListActivity;
import com.privetix.lgwietls.word.content.WordDetailActivity;
import com.privetix.lgwietls.word.content.WordGroupResultActivity;
import com.privetix.lgwietls.word.content.WordHomeActivity;
import com.privetix.lgwietls.word.content.WordNoteBookActivity;
import com.privetix.lgwietls.word.content.WordReviewActivity;
import com.privetix.lgwietls.word.review.ReviewConstant;
import com.privetix.lgwietls.word.review.WordActiveReviewActivity;
import com.privetix.lgwietls.word.review.WordReviewBagActivity;
import com.privetix.lgwietls.word.review.WordReviewModelActivity;
import com.privetix.lgwietls.word.review.WordReviewSelectPackActivity;
import com.privetix.lgwietls.word.review.WordReviewTimeActivity;
import com.privetix.lgwvideo.audio.helper.MediaPlayerHelp;
import com.privetix.server.AppServer;
import com.privetix.server.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * The words: packages, the vocabulary home and its plan, reciting, the vocabulary list, review,
 * the notebook, word detail, reading aloud and the intensive review, against the server stand-in.
 * The demo account has three words of package 3 recited (abandon known, benefit not known, campus
 * vague) and debate in its notebook.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class WordsTest {

    /**
     * Built in setUp and rebuilt by home(); review() and most tests open their screens from it.
     */
    private MainActivity main;
    /**
     * The server's own Store, read and changed directly to set up data and to check what the app
     * sent.
     */
    private Store store;

    @Before
    public void setUp() throws Exception {
        // The app keeps its preference stores across Applications; each test has one of its own.
        Field stores = SPUtil.class.getDeclaredField("INSTANCES");
        // INSTANCES is read with get(null), so it is a static field. Clearing it before
        // MainActivity is built makes the app create its preference stores again for this test.
        stores.setAccessible(true);
        ((Map<?, ?>) stores.get(null)).clear();
        AppServer server = AppServer.start();
        server.reset();
        store = server.store();
        // Every test starts logged out; the tests that need the account call AppHost.logIn() or
        // home().
        Account.setLogout();
        // The host's part of playing: Robolectric's player knows no media; each source plays as a
        // second of sound, as a device would read it.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void resetAfterTest() throws Exception {
        AppHost.resetAfterTest();
    }

    @Test
    public void packageJoinsThePlanFromItsWordList() throws Exception {
        AppHost.logIn();
        ARouter.getInstance().build("/app/word/packageIndex").navigation(main);
        WordPackageActivity packages = AppHost.open(main, WordPackageActivity.class);
        assertTrue(AppHost.waitForText(packages, "雅思听力场景词"));
        // The package name is looked for in the whole window's view tree, so list rows are reached
        // as well.
        AppHost.clickText(packages.getWindow().getDecorView(), "雅思听力场景词");
        assertTrue(AppHost.waitForText(packages, "校园生活"));
        AppHost.clickText(packages.getWindow().getDecorView(), "校园生活");
        PackwordListActivity list = AppHost.open(packages, PackwordListActivity.class);
        assertTrue(AppHost.waitForText(list, "semester"));
        AppHost.clickText(list.getWindow().getDecorView(), "背这本书");
        // Only checks that the next started activity is WordHomeActivity; nothing is built from
        // its intent.
        AppHost.next(list, WordHomeActivity.class);
        // The chosen package's category id, "5", is stored both on the server's user record and in
        // IdentSPUtil on the device.
        assertEquals("5", user().get("wordCategoryId"));
        assertEquals("5", IdentSPUtil.INSTANCE.getWordCategoryId());
    }

    @Test
    public void homeShowsThePlanAndStartsTheNextGroup() throws Exception {
        WordHomeActivity home = home();
        assertEquals("2", ((android.widget.TextView) home.findViewById(R.id.tvReviewNum)).getText().toString());
        // Eight is the size of package 3; the vocabulary list test finds the same eight ids on its
        // first page.
        assertEquals("/8", ((android.widget.TextView) home.findViewById(R.id.tvPackTotalNum)).getText().toString());
        // A text size set on the fitting pack name holds while the name fits.
        android.widget.TextView name = home.findViewById(R.id.tvPackName);
        name.setTextSize(20);
        // With a width of up to 2000 px the name fits on one line, so measuring must leave the 20
        // sp set above unchanged.
        name.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST), View.MeasureSpec.UNSPECIFIED);
        // applyDimension turns 20 sp into pixels with this display's metrics; getTextSize()
        // returns pixels, and 0.01 allows for float rounding.
        assertEquals(android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_SP, 20,
                home.getResources().getDisplayMetrics()), name.getTextSize(), 0.01f);
        // Words to recite and to review both wait: the app asks which comes first.
        home.findViewById(R.id.btnWordRecite).performClick();
        // btnSure is not in the layout until the app has asked, so the test waits for it before
        // clicking.
        AppHost.waitFor(() -> home.findViewById(R.id.btnSure) != null);
        home.findViewById(R.id.btnSure).performClick();
        Intent recite = AppHost.next(home, ReciteWordActivity.class);
        // The group handed to the recite screen is 104 to 108: the five words of package 3 that
        // aren't among the recited 101, 102 and 103.
        assertEquals(Arrays.asList(104, 105, 106, 107, 108), recite.getIntegerArrayListExtra("data"));
        assertEquals("2", user().get("wordChoice"));
    }

    @Test
    public void recitingSavesEachStatusAndEndsOnTheGroupResult() throws Exception {
        AppHost.logIn();
        // Starts reciting directly with words 104 and 105 of category "3", without going through
        // the home.
        ReciteWordActivity.Companion.show(main, new ArrayList<>(Arrays.asList(104, 105)), "3");
        ReciteWordActivity recite = AppHost.open(main, ReciteWordActivity.class);
        assertTrue(AppHost.waitForText(recite, "debate"));
        recite.findViewById(R.id.btnKnow).performClick();
        // Each answer opens WordDetailActivity, and the recite screen only goes on once that
        // screen's result comes back.
        continueInDetail(recite);
        assertTrue(AppHost.waitForText(recite, "efficient"));
        recite.findViewById(R.id.btnUnknown).performClick();
        continueInDetail(recite);
        WordGroupResultActivity result = AppHost.open(recite, WordGroupResultActivity.class);
        assertTrue(AppHost.waitForText(result, "efficient"));
        assertTrue(AppHost.waitForText(result, "不认识"));
        // Worked from the clicks above: btnKnow on 104 saved status "2", and btnUnknown on 105
        // saved status "3".
        assertEquals("2", recite("104").get("status"));
        assertEquals("3", recite("105").get("status"));
    }

    @Test
    public void vocabularyListPagesWordsByStatus() throws Exception {
        WordHomeActivity home = home();
        home.findViewById(R.id.tvVocab).performClick();
        VocabularyListActivity vocabulary = AppHost.open(home, VocabularyListActivity.class);
        // The fragments are taken in the order the manager returns them, and the test reads that
        // order as the page order 0 to 3.
        List<VocabularyListFragment> pages = new ArrayList<>();
        for (Fragment fragment : vocabulary.getSupportFragmentManager().getFragments()) {
            pages.add((VocabularyListFragment) fragment);
        }
        // Page 0 loads all eight words, and page 2 is waited on as well. Pages 1 and 3 are then
        // read without a wait.
        assertTrue(AppHost.waitFor(() -> pages.get(0).getIdList().size() == 8));
        assertTrue(AppHost.waitFor(() -> !pages.get(2).getIdList().isEmpty()));
        // Matched with the demo data: page 1 holds 101 (abandon, known), page 2 holds 102
        // (benefit, not known), page 3 holds 103 (campus, vague).
        assertEquals(Arrays.asList("101"), pages.get(1).getIdList());
        assertEquals(Arrays.asList("102"), pages.get(2).getIdList());
        assertEquals(Arrays.asList("103"), pages.get(3).getIdList());
    }

    @Test
    public void reviewRightAnswerTakesTheWordOffTheReviewList() throws Exception {
        AppHost.logIn();
        WordReviewActivity.show(main, new ArrayList<>(Arrays.asList(102, 103)), "3");
        WordReviewActivity review = AppHost.open(main, WordReviewActivity.class);
        assertTrue(AppHost.waitForText(review, "benefit"));
        assertTrue(AppHost.waitForText(review, "n. 好处；利益 v. 有益于"));
        // The right meaning of benefit moves the review on to campus and sets "reviewed" to "1" on
        // the recite record of 102.
        AppHost.clickText(review.getWindow().getDecorView(), "n. 好处；利益 v. 有益于");
        assertTrue(AppHost.waitForText(review, "campus"));
        assertEquals("1", recite("102").get("reviewed"));
        assertTrue(AppHost.waitForText(review, "n. 校园"));
        // A wrong meaning for campus, the last word, ends the group; the result screen shows it,
        // and 103's record gets no "reviewed".
        AppHost.clickText(review.getWindow().getDecorView(), "v. 建造");
        WordGroupResultActivity result = AppHost.open(review, WordGroupResultActivity.class);
        assertTrue(AppHost.waitForText(result, "完成本组单词复习"));
        assertTrue(AppHost.waitForText(result, "错误"));
        assertNull(recite("103").get("reviewed"));
    }

    @Test
    public void notebookDeletesTheTickedDayAndKeepsTheOthers() throws Exception {
        // A second notebook entry, for 105 on another day, so deleting the demo entry's day can be
        // checked to spare it.
        Map<String, Object> collected = new java.util.HashMap<>();
        collected.put("uid", "1001");
        collected.put("wordsId", "105");
        collected.put("day", "2026-12-11");
        store.list("wordBook").add(collected);
        WordHomeActivity home = home();
        home.findViewById(R.id.tvWordBook).performClick();
        WordNoteBookActivity book = AppHost.open(home, WordNoteBookActivity.class);
        assertTrue(AppHost.waitForText(book, "debate  n. 辩论 v. 争论"));
        AppHost.clickText(book.getWindow().getDecorView(), "管理");
        // The date text's parent is the day's row, which holds that day's tick box.
        View day = (View) AppHost.find(book.getWindow().getDecorView(), "2026-12-10").getParent();
        day.findViewById(R.id.iv_time_total_select).performClick();
        AppHost.clickText(book.getWindow().getDecorView(), "删除");
        // Only the ticked day's word, 104, is removed; the added 105 stays as the single record.
        assertTrue(AppHost.waitFor(() -> store.where("wordBook", "uid", "1001").size() == 1));
        assertEquals("105", store.where("wordBook", "uid", "1001").get(0).get("wordsId"));
        // All of it deleted, the book shows its empty state.
        AppHost.clickText(book.getWindow().getDecorView(), "全选");
        AppHost.clickText(book.getWindow().getDecorView(), "删除");
        assertTrue(AppHost.waitFor(() -> book.findViewById(R.id.empty_view).isShown()));
        assertTrue(store.where("wordBook", "uid", "1001").isEmpty());
        // After the delete the selection count goes back to 0, and the day of the added entry no
        // longer shows.
        assertTrue(AppHost.waitForText(book, "已选：0个"));
        assertNull(AppHost.find(book.getWindow().getDecorView(), "2026-12-11"));
    }

    @Test
    public void wordDetailShowsTheWordCollectsItAndOpensTheSettings() throws Exception {
        AppHost.logIn();
        PackwordListActivity.Companion.show(main, "3");
        PackwordListActivity list = AppHost.open(main, PackwordListActivity.class);
        assertTrue(AppHost.waitForText(list, "campus"));
        AppHost.clickText(list.getWindow().getDecorView(), "campus");
        WordDetailActivity detail = AppHost.open(list, WordDetailActivity.class);
        assertTrue(AppHost.waitForText(detail, "n. 校园"));
        assertTrue(AppHost.waitForText(detail, "She lives on campus in her first year."));
        detail.findViewById(R.id.ivCollectWords).performClick();
        // Collecting the word writes a "wordBook" record for 103 on the server, and then the app
        // shows the "收藏成功" toast.
        assertTrue(AppHost.waitFor(() -> store.find("wordBook", "wordsId", "103") != null));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        detail.findViewById(R.id.llPoint).performClick();
        // llMoreSwitch only exists after llPoint is clicked, so the test waits for it before
        // clicking.
        AppHost.waitFor(() -> detail.findViewById(R.id.llMoreSwitch) != null);
        detail.findViewById(R.id.llMoreSwitch).performClick();
        // AppHost.open is used here only to check that FontSizeSettingActivity is started.
        AppHost.open(detail, FontSizeSettingActivity.class);
    }

    @Test
    public void readAloudPlaysTheListAndFollowsTheNotification() throws Exception {
        AppHost.logIn();
        PackwordListActivity.Companion.show(main, "3");
        PackwordListActivity list = AppHost.open(main, PackwordListActivity.class);
        assertTrue(AppHost.waitForText(list, "abandon"));
        list.findViewById(R.id.tvRead).performClick();
        Intent read = AppHost.next(list, ReadAloudActivity.class);
        // The host's part of binding: the service the activity binds to.
        PlayWordService service = Robolectric.buildService(PlayWordService.class).create().get();
        IBinder binder = service.onBind(read);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), PlayWordService.class), binder);
        // Built from the recorded intent, so onCreate binds to the service registered above.
        ReadAloudActivity aloud = Robolectric.buildActivity(ReadAloudActivity.class, read).setup().get();
        assertTrue(AppHost.waitForText(aloud, "abandon"));
        assertTrue(AppHost.waitForText(aloud, "They had to abandon the car in the snow."));
        // The word's own sound plays, at the address the server gives it.
        assertEquals("https://vocab.service-c.example/audio/abandon.wav", MediaPlayerHelp.getInstance().getPath());
        // A foreground notification shows the service called startForeground while playing.
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        // The notification's next button.
        service.onStartCommand(new Intent(aloud, PlayWordService.class).putExtra("code", 3), 0, 2);
        assertTrue(AppHost.waitForText(aloud, "benefit"));
        // After one step forward the second of the package's eight words plays, so the counter
        // reads "2/8".
        assertTrue(AppHost.waitForText(aloud, "2/8"));
    }

    @Test
    public void intensiveReviewSendsEachAnswer() throws Exception {
        WordHomeActivity home = home();
        home.findViewById(R.id.tvReview).performClick();
        WordReviewSelectPackActivity select = AppHost.open(home, WordReviewSelectPackActivity.class);
        // The three recited words of package 3 need review, and none has been reviewed yet.
        assertTrue(AppHost.waitForText(select, "需要复习:3 ｜ 已复习:0"));
        select.findViewById(R.id.layout_review_process).performClick();
        WordReviewModelActivity model = AppHost.open(select, WordReviewModelActivity.class);
        model.findViewById(R.id.ll_en_to_zh).performClick();
        WordActiveReviewActivity review = AppHost.open(model, WordActiveReviewActivity.class);
        assertTrue(AppHost.waitForText(review, "v. 放弃；抛弃"));
        AppHost.clickText(review.getWindow().getDecorView(), "v. 放弃；抛弃");
        assertTrue(AppHost.waitForText(review, "benefit"));
        assertTrue(AppHost.waitForText(review, "2/3"));
        // The right answer for abandon is sent at once as a "wordAnswers" record for 101 with
        // "right" "1", and the review moves to 2 of 3.
        assertEquals("1", store.find("wordAnswers", "wordsId", "101").get("right"));
    }

    @Test
    public void intensiveReviewByBagTakesTheChosenRange() throws Exception {
        AppHost.logIn();
        WordReviewBagActivity.Companion.show(main);
        WordReviewBagActivity bag = AppHost.open(main, WordReviewBagActivity.class);
        assertTrue(AppHost.waitForText(bag, "核心词汇 List 1"));
        // "(0/1)" is the count shown for the package's review ranges. Choosing the vague range
        // gives only 103, campus, which is the demo account's one vague word.
        assertTrue(AppHost.waitForText(bag, "(0/1)"));
        bag.findViewById(R.id.layout_review_fuzzy).performClick();
        bag.findViewById(R.id.btn_start_review).performClick();
        Intent model = AppHost.next(bag, WordReviewModelActivity.class);
        assertEquals(Arrays.asList("103"), model.getStringArrayListExtra("ids"));
    }

    @Test
    public void intensiveReviewByTimeTakesTheWordsOfTheDays() throws Exception {
        // Every recite of the account is moved to today, so a range that ends today takes in all
        // three words, shown as "(3)".
        String today = LocalDate.now().toString();
        for (Map<String, Object> recite : store.where("wordRecites", "uid", "1001")) {
            recite.put("day", today);
        }
        AppHost.logIn();
        WordReviewTimeActivity.Companion.show(main);
        WordReviewTimeActivity time = AppHost.open(main, WordReviewTimeActivity.class);
        time.findViewById(R.id.txt_end_time).performClick();
        // Picks today's day number in the month grid as the end of the range.
        AppHost.clickText(time.findViewById(R.id.recycler_month), String.valueOf(LocalDate.now().getDayOfMonth()));
        assertTrue(AppHost.waitForText(time, "(3)"));
        // The wrong range keeps only 102, benefit, the one word not known.
        time.findViewById(R.id.layout_review_wrong).performClick();
        time.findViewById(R.id.txt_start_review).performClick();
        Intent model = AppHost.next(time, WordReviewModelActivity.class);
        assertEquals(Arrays.asList("102"), model.getStringArrayListExtra("ids"));
    }

    @Test
    public void eachReviewModeAsksItsOwnQuestion() throws Exception {
        AppHost.logIn();
        // The same word, campus, is asked in three modes; the answers must reach the server as
        // right, wrong, right.
        ArrayList<String> ids = new ArrayList<>(Arrays.asList("103"));
        // Chinese to English: the meaning asked, the words offered.
        WordActiveReviewActivity zhToEn = review(ReviewConstant.REVIEW_TYPE_ZH_TO_EN, ids);
        assertTrue(AppHost.waitForText(zhToEn, "n. 校园"));
        assertTrue(AppHost.waitForText(zhToEn, "campus"));
        AppHost.clickText(zhToEn.getWindow().getDecorView(), "campus");
        assertTrue(AppHost.waitForText(zhToEn, "复习完成"));
        // Listening: the meanings offered, a wrong one opens the word's detail.
        WordActiveReviewActivity listen = review(ReviewConstant.REVIEW_TYPE_LISTEN, ids);
        assertTrue(AppHost.waitForText(listen, "v. 建造"));
        AppHost.clickText(listen.getWindow().getDecorView(), "v. 建造");
        // A wrong meaning in listening opens WordDetailActivity for the word instead of moving on.
        AppHost.next(listen, WordDetailActivity.class);
        // Spelling: the pieces put together in order.
        WordActiveReviewActivity write = review(ReviewConstant.REVIEW_TYPE_WRITE, ids);
        // The tiles come from the adapter only once a tile view exists.
        assertTrue(AppHost.waitFor(() -> write.findViewById(R.id.word_spilt) != null));
        spell(write, "campus");
        assertTrue(AppHost.waitForText(write, "复习完成"));
        List<Map<String, Object>> answers = store.where("wordAnswers", "wordsId", "103");
        assertEquals(3, answers.size());
        // Relies on store.where returning the records in the order they were added, that is, in
        // the order of the three modes.
        assertEquals(Arrays.asList("1", "0", "1"),
                Arrays.asList(answers.get(0).get("right"), answers.get(1).get("right"), answers.get(2).get("right")));
    }

    @Test
    public void wrongSpellingEmptiesTheBlanksAndIsSent() throws Exception {
        AppHost.logIn();
        WordActiveReviewActivity write = review(ReviewConstant.REVIEW_TYPE_WRITE,
                new ArrayList<>(Arrays.asList("108")));
        assertTrue(AppHost.waitFor(() -> write.findViewById(R.id.word_spilt) != null));
        // The pieces of "habitat" in order, then the first and the last swapped.
        List<Integer> order = spellOrder(write, "habitat");
        // Moves the last index to the front, so an order [0, 2, 1, 3] becomes [3, 0, 2, 1] and the
        // first tile tapped starts the word wrongly.
        order.add(0, order.remove(order.size() - 1));
        BaseQuickAdapter<?, ?> adapter = tiles(write);
        for (int i : order) {
            adapter.getViewByPosition(i, R.id.word_spilt).performClick();
        }
        assertTrue(AppHost.waitFor(() -> store.find("wordAnswers", "wordsId", "108") != null));
        // Even a wrong spelling is sent, with "right" "0".
        assertEquals("0", store.find("wordAnswers", "wordsId", "108").get("right"));
        for (Object tile : adapter.getData()) {
            // Each tile's position is back at -1, so no tile stays placed in a blank.
            assertEquals(-1, ((ReviewSpellBean) tile).getPostion());
        }
    }

    @Test
    public void notebookReviewAsksAWrongWordAgainThenShowsTheResult() throws Exception {
        AppHost.logIn();
        // As the notebook's review button opens it: no package.
        WordReviewActivity.show(main, new ArrayList<>(Arrays.asList(104)), "");
        WordReviewActivity review = AppHost.open(main, WordReviewActivity.class);
        assertTrue(AppHost.waitForText(review, "v. 建造"));
        AppHost.clickText(review.getWindow().getDecorView(), "v. 建造");
        // The wrong answer for 104 is sent before the word is asked again.
        assertTrue(AppHost.waitFor(() -> store.find("wordAnswers", "wordsId", "104") != null));
        // Asked again: the second answer ends the round.
        BaseQuickAdapter<?, ?> options = (BaseQuickAdapter<?, ?>) ((RecyclerView) review.findViewById(R.id.recycler)).getAdapter();
        // Waits until the first option is no longer marked chosen, that is, until the options have
        // been reset for the second asking.
        assertTrue(AppHost.waitFor(() -> !((ReviewItemBean) options.getData().get(0)).isChoosed()));
        assertTrue(AppHost.waitForText(review, "n. 辩论 v. 争论"));
        AppHost.clickText(review.getWindow().getDecorView(), "n. 辩论 v. 争论");
        Intent result = AppHost.next(review, WordGroupResultActivity.class);
        assertEquals("", result.getStringExtra("catId"));
    }

    @Test
    public void plainReviewWrongAnswerIsSentForTheWordAnswered() throws Exception {
        AppHost.logIn();
        // As the notebook's review button opens it: no package, so a wrong word goes to the end.
        WordReviewActivity.show(main, new ArrayList<>(Arrays.asList(102, 103)), "");
        WordReviewActivity review = AppHost.open(main, WordReviewActivity.class);
        assertTrue(AppHost.waitForText(review, "benefit"));
        assertTrue(AppHost.waitForText(review, "v. 建造"));
        AppHost.clickText(review.getWindow().getDecorView(), "v. 建造");
        assertTrue(AppHost.waitFor(() -> !store.list("wordAnswers").isEmpty()));
        assertTrue(AppHost.waitForText(review, "campus"));
        // The only answer sent so far is for 102, with "right" "0", while campus is on screen and
        // 103 has no answer yet.
        Map<String, Object> answer = store.list("wordAnswers").get(0);
        assertEquals("102", answer.get("wordsId"));
        assertEquals("0", answer.get("right"));
        assertNull(store.find("wordAnswers", "wordsId", "103"));
    }

    @Test
    public void homeWithoutAPackageShowsTheServersMessage() throws Exception {
        AppHost.logIn();
        WordHomeActivity.Companion.start(main);
        WordHomeActivity home = AppHost.open(main, WordHomeActivity.class);
        // The toast text comes from the server's reply when the account has no package; the test
        // waits because the reply arrives later.
        assertTrue(AppHost.waitFor(() -> "请先选择词包".equals(ShadowToast.getTextOfLatestToast())));
        // rlToAppStore leads to the package list, where a package can be chosen.
        home.findViewById(R.id.rlToAppStore).performClick();
        AppHost.next(home, WordPackageActivity.class);
    }

    @Test
    public void skippingTheReviewGoesOnToReciting() throws Exception {
        AppHost.logIn();
        WordReviewActivity.show(main, new ArrayList<>(Arrays.asList(102, 103)), "3");
        WordReviewActivity review = AppHost.open(main, WordReviewActivity.class);
        assertTrue(AppHost.waitForText(review, "benefit"));
        AppHost.clickText(review.getWindow().getDecorView(), "跳过复习");
        Intent recite = AppHost.next(review, ReciteWordActivity.class);
        assertEquals(Arrays.asList(104, 105, 106, 107, 108), recite.getIntegerArrayListExtra("data"));
        // Skipping marks the word being reviewed, 102, with today's date as "skipDay", then goes
        // on to the same group of 104 to 108.
        assertEquals(LocalDate.now().toString(), recite("102").get("skipDay"));
    }

    @Test
    public void finishedPackageSaysSoInsteadOfReciting() throws Exception {
        // Switches the account to package 4 and records its three words, 201 to 203, with status
        // "2". The home then has nothing left to recite.
        user().put("wordCategoryId", "4");
        for (String id : new String[]{"201", "202", "203"}) {
            Map<String, Object> recite = new java.util.HashMap<>();
            recite.put("uid", "1001");
            recite.put("wordsId", id);
            recite.put("categoryId", "4");
            recite.put("status", "2");
            recite.put("day", "2026-12-01");
            store.list("wordRecites").add(recite);
        }
        WordHomeActivity home = home("4", "核心词汇 List 2");
        home.findViewById(R.id.btnWordRecite).performClick();
        assertTrue(AppHost.waitForText(home, "该词包已背完"));
    }

    /** Logs in, and opens the vocabulary home from the study tab's words item. */
    private WordHomeActivity home() throws Exception {
        // The demo account's package 3 and its name.
        return home("3", "核心词汇 List 1");
    }

    private WordHomeActivity home(String categoryId, String packName) throws Exception {
        AppHost.logIn();
        // The password login leaves the account's id to the my tab, which reads the account.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(AppHost.waitFor(() -> Account.getUid() == 1001));
        // Built again once the id is known, so this MainActivity starts logged in and the package
        // id reaches IdentSPUtil.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(AppHost.waitFor(() -> categoryId.equals(IdentSPUtil.INSTANCE.getWordCategoryId())));
        assertTrue(AppHost.waitForText(main, "雅思单词"));
        AppHost.clickText(main.getWindow().getDecorView(), "雅思单词");
        WordHomeActivity home = AppHost.open(main, WordHomeActivity.class);
        // The pack name appears only once the home's plan has loaded, so a returned home is ready
        // for clicks.
        assertTrue(AppHost.waitForText(home, packName));
        return home;
    }

    /** In the recite screen's word detail, goes on, and hands its result back. */
    private static void continueInDetail(ReciteWordActivity recite) throws Exception {
        // The detail is built from the intent the recite screen started, so it opens for the same
        // word.
        Intent intent = AppHost.next(recite, WordDetailActivity.class);
        WordDetailActivity detail = Robolectric.buildActivity(WordDetailActivity.class, intent).setup().get();
        detail.findViewById(R.id.btnContinue).performClick();
        assertTrue(AppHost.waitFor(detail::isFinishing));
        // Robolectric does not deliver one activity's result to another, so RESULT_OK is handed to
        // the recite screen for the same intent, as the finished detail would.
        shadowOf(recite).receiveResult(intent, Activity.RESULT_OK, null);
    }

    private WordActiveReviewActivity review(int mode, ArrayList<String> ids) throws Exception {
        WordActiveReviewActivity.Companion.show(main, mode, ids);
        return AppHost.open(main, WordActiveReviewActivity.class);
    }

    /** Taps the pieces that spell the word, in order. */
    private static void spell(WordActiveReviewActivity review, String word) {
        // The positions are worked out once; the adapter is looked up again for each tap.
        for (int i : spellOrder(review, word)) {
            tiles(review).getViewByPosition(i, R.id.word_spilt).performClick();
        }
    }

    /**
     * The positions of the pieces that spell the word, in order. The pieces are cut at random, so
     * a piece that fits the start may leave a rest that the others can't spell: then another is
     * tried.
     */
    private static List<Integer> spellOrder(WordActiveReviewActivity review, String word) {
        // Only the tiles' text is used; the list index is the tile's position in the adapter.
        List<String> pieces = new ArrayList<>();
        for (Object tile : tiles(review).getData()) {
            pieces.add(((ReviewSpellBean) tile).getContent());
        }
        List<Integer> order = new ArrayList<>();
        // Fails with the tiles and the word in the message when no order spells it.
        assertTrue("the pieces " + pieces + " spell " + word, spell(pieces, word, order));
        return order;
    }

    private static boolean spell(List<String> pieces, String left, List<Integer> order) {
        // Done once nothing is left, even if some tiles are unused.
        if (left.isEmpty()) {
            return true;
        }
        // Backtracking search over tiles not yet in order whose text starts what is left. Example:
        // tiles ["ca", "camp", "us", "mpus"] for "campus": "ca" (0) leaves "mpus", and "mpus" (3)
        // leaves "", giving [0, 3]. If a choice leads nowhere its index is removed and the next
        // tile is tried.
        for (int i = 0; i < pieces.size(); i++) {
            if (!order.contains(i) && left.startsWith(pieces.get(i))) {
                order.add(i);
                if (spell(pieces, left.substring(pieces.get(i).length()), order)) {
                    return true;
                }
                // Undoes the choice, so order only ever holds a path that still spells the start
                // of the word.
                order.remove(order.size() - 1);
            }
        }
        return false;
    }

    private static BaseQuickAdapter<?, ?> tiles(WordActiveReviewActivity review) {
        // The tile adapter of the spelling review, cast without its type arguments so its data can
        // be read as Object.
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) review.findViewById(R.id.word_recycler)).getAdapter();
    }

    private Map<String, Object> user() {
        // The server's user record for the demo account, changed in place by tests and read back
        // to check what the app saved.
        return store.find("users", "uid", "1001");
    }

    private Map<String, Object> recite(String wordsId) {
        // The first recite record of the word that belongs to uid "1001", or null if there is
        // none. String.valueOf lets the uid match whether it is stored as a string or as a number.
        for (Map<String, Object> recite : store.where("wordRecites", "wordsId", wordsId)) {
            if ("1001".equals(String.valueOf(recite.get("uid")))) {
                return recite;
            }
        }
        return null;
    }
}
