/*
 * Drives the personal-centre tab and the screens it opens under Robolectric, and checks both what
 * the screens show and what lands in the Store of the in-process AppServer. setUp resets the
 * server, logs out and builds a MainActivity, so each test starts from the same data. Most tests
 * then log in through AppHost.logIn. They also go through myTab, which rebuilds MainActivity so
 * that it reflects the logged-in account. Screens are reached by clicking views or by ARouter
 * paths, and AppHost.open, next and remade pick up the activity each step started. Assertions read
 * the Store through find, where and list, and me() returns the uid 1001 record that the tests
 * treat as the logged-in account.
 */
package com.privetix.lgwietls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.privetix.factory.constant.PageFlagConstant;
import com.privetix.factory.persistence.Account;
import com.privetix.lgwietls.my.activity.AboutIeltesActivity;
import com.privetix.lgwietls.my.activity.AccountCancellationActivity;
import com.privetix.lgwietls.my.activity.ChangeInfoActivity;
import com.privetix.lgwietls.my.activity.FeedBackActivity;
import com.privetix.lgwietls.my.activity.FeedBackActivityNew;
import com.privetix.lgwietls.my.activity.MessageCenterActivity;
import com.privetix.lgwietls.my.activity.MessageSpokenLikeActivity;
import com.privetix.lgwietls.greendao.bean.DownloadRecordData;
import com.privetix.lgwietls.greendao.manger.DaoManager;
import com.privetix.lgwietls.my.activity.MyCollectionActivity;
import com.privetix.lgwietls.my.activity.MyNoteActivity;
import com.privetix.lgwietls.my.activity.MyPracticeReportActivity;
import com.privetix.lgwietls.my.activity.MySubscribeActivity;
import com.privetix.lgwietls.my.activity.MyWrongActivity;
import com.privetix.lgwietls.my.activity.PermissionDetailActivity;
import com.privetix.lgwietls.my.activity.PersonInfoActivity;
import com.privetix.lgwietls.my.activity.ProtocolSetActivity;
import com.privetix.lgwietls.my.activity.PushSettingActivity;
import com.privetix.lgwietls.my.activity.SettingActivity;
import com.privetix.lgwietls.my.activity.SystemPermissionActivity;
import com.privetix.lgwietls.view.image.ClipImageActivity;
import com.privetix.mvvm.app.course.detail.CourseDetailActivity;
import com.privetix.server.AppServer;
import com.privetix.server.Store;
import com.privetix.usrcenter.LiuXueActivity;
import com.privetix.usrcenter.WebPackageActivity;
import com.privetix.usrcenter.course.MyCourseRecordActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * The my tab and the screens it opens (person info, follows, notes, question lists, report,
 * collections, course records, messages, feedback, settings), against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MyCentreTest {

    /**
     * myTab reassigns this field after login, so any view taken from the earlier instance no
     * longer belongs to the screen under test.
     */
    private MainActivity main;
    /**
     * Taken once per test, after the reset, so that seeding and assertions use the same
     * collections the app writes to.
     */
    private Store store;

    @Before
    public void setUp() throws Exception {
        AppServer server = AppServer.start();
        // The reset runs before store() is read and before any test seeds records, so every test
        // begins from the same data.
        server.reset();
        store = server.store();
        // Logging out before MainActivity is built makes it start logged out; tests that need an
        // account log in afterwards.
        Account.setLogout();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Camera and storage permissions are granted up front, so flows that check them, such as
        // picking an avatar or a feedback picture, get no permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void resetAfterTest() throws Exception {
        AppHost.resetAfterTest();
    }

    @Test
    public void gridItemsOpenTheirScreensAndThePublicAccountDialog() throws Exception {
        myTab();
        // One decor view serves every click here, because Robolectric only records the activities
        // a click starts and the tab stays in place.
        View tab = main.getWindow().getDecorView();
        AppHost.clickText(tab, "错题本");
        // next checks that the click started MyWrongActivity; the same tab view is still there for
        // the following click.
        AppHost.next(main, MyWrongActivity.class);
        AppHost.clickText(tab, "做题报告");
        AppHost.next(main, MyPracticeReportActivity.class);
        AppHost.clickText(tab, "意见反馈");
        AppHost.next(main, FeedBackActivityNew.class);
        // The public-account entry opens no screen: it shows a dialog, and the dialog's button
        // text is what the test waits for.
        AppHost.clickText(tab, "公众号");
        assertTrue(AppHost.waitForText(main, "复制并打开微信"));
    }

    @Test
    public void bannerPagesOpenTheirLinks() throws Exception {
        // As a banner of the my tab opens them.
        ARouter.getInstance().build("/user/center/web").withString("url", "http://portal.example/plan")
                .withString("title", "启航雅思").navigation(main);
        // AppHost.open brings up the activity that the navigation started, carrying the url and
        // title extras.
        WebPackageActivity web = AppHost.open(main, WebPackageActivity.class);
        assertTrue(AppHost.waitForText(web, "启航雅思"));
        // The shadow reports the last URL given to the WebView, which shows the url extra reached
        // it unchanged.
        assertEquals("http://portal.example/plan", shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        ARouter.getInstance().build("/user/center/liuxue").navigation(main);
        assertTrue(AppHost.waitForText(AppHost.open(main, LiuXueActivity.class), "启航留学"));
    }

    @Test
    public void nicknameChangeIsKeptAndShown() throws Exception {
        PersonInfoActivity person = personInfo();
        // Tapping the name row starts ChangeInfoActivity, which AppHost.open then builds from the
        // recorded intent.
        person.findViewById(R.id.nameLL).performClick();
        ChangeInfoActivity change = AppHost.open(person, ChangeInfoActivity.class);
        ((EditText) change.findViewById(R.id.nickNameEt)).setText("雅思新同学");
        change.findViewById(R.id.saveTv).performClick();
        // Waiting for the editor to finish puts the Store check after the save has run.
        assertTrue(AppHost.waitFor(change::isFinishing));
        assertEquals("雅思新同学", me().get("nickname"));
        // The person screen must show the new name too, so the change has to travel back to the
        // screen that opened the editor.
        assertTrue(AppHost.waitForText(person, "雅思新同学"));
    }

    @Test
    public void pickedAndCroppedAvatarIsUploaded() throws Exception {
        // As on a phone, where the cropped picture is kept on external storage.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        PersonInfoActivity person = personInfo();
        person.findViewById(R.id.headLL).performClick();
        // Choosing from the album leads to ClipImageActivity. next returns that intent, which is
        // reused to build the crop screen and again as the request in receiveResult.
        AppHost.clickText(person.getWindow().getDecorView(), "从相册选择");
        Intent crop = AppHost.next(person, ClipImageActivity.class);
        // The crop screen is built by hand from the intent, because the start was only recorded
        // and never performed.
        ClipImageActivity clip = Robolectric.buildActivity(ClipImageActivity.class, crop).setup().get();
        clip.findViewById(R.id.clipOk).performClick();
        assertTrue(AppHost.waitFor(clip::isFinishing));
        // RESULT_OK is checked before the result is handed back, so a failed crop fails here and
        // not later as a missing upload.
        assertEquals(Activity.RESULT_OK, shadowOf(clip).getResultCode());
        // receiveResult hands the crop's result intent to PersonInfoActivity as the answer to its
        // crop request, and the test then waits for the upload.
        shadowOf(person).receiveResult(crop, Activity.RESULT_OK, shadowOf(clip).getResultIntent());
        // Only the prefix is fixed: the upload has to land in the uid 1001 folder.
        assertTrue(AppHost.waitFor(() -> String.valueOf(me().get("image")).startsWith("/upload/1001/")));
    }

    @Test
    public void genderChoiceIsKept() throws Exception {
        PersonInfoActivity person = personInfo();
        person.findViewById(R.id.sexLL).performClick();
        // Idling the main looper lets the gender dialog fragment be added, so
        // findFragmentByTag("sex") finds its view.
        shadowOf(Looper.getMainLooper()).idle();
        AppHost.clickText(person.getSupportFragmentManager().findFragmentByTag("sex").requireView(), "男");
        // Choosing 男 is stored as gender "1"; String.valueOf makes the comparison work whether the
        // value is kept as a number or a string.
        assertTrue(AppHost.waitFor(() -> "1".equals(String.valueOf(me().get("gender")))));
    }

    @Test
    public void targetScoreIsKept() throws Exception {
        PersonInfoActivity person = personInfo();
        person.findViewById(R.id.scoreLL).performClick();
        // Waiting for the 7.5以上 option confirms the score picker is showing before 6.5 is picked.
        assertTrue(AppHost.waitForText(person, "7.5以上"));
        AppHost.clickText(person.getWindow().getDecorView(), "6.5");
        AppHost.clickText(person.getWindow().getDecorView(), "确定");
        // The target is kept as the string "6.5", so it is compared with equals and not as a
        // number.
        assertTrue(AppHost.waitFor(() -> "6.5".equals(me().get("target"))));
    }

    @Test
    public void boundPhoneChangesWithItsSmsCode() throws Exception {
        PersonInfoActivity person = personInfo();
        person.findViewById(R.id.phoneLL).performClick();
        ChangeInfoActivity change = AppHost.open(person, ChangeInfoActivity.class);
        change.findViewById(R.id.changePhoneNum).performClick();
        // Idling lets the phone-change form opened by changePhoneNum settle before its fields are
        // filled.
        shadowOf(Looper.getMainLooper()).idle();
        // A phone another account holds is refused before any code is sent.
        ((EditText) change.findViewById(R.id.phoneEt)).setText("13800000002");
        assertTrue(AppHost.waitForText(change, "该手机号已绑定其他账号"));
        ((EditText) change.findViewById(R.id.phoneEt)).setText("13900000077");
        // The code button turning enabled confirms that the free number 13900000077 passed the
        // check the bound number failed.
        assertTrue(AppHost.waitFor(() -> change.findViewById(R.id.getGodeTv).isEnabled()));
        change.findViewById(R.id.getGodeTv).performClick();
        // The sent code is read back from the codes collection, so the test types exactly the code
        // the server holds for this phone.
        assertTrue(AppHost.waitFor(() -> store.find("codes", "phone", "13900000077") != null));
        ((EditText) change.findViewById(R.id.codeEt)).setText(String.valueOf(store.find("codes", "phone", "13900000077").get("code")));
        change.findViewById(R.id.bindPhone).performClick();
        assertTrue(AppHost.waitFor(() -> "13900000077".equals(me().get("phone"))));
    }

    @Test
    public void followsFansAndFollowingBack() throws Exception {
        AppHost.logIn();
        // The flag chooses the page the follow screen opens on. In this test and the next,
        // fragment 0 holds the follows and fragment 1 the fans.
        ARouter.getInstance().build("/app/center/follow").withString("flag", PageFlagConstant.INSTANCE.getFlag_My_Subscribe()).navigation(main);
        MySubscribeActivity follow = AppHost.open(main, MySubscribeActivity.class);
        assertTrue(AppHost.waitForText(follow, "雅思老王"));
        assertTrue(AppHost.waitForText(follow, "备考小林"));
        // 回关 asks for confirmation first; after 确定, the new follow record shows up as the second
        // record under uid 1001.
        AppHost.clickText(follow.getWindow().getDecorView(), "回关");
        AppHost.clickText(follow.getWindow().getDecorView(), "确定");
        assertTrue(AppHost.waitFor(() -> store.where("follows", "uid", "1001").size() == 2));
        // The search box: a name finds its user; cleared, it finds everyone again.
        View follows = follow.getFragment().get(0).requireView();
        EditText search = follow.findViewById(R.id.etNickname);
        search.setText("老王");
        // The filter is checked both ways: the matching user is shown and the other user is gone.
        assertTrue(AppHost.waitFor(() -> AppHost.find(follows, "雅思老王") != null && AppHost.find(follows, "备考小林") == null));
        search.setText("");
        assertTrue(AppHost.waitFor(() -> AppHost.find(follows, "雅思老王") != null && AppHost.find(follows, "备考小林") != null));
        // The page rebuilt by remade from the same intent must show the followed user again.
        assertTrue("remade", AppHost.waitForText(AppHost.remade(MySubscribeActivity.class, follow.getIntent()), "雅思老王"));
    }

    @Test
    public void aFanFollowedBackIsUnfollowedFromTheFansList() throws Exception {
        // The account follows its fan 备考小林 back.
        Map<String, Object> back = new java.util.HashMap<>();
        back.put("uid", "1001");
        back.put("followUser", "1003");
        // Seeding the follow-back before login lets the fans list show 备考小林 as already followed,
        // with the 已关注 button.
        store.list("follows").add(back);
        AppHost.logIn();
        ARouter.getInstance().build("/app/center/follow").withString("flag", PageFlagConstant.INSTANCE.getFlag_My_Followed()).navigation(main);
        MySubscribeActivity follow = AppHost.open(main, MySubscribeActivity.class);
        // Fragment 1 is the fans list, so the 已关注 click can only hit a fan's row.
        View fans = follow.getFragment().get(1).requireView();
        assertTrue(AppHost.waitFor(() -> AppHost.find(fans, "备考小林") != null));
        AppHost.clickText(fans, "已关注");
        // Unfollowing asks first, so the prompt has to appear before the confirmation is clicked.
        assertTrue("asks to unfollow", AppHost.waitForText(follow, "确定不再关注该用户"));
        AppHost.clickText(follow.getWindow().getDecorView(), "确定");
        // Only the record for user 1003 has to be gone; other follows of uid 1001 may remain.
        assertTrue("unfollowed", AppHost.waitFor(() -> store.where("follows", "uid", "1001").stream()
                .noneMatch(followed -> "1003".equals(followed.get("followUser")))));
    }

    @Test
    public void myNotesChangeWhoSeesThemAndDelete() throws Exception {
        myTab();
        ARouter.getInstance().build("/app/center/note/Status").navigation(main);
        MyNoteActivity notes = AppHost.open(main, MyNoteActivity.class);
        assertTrue(AppHost.waitForText(notes, "听力地图题先看方位词"));
        AppHost.clickText(notes.getWindow().getDecorView(), "仅自己可见");
        notes.findViewById(R.id.tvLimitPublic).performClick();
        // isPublic on note 5 turning "1" shows that the new visibility was saved for the note
        // whose label was used.
        assertTrue(AppHost.waitFor(() -> "1".equals(store.find("notes", "id", "5").get("isPublic"))));
        // The newest note comes first.
        AppHost.clickText(notes.getWindow().getDecorView(), "删除");
        assertTrue(AppHost.waitFor(() -> store.find("notes", "id", "3") == null));
        // Note 5 still existing shows that the delete removed a single note, not the whole list.
        assertNotNull(store.find("notes", "id", "5"));
    }

    @Test
    public void practiceReportTakesFeedback() throws Exception {
        myTab();
        ARouter.getInstance().build("/app/center/question/report").navigation(main);
        MyPracticeReportActivity report = AppHost.open(main, MyPracticeReportActivity.class);
        // Waiting for 0min makes sure the report's figures are filled in before the feedback icon
        // is used.
        assertTrue(AppHost.waitForText(report, "0min"));
        report.findViewById(R.id.ivReportFeedBack).performClick();
        // The report's feedback icon opens FeedBackActivity, not the FeedBackActivityNew reached
        // from the tab's grid.
        FeedBackActivity feedback = AppHost.open(report, FeedBackActivity.class);
        ((EditText) feedback.findViewById(R.id.contentEt)).setText("报告的正确率能按周对比吗");
        AppHost.clickText(feedback.getWindow().getDecorView(), "提交");
        // The submitted feedback is found in the Store by its exact text.
        assertTrue(AppHost.waitFor(() -> store.find("feedbacks", "content", "报告的正确率能按周对比吗") != null));
    }

    @Test
    public void collectionsShowTheCollectedResources() throws Exception {
        AppHost.logIn();
        // A resource downloaded before: the downloads page lists it from the device.
        DownloadRecordData downloaded = new DownloadRecordData();
        downloaded.setId("9");
        downloaded.setUid(Account.getUid());
        downloaded.setTitle("口语Part2话题卡");
        // The record goes straight into the device's greenDAO table under Account.getUid(), so the
        // login on the first line must come before it.
        DaoManager.getInstance(main).getDaoSession(main).getDownloadRecordDataDao().insertOrReplace(downloaded);
        ARouter.getInstance().build("/app/center/collection").navigation(main);
        MyCollectionActivity collections = AppHost.open(main, MyCollectionActivity.class);
        // The collected resource is listed from the Store.
        assertTrue(AppHost.waitForText(collections, "阅读同义替换500组"));
        // The rebuilt page must also list the download, which is read from the device database and
        // not from the Store.
        assertTrue(AppHost.waitForText(AppHost.remade(MyCollectionActivity.class, collections.getIntent()), "口语Part2话题卡"));
    }

    @Test
    public void aWatchedLessonIsInTheWatchRecordsAndDeletedInEditMode() throws Exception {
        AppHost.logIn();
        // The first free lesson of a course played, then the next one chosen: the first is kept as watched.
        ARouter.getInstance().build("/study/course/detail").withString("id", "4").withInt("from", 1).navigation(main);
        CourseDetailActivity detail = AppHost.open(main, CourseDetailActivity.class);
        assertTrue("校园场景词汇(2)", AppHost.waitForText(detail, "校园场景词汇(2)"));
        // Clicking tv_net_cotinue starts playback, which 播放中 confirms.
        detail.findViewById(R.id.tv_net_cotinue).performClick();
        assertTrue("播放中", AppHost.waitForText(detail, "播放中"));
        RecyclerView lessons = detail.findViewById(R.id.rv_video_list);
        // Position 1 is the second lesson. Switching to it is what records the first lesson as
        // watched, under sdkId 4001.
        lessons.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue("kept", AppHost.waitFor(() -> store.find("videoRecords", "sdkId", "4001") != null));
        ARouter.getInstance().build("/user/center/myCourse").navigation(main);
        MyCourseRecordActivity records = AppHost.open(main, MyCourseRecordActivity.class);
        assertTrue(AppHost.waitForText(records, "听力场景词汇第1集"));
        // The rebuilt record page must list the watched lesson again.
        assertTrue("remade", AppHost.waitForText(AppHost.remade(MyCourseRecordActivity.class, records.getIntent()), "听力场景词汇第1集"));
        AppHost.clickText(records.getWindow().getDecorView(), "编辑");
        // Selecting everything before deleting is what empties uid 1001's watch records.
        records.findViewById(R.id.tv_select_all).performClick();
        records.findViewById(R.id.tv_delete).performClick();
        assertTrue(AppHost.waitFor(() -> store.where("videoRecords", "uid", "1001").isEmpty()));
    }

    @Test
    public void messagesCountUnreadLikesAndReadThemAll() throws Exception {
        myTab();
        // center_notification is found on the MainActivity that myTab rebuilt.
        main.findViewById(R.id.center_notification).performClick();
        MessageCenterActivity messages = AppHost.open(main, MessageCenterActivity.class);
        TextView count = messages.findViewById(R.id.likeCountTv);
        // The badge shows 2, the unread likes in the reset data for this account.
        assertTrue(AppHost.waitFor(() -> "2".equals(count.getText().toString())));
        messages.findViewById(R.id.likeMessageLL).performClick();
        MessageSpokenLikeActivity likes = AppHost.open(messages, MessageSpokenLikeActivity.class);
        assertTrue(AppHost.waitForText(likes, "Describe a book you read recently."));
        // The read-all button is on the message centre, so its decor view is searched and not the
        // likes page.
        AppHost.clickText(messages.getWindow().getDecorView(), "一键已读");
        assertTrue(AppHost.waitFor(() -> count.getVisibility() == View.GONE));
        // No unread spokenLikes record may remain for any user, not only for uid 1001.
        assertTrue(store.where("spokenLikes", "read", false).isEmpty());
    }

    @Test
    public void feedbackGoesToTheServerWithItsPicture() throws Exception {
        myTab();
        ARouter.getInstance().build("/app/center/feedback").navigation(main);
        FeedBackActivityNew feedback = AppHost.open(main, FeedBackActivityNew.class);
        View screen = feedback.getWindow().getDecorView();
        ((EditText) feedback.findViewById(R.id.contentEt)).setText("听力播放时锁屏会停");
        // A type must be chosen first.
        feedback.findViewById(R.id.commitTv).performClick();
        // Without a type, commit only shows this toast.
        assertEquals("请选择反馈类型", ShadowToast.getTextOfLatestToast());
        // 功能异常 is the type that is sent as "1".
        AppHost.clickText(screen, "功能异常");
        feedback.findViewById(R.id.addPictureIv).performClick();
        // The picture is uploaded as soon as it is added, so the test waits for it before commit
        // to make its path go out with the feedback.
        assertTrue(AppHost.waitFor(() -> !store.list("uploads").isEmpty()));
        feedback.findViewById(R.id.commitTv).performClick();
        assertTrue(AppHost.waitFor(() -> store.find("feedbacks", "content", "听力播放时锁屏会停") != null));
        Map<String, Object> sent = store.find("feedbacks", "content", "听力播放时锁屏会停");
        assertEquals("1", sent.get("type"));
        // The first upload for uid 1001 gets the path /upload/1001/1.jpg.
        assertEquals("/upload/1001/1.jpg", sent.get("image"));
        // The contact is the account's phone, although the test typed none.
        assertEquals("13800000001", sent.get("contact"));
    }

    @Test
    public void settingsClearTheCacheAndOpenTheirPages() throws Exception {
        SettingActivity settings = settings();
        settings.findViewById(R.id.cleanTv).performClick();
        // Clearing the cache confirms itself by toast.
        assertEquals("清理完成", ShadowToast.getTextOfLatestToast());
        settings.findViewById(R.id.push_setting).performClick();
        // Each entry's started page is checked in turn, and the settings view is still usable
        // afterwards.
        AppHost.next(settings, PushSettingActivity.class);
        settings.findViewById(R.id.aboutThinkU).performClick();
        AppHost.next(settings, AboutIeltesActivity.class);
        settings.findViewById(R.id.protocolTv).performClick();
        ProtocolSetActivity protocol = AppHost.open(settings, ProtocolSetActivity.class);
        AppHost.clickText(protocol.getWindow().getDecorView(), "系统权限");
        // The protocol, system-permission and permission-detail pages open in a chain, each from
        // the one before.
        SystemPermissionActivity permissions = AppHost.open(protocol, SystemPermissionActivity.class);
        AppHost.clickText(permissions.getWindow().getDecorView(), "允许访问相机权限");
        PermissionDetailActivity detail = AppHost.open(permissions, PermissionDetailActivity.class);
        assertTrue(AppHost.waitForText(detail, "消息推送"));
    }

    @Test
    public void cancellingTheAccountOpensItsPageForTheAccount() throws Exception {
        SettingActivity settings = settings();
        settings.findViewById(R.id.managerTv).performClick();
        AccountCancellationActivity cancel = AppHost.open(settings, AccountCancellationActivity.class);
        // The WebView sits inside CommonWebView, so getWebview reaches the view whose last URL is
        // checked.
        WebView page = ((com.privetix.base.view.CommonWebView) cancel.findViewById(R.id.webview)).getWebview();
        // Only the end of the URL is fixed: the account's phone 13800000001 and type 1 as query
        // values.
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("account=13800000001&type=1"));
    }

    @Test
    public void nicknameOfOneCharacterCannotBeSaved() throws Exception {
        PersonInfoActivity person = personInfo();
        person.findViewById(R.id.nameLL).performClick();
        ChangeInfoActivity change = AppHost.open(person, ChangeInfoActivity.class);
        ((EditText) change.findViewById(R.id.nickNameEt)).setText("雅");
        // One character keeps saving disabled.
        assertFalse(change.findViewById(R.id.saveTv).isEnabled());
        ((EditText) change.findViewById(R.id.nickNameEt)).setText("雅思");
        // Two characters enable it, so two is the shortest nickname accepted.
        assertTrue(change.findViewById(R.id.saveTv).isEnabled());
    }

    @Test
    public void wrongSmsCodeLeavesTheBoundPhone() throws Exception {
        PersonInfoActivity person = personInfo();
        person.findViewById(R.id.phoneLL).performClick();
        ChangeInfoActivity change = AppHost.open(person, ChangeInfoActivity.class);
        change.findViewById(R.id.changePhoneNum).performClick();
        ((EditText) change.findViewById(R.id.phoneEt)).setText("13900000077");
        ((EditText) change.findViewById(R.id.codeEt)).setText("000000");
        change.findViewById(R.id.bindPhone).performClick();
        assertTrue(AppHost.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast())));
        // The stored phone stays 13800000001, and the editor stays open for another try.
        assertEquals("13800000001", me().get("phone"));
        assertFalse(change.isFinishing());
    }

    @Test
    public void moreThan99UnreadLikesShowAs99Plus() throws Exception {
        // 100 unread likes, one more than the badge shows as a number, are added before login so
        // the first count includes them.
        for (int i = 0; i < 100; i++) {
            Map<String, Object> like = new java.util.HashMap<>();
            like.put("uid", "1001");
            like.put("read", false);
            store.list("spokenLikes").add(like);
        }
        AppHost.logIn();
        ARouter.getInstance().build("/app/activity/homeMessage").navigation(main);
        MessageCenterActivity messages = AppHost.open(main, MessageCenterActivity.class);
        // Above 99, the badge reads 99+.
        assertTrue(AppHost.waitForText(messages, "99+"));
    }

    /** Logs in and opens the my tab, which keeps the account's details as the app does. */
    private void myTab() throws Exception {
        // Logs in first, so the MainActivity built next sees the account.
        AppHost.logIn();
        // The main screen as it comes back after the login.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottomNav)).setSelectedItemId(R.id.navigation_community_lgw);
        // Waiting for 小雅同学 ties the tab's readiness to the arrival of the account data.
        assertTrue(AppHost.waitForText(main, "小雅同学"));
    }

    /**
     * Goes through myTab, then opens the person-info screen from the tab's user row.
     */
    private PersonInfoActivity personInfo() throws Exception {
        myTab();
        main.findViewById(R.id.center_ll_user).performClick();
        return AppHost.open(main, PersonInfoActivity.class);
    }

    /**
     * Goes through myTab, then opens the settings screen from the tab's settings entry.
     */
    private SettingActivity settings() throws Exception {
        myTab();
        main.findViewById(R.id.centet_setting).performClick();
        return AppHost.open(main, SettingActivity.class);
    }

    /**
     * Returns the uid 1001 user record, or null if the Store holds none.
     */
    private Map<String, Object> me() {
        return store.find("users", "uid", "1001");
    }
}
