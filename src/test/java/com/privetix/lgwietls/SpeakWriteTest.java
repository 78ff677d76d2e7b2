/*
 * Drives the speaking and writing practice screens through the ARouter routes and extras their
 * real callers use, then checks both what the screens show and the rows the server's store holds
 * under uid 1001. setUp resets the server, logs out, builds MainActivity, grants the recorder's
 * permissions and only then logs in, so every test starts from one logged-in state. Store lookups
 * go through store(), which can be called inside AppHost.waitFor conditions. Page text is matched
 * by webShows, which searches the view tree for a WebView whose last loaded data holds a text.
 */
package com.privetix.lgwietls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.privetix.factory.constant.PracticeConstant;
import com.privetix.factory.persistence.Account;
import com.privetix.lgwietls.activity.study.QuestionNoteActivity;
import com.privetix.lgwietls.activity.study.spoken.SpokenActivity;
import com.privetix.mvvm.app.machine.activity.WMachineAnswerFragment;
import com.privetix.mvvm.app.machine.activity.WriteMachineActivity;
import com.privetix.mvvm.app.machine.activity.WriteMachineModelEssayActivity;
import com.privetix.mvvm.app.machine.activity.WriteMachinePracticeActivity;
import com.privetix.mvvm.app.practice.QuestionPracticeListActivity;
import com.privetix.mvvm.app.practice.spoken.SpokenOralIndexActivity;
import com.privetix.mvvm.app.practice.spoken.SpokenTopicListActivity;
import com.privetix.mvvm.app.practice.spoken.SpokenTopicPracticeActivity;
import com.privetix.mvvm.app.practice.write.WriteInputFragment;
import com.privetix.mvvm.app.practice.write.WritePracticeActivity;
import com.privetix.server.AppServer;
import com.privetix.server.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Speaking and writing practice against the server stand-in: real-test speaking and writing, the
 * speaking question bank, the writing machine.
 */
@RunWith(RobolectricTestRunner.class)
public class SpeakWriteTest {

    /**
     * The screen each route navigates from; setUp rebuilds it for every test.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        AppServer.start().reset();
        // Logged out before MainActivity is built, so it starts as a guest; the login waits until
        // the permissions are granted.
        Account.setLogout();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The recorder asks for the microphone and storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Every store lookup below filters on uid 1001, the id the answer helper also writes.
        AppHost.logIn();
    }

    @After
    public void resetAfterTest() throws Exception {
        // Pairs with the server reset in setUp, so host state from one test is undone before the
        // next.
        AppHost.resetAfterTest();
    }

    @Test
    public void spokenRecordingIsCheckedAndTheQuestionReopensDoneCollectedAndNoted() throws Exception {
        SpokenActivity spoken = openSpoken(false);
        assertTrue(webShows(spoken, "Where is your hometown?"));
        spoken.findViewById(R.id.ivSwitch).performClick();
        // The timer text shows one second of the five-minute limit, so recording has started
        // before it is stopped.
        assertTrue(AppHost.waitForText(spoken, "00:01/05:00"));
        spoken.findViewById(R.id.btn_stop).performClick();
        // Stopping uploads the file and saves the answer off the main flow, so the row is awaited
        // before it is read.
        assertTrue( AppHost.waitFor(() -> store().find("spokenAnswers", "uid", "1001") != null));
        Map<String, Object> answer = store().find("spokenAnswers", "uid", "1001");
        // The saved answer holds the same value as the upload row's file field.
        assertEquals(store().find("spokenUploads", "uid", "1001").get("file"), answer.get("answer"));
        spoken.findViewById(R.id.btn_check).performClick();
        assertTrue(AppHost.waitFor(() -> spoken.findViewById(R.id.spokenResultView).isShown()));
        // The map fetched before the check is read again, so checking must update that stored row
        // in place for this to be 1.
        assertEquals(1, answer.get("checked"));
        View collect = spoken.findViewById(R.id.ivRight);
        collect.performClick();
        assertTrue("collected", AppHost.waitFor(collect::isSelected));
        spoken.findViewById(R.id.ivQuestionNoteListen).performClick();
        QuestionNoteActivity note = AppHost.open(spoken, QuestionNoteActivity.class);
        ((EditText) note.findViewById(R.id.etSubQuestionNote)).setText("多举具体的例子");
        AppHost.clickText(note.getWindow().getDecorView(), "保存");
        assertTrue("note saved", AppHost.waitFor(note::isFinishing));
        // The list marks the question done; opened from it, it is collected and has its note.
        QuestionPracticeListActivity list = practiceList(PracticeConstant.INSTANCE.getPRACTICE_TYPE_SPEAKING());
        assertTrue("已练", AppHost.waitForText(list, "已练"));
        // Tapping the Part 1 entry reopens the same question from the list, with the list's own
        // extras instead of openSpoken's.
        AppHost.clickText(list.getWindow().getDecorView(), "Part 1");
        SpokenActivity again = AppHost.open(list, SpokenActivity.class);
        // The icon comes back selected from saved state, not from the first screen's views.
        assertTrue("collected again", AppHost.waitFor(() -> again.findViewById(R.id.ivRight).isSelected()));
        again.findViewById(R.id.ivRight).performClick();
        // A second click on a selected icon un-collects; the list empties because this test
        // collected only one question.
        assertTrue("un-collected", AppHost.waitFor(() -> store().list("questionCollects").isEmpty()));
        again.findViewById(R.id.ivQuestionNoteListen).performClick();
        EditText noted = AppHost.open(again, QuestionNoteActivity.class).findViewById(R.id.etSubQuestionNote);
        // The note typed on the first visit is loaded back into the note field.
        assertEquals("多举具体的例子", noted.getText().toString());
    }

    @Test
    public void speakingBankListsTheSeasonsTopics() throws Exception {
        ARouter.getInstance().build("/study/practice/spoken/index").navigation(main);
        SpokenOralIndexActivity index = AppHost.open(main, SpokenOralIndexActivity.class);
        assertTrue(AppHost.waitForText(index, "1月当季"));
        // This season's topics first, then the past ones.
        assertTrue(AppHost.waitForText(index, "1. Hometown"));
        assertTrue(AppHost.waitForText(index, "2. Weekends"));
    }

    @Test
    public void topicListShowsPartTwoAndThree() throws Exception {
        // As the bank's Part2&3 tab opens a topic.
        ARouter.getInstance().build("/study/practice/spoken/topic/index").withString("id", "63")
                .withString("type", "2").withString("flag", "Describe a useful app").withInt("from", 0)
                .navigation(main);
        // The topic list shows the Part3 heading plus both the Part 2 card and a Part 3 question
        // of topic 63.
        SpokenTopicListActivity list = AppHost.open(main, SpokenTopicListActivity.class);
        assertTrue(AppHost.waitForText(list, "Part3"));
        assertTrue(AppHost.waitForText(list, "Describe a useful app on your phone."));
        assertTrue(AppHost.waitForText(list, "Do older people use apps as much as young people?"));
    }

    @Test
    public void topicAnswerIsRecordedCommittedAndOthersLiked() throws Exception {
        SpokenTopicPracticeActivity practice = openTopicPractice();
        // Other users' answers are listed before recording starts; a name from them shows that the
        // list has loaded.
        assertTrue(AppHost.waitForText(practice, "备考小林"));
        practice.findViewById(R.id.btn_start_answer).performClick();
        assertTrue(AppHost.waitForText(practice, "00:01/05:00"));
        practice.findViewById(R.id.btn_stop).performClick();
        assertTrue(AppHost.waitFor(() -> practice.findViewById(R.id.btn_check).isShown()));
        practice.findViewById(R.id.btn_check).performClick();
        assertTrue(AppHost.waitForText(practice, "删除"));
        Map<String, Object> answer = store().find("speakAnswers", "uid", "1001");
        // Unlike the real-test speaking answer, the committed topic answer keeps the upload's file
        // under path rather than answer.
        assertEquals(store().find("spokenUploads", "uid", "1001").get("file"), answer.get("path"));
        likeAnswerOf(practice, "备考小林");
        // The like is stored against the liked answer's id, 7001, for user 1001.
        assertTrue(AppHost.waitFor(() -> liked("7001")));
    }

    @Test
    public void writingIsSavedCheckedAndShowsTheModelEssay() throws Exception {
        WritePracticeActivity write = openWrite();
        assertTrue(webShows(write, "More and more people work from home."));
        // The answer box lives in WriteInputFragment's view, not the activity's, so it is found
        // through the fragment.
        View input = AppHost.fragment(write, WriteInputFragment.class).requireView();
        ((EditText) input.findViewById(R.id.et_write_answer)).setText("Working from home saves time.");
        input.findViewById(R.id.btn_write_commit).performClick();
        // Committing checks the essay, after which the model essay tab text appears.
        assertTrue(AppHost.waitForText(write, "范文"));
        assertTrue(webShows(write, "In my view its benefits clearly outweigh its drawbacks"));
        // A new instance built from the same intent also shows the model essay, so the checked
        // state comes back from saved data rather than from the first instance.
        assertTrue(webShows(AppHost.remade(WritePracticeActivity.class, write.getIntent()), "In my view its benefits clearly outweigh its drawbacks"));
        Map<String, Object> answer = store().find("writeAnswers", "uid", "1001");
        assertEquals("Working from home saves time.", answer.get("answer"));
        assertEquals(1, answer.get("checked"));
        // The writing real-test list marks the question done.
        assertTrue(AppHost.waitForText(practiceList(PracticeConstant.INSTANCE.getPRACTICE_TYPE_WRITING()), "已做"));
    }

    @Test
    public void writingMachineListsAYearsPromptsAndOpensTheModelEssay() throws Exception {
        WriteMachineActivity list = openMachineYear("2025");
        assertTrue(AppHost.waitForText(list, "Online shopping is replacing high-street shops."));
        list.findViewById(R.id.txt_model_essay).performClick();
        WriteMachineModelEssayActivity model = AppHost.open(list, WriteMachineModelEssayActivity.class);
        assertTrue(webShows(model, "Over the last decade many high streets"));
    }

    @Test
    public void writingMachineEssayIsCommittedAndDeleted() throws Exception {
        WriteMachinePracticeActivity practice = openMachinePractice();
        assertTrue(webShows(practice, "Some people think cities should ban cars"));
        machineInput(practice).setText("Cars should leave the old centre.");
        practice.findViewById(R.id.txt_commit).performClick();
        assertTrue(AppHost.waitFor(() -> practice.findViewById(R.id.txt_delete).isShown()));
        assertEquals("Cars should leave the old centre.",
                store().find("writeMachineAnswers", "uid", "1001").get("answer"));
        // A committed essay's input can no longer be edited.
        assertTrue(!machineInput(practice).isEnabled());
        practice.findViewById(R.id.txt_delete).performClick();
        assertTrue(AppHost.waitFor(() -> practice.findViewById(R.id.txt_commit).isShown()));
        assertNull(store().find("writeMachineAnswers", "uid", "1001"));
        // Deleting both removes the stored answer and clears the input to an empty string.
        assertEquals("", machineInput(practice).getText().toString());
    }

    @Test
    public void machineEssayCountsWordsOnSeparateLines() throws Exception {
        WriteMachinePracticeActivity practice = openMachinePractice();
        assertTrue(webShows(practice, "Some people think cities should ban cars"));
        machineInput(practice).setText("Cars leave\nthe centre");
        View input = AppHost.fragment(practice, WMachineAnswerFragment.class).requireView();
        // The count splits on line breaks as well as spaces: "Cars leave" and "the centre" give 2
        // + 2 = 4, where treating "leave\nthe" as one word would give 3.
        assertEquals("Word Count：4", ((TextView) input.findViewById(R.id.tvWriteCountNum)).getText().toString());
    }

    @Test
    public void practisingAgainDropsTheSavedAnswer() throws Exception {
        // A checked recording: the result shows, and practising again deletes it.
        answer("spokenAnswers", "5411", "541", "/upload/spoken/1001-1.mp3");
        // The seeded answer has pid 541, the id openSpoken passes; flag true then opens the
        // question as checked.
        SpokenActivity spoken = openSpoken(true);
        assertTrue(AppHost.waitFor(() -> spoken.findViewById(R.id.spokenResultView).isShown()));
        // btnReStart leads back to the record button, which is awaited before the store is
        // checked.
        spoken.findViewById(R.id.btnReStart).performClick();
        assertTrue(AppHost.waitFor(() -> spoken.findViewById(R.id.ivSwitch).isShown()));
        assertNull(store().find("spokenAnswers", "uid", "1001"));
        // A checked essay: read-only with the model essay; writing again starts it empty.
        answer("writeAnswers", "5521", "552", "An earlier essay.").put("checked", 1);
        // put works on the stored row because answer returns the very map it added to the store's
        // list.
        WritePracticeActivity write = openWrite();
        assertTrue(AppHost.waitForText(write, "重新练习"));
        AppHost.clickText(write.getWindow().getDecorView(), "重新练习");
        // The model essay tab disappearing marks the editable state; find returns null when no
        // view shows the text.
        assertTrue(AppHost.waitFor(() -> AppHost.find(write.getWindow().getDecorView(), "范文") == null));
        assertNull(store().find("writeAnswers", "uid", "1001"));
    }

    @Test
    public void hiddenAnswersAreNotListedAndASecondLikeTakesItBack() throws Exception {
        SpokenTopicPracticeActivity practice = openTopicPractice();
        assertTrue(AppHost.waitForText(practice, "备考小林"));
        // 雅思老王's answer to this question is hidden.
        assertNull(AppHost.find(practice.getWindow().getDecorView(), "雅思老王"));
        likeAnswerOf(practice, "备考小林");
        assertTrue(AppHost.waitFor(() -> liked("7001")));
        // Liking the same answer again removes the like row instead of adding a second.
        likeAnswerOf(practice, "备考小林");
        assertTrue(AppHost.waitFor(() -> !liked("7001")));
    }

    @Test
    public void machineDraftComesBackAndAnEmptyEssayIsNotCommitted() throws Exception {
        WriteMachinePracticeActivity practice = openMachinePractice();
        assertTrue(webShows(practice, "Some people think cities should ban cars"));
        // Commit with the input still empty; the assertNull at the end shows it stored no answer.
        practice.findViewById(R.id.txt_commit).performClick();
        machineInput(practice).setText("A first paragraph.");
        // Saving a draft is separate from committing: it writes no writeMachineAnswers row.
        practice.findViewById(R.id.txt_save_daft).performClick();
        practice.finish();
        WriteMachinePracticeActivity again = openMachinePractice();
        // The draft text is loaded back into the new screen's input.
        assertTrue(AppHost.waitFor(() -> "A first paragraph.".equals(machineInput(again).getText().toString())));
        assertNull(store().find("writeMachineAnswers", "uid", "1001"));
    }

    @Test
    public void promptWithoutModelEssayOpensNone() throws Exception {
        WriteMachineActivity list = openMachineYear("2026");
        assertTrue(AppHost.waitForText(list, "Is it better for young people to travel"));
        // The other 2026 Task 2 prompt has a model essay; this one, the second, has none.
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // getChildAt(1) is the second row the RecyclerView shows, the 2026 prompt without a model
        // essay.
        rows.getChildAt(1).findViewById(R.id.txt_model_essay).performClick();
        // The list shows a no-model-essay message instead of opening a screen.
        assertTrue(AppHost.waitForText(list, "暂无范文"));
        Intent next;
        // Drains every intent the list started; none may name the model essay screen, and an
        // intent with no component is compared as the text null.
        while ((next = AppHost.nextStartedActivity(list)) != null) {
            assertNotEquals(WriteMachineModelEssayActivity.class.getName(), String.valueOf(next.getComponent() == null ? null : next.getComponent().getClassName()));
        }
    }

    /**
     * checked goes in as the boolean flag extra; practisingAgainDropsTheSavedAnswer passes true
     * after seeding an answer.
     */
    private SpokenActivity openSpoken(boolean checked) throws Exception {
        // As the practice list opens a speaking question.
        ARouter.getInstance().build("/app/practice/spoken").withString("title", "Hometown").withString("id", "541")
                .withInt("type", 1).withBoolean("flag", checked).navigation(main);
        return AppHost.open(main, SpokenActivity.class);
    }

    /** The real-test list of a practice type, as the home function grid opens it. */
    private QuestionPracticeListActivity practiceList(int type) throws Exception {
        // The title and type extras are the ones the grid passes; type picks speaking or writing.
        ARouter.getInstance().build("/study/practice/ListActivity").withString("title", "真题").withInt("type", type).navigation(main);
        return AppHost.open(main, QuestionPracticeListActivity.class);
    }

    private SpokenTopicPracticeActivity openTopicPractice() throws Exception {
        // Opens topic question 611, whose listed answers include the one with id 7001.
        ARouter.getInstance().build("/study/practice/spoken/topic/practice").withString("id", "611")
                .withString("title", "Hometown").navigation(main);
        return AppHost.open(main, SpokenTopicPracticeActivity.class);
    }

    private WritePracticeActivity openWrite() throws Exception {
        // Question 552 matches the pid of the essay that practisingAgainDropsTheSavedAnswer seeds.
        ARouter.getInstance().build("/study/practice/write").withString("title", "大作文：远程办公的利弊")
                .withString("id", "552").navigation(main);
        return AppHost.open(main, WritePracticeActivity.class);
    }

    /** The writing machine list, with the year picked in its year pop-up. */
    private WriteMachineActivity openMachineYear(String year) throws Exception {
        ARouter.getInstance().build("/study/practice/writeMachine/list").navigation(main);
        WriteMachineActivity list = AppHost.open(main, WriteMachineActivity.class);
        // The pop-up opens once the years are in.
        assertTrue("year pop-up", AppHost.waitFor(() -> {
            // The condition clicks change_time each time tvSure is missing, so the click repeats
            // until the years have loaded and the pop-up stays open.
            if (list.findViewById(R.id.tvSure) == null) {
                list.findViewById(R.id.change_time).performClick();
            }
            return list.findViewById(R.id.tvSure) != null;
        }));
        // Year buttons read like 2025年, so the year is matched with that suffix inside the
        // pop-up's layout.
        AppHost.clickText(list.findViewById(R.id.linearLayout), year + "年");
        list.findViewById(R.id.tvSure).performClick();
        return list;
    }

    private WriteMachinePracticeActivity openMachinePractice() throws Exception {
        // As the list's practice button opens a Task 2 prompt.
        ARouter.getInstance().build("/study/practice/writeMachine/detail").withString("id", "81")
                .withString("title", "Task2").withString("content", "").navigation(main);
        return AppHost.open(main, WriteMachinePracticeActivity.class);
    }

    private static EditText machineInput(WriteMachinePracticeActivity practice) {
        // requireView throws IllegalStateException while the fragment has no view.
        return AppHost.fragment(practice, WMachineAnswerFragment.class).requireView().findViewById(R.id.et_input);
    }

    private static void likeAnswerOf(Activity activity, String name) {
        // Only rows the RecyclerView has laid out are its children, so an answer scrolled out of
        // view is not found.
        RecyclerView answers = activity.findViewById(R.id.rv_other_audio);
        for (int i = 0; i < answers.getChildCount(); i++) {
            View row = answers.getChildAt(i);
            // Every matching row's like count is clicked; with no match nothing happens and the
            // caller's wait fails.
            if (AppHost.find(row, name) != null) {
                row.findViewById(R.id.item_answer_like_count).performClick();
            }
        }
    }

    private static boolean liked(String answerId) {
        return store().where("speakLikes", "uid", "1001").stream().anyMatch(like -> answerId.equals(like.get("id")));
    }

    /** An answer of the demo account already on the server. */
    private static Map<String, Object> answer(String list, String testid, String pid, String text) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("id", "7100");
        answer.put("uid", "1001");
        answer.put("testid", testid);
        answer.put("pid", pid);
        answer.put("answer", text);
        answer.put("time", "30");
        // The row goes into the store's live list, and the same map is returned so a caller can
        // change it afterwards.
        store().list(list).add(answer);
        return answer;
    }

    private static Store store() {
        // IOException is wrapped so store() can be called inside conditions that cannot throw
        // checked exceptions.
        try {
            return AppServer.start().store();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until a web view of the activity has loaded a page with the text. */
    private static boolean webShows(Activity activity, String text) throws InterruptedException {
        // The decor view is walked again on each check, so views added after the call are found.
        return AppHost.waitFor(() -> webHas(activity.getWindow().getDecorView(), text));
    }

    private static boolean webHas(View view, String text) {
        // A WebView is matched only by its last loadDataWithBaseURL call; a page loaded by URL
        // alone is not seen.
        if (view instanceof WebView) {
            org.robolectric.shadows.ShadowWebView.LoadDataWithBaseURL page =
                    shadowOf((WebView) view).getLastLoadDataWithBaseURL();
            return page != null && page.data.contains(text);
        }
        // WebView is itself a ViewGroup, so it is tested first and its children are never
        // searched.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (webHas(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
