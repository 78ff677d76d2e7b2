/*
 * Runs app entry flows under Robolectric: a notification click passed through the splash screen to
 * the main screen, the push switch, copying the public account name, closing the WeChat callback
 * screen, and the in-app update from dialog to downloaded package. Each test starts from a reset
 * AppServer and a logged-out account and ends with AppHost.resetAfterTest. Screens after the first
 * are reached one from another through AppHost.open.
 */
package com.privetix.lgwietls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.Switch;

import com.alibaba.android.arouter.launcher.ARouter;
import com.privetix.common.utils.FileUtil;
import com.privetix.factory.persistence.Account;
import com.privetix.lgwietls.activity.common.OpenWeChatActivity;
import com.privetix.lgwietls.activity.launch.SplashActivity;
import com.privetix.lgwietls.jpush.OpenClickActivity;
import com.privetix.lgwietls.my.activity.PushSettingActivity;
import com.privetix.lgwietls.my.activity.SettingActivity;
import com.privetix.lgwietls.wxapi.WXEntryActivity;
import com.privetix.server.AppServer;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import cn.jpush.android.api.JPushInterface;

/**
 * Push, the WeChat entries and the update check, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AppEntriesTest {

    /**
     * Push payload template; %d fills rom_type, so String.format(PUSH, 0) ends with "rom_type":0}.
     */
    private static final String PUSH = "{\"msg_id\":\"9\",\"n_extras\":{\"type\":\"1\"},\"rom_type\":%d}";

    @Before
    public void setUp() throws Exception {
        // Resets the server's data and logs out before each test, so no test depends on another's
        // state.
        AppServer.start().reset();
        Account.setLogout();
    }

    @After
    public void resetAfterTest() throws Exception {
        AppHost.resetAfterTest();
    }

    @Test
    public void notificationClickGoesThroughTheSplashToTheMainScreenWhichActsOnThePayload() throws Exception {
        // The payload travels as the Intent's data URI, and the toast asserted at the end is what
        // the main screen shows for it.
        OpenClickActivity click = Robolectric.buildActivity(OpenClickActivity.class,
                new Intent().setData(Uri.parse(String.format(PUSH, 0)))).setup().get();
        SplashActivity splash = AppHost.open(click, SplashActivity.class);
        AppHost.open(splash, MainActivity.class);
        // The toast is polled through AppHost.waitFor instead of being checked at once.
        assertTrue(AppHost.waitFor(() -> AppHost.toastSays("当前版本暂无内容")));
    }

    @Test
    public void pushSettingTurnsPushOffAndOn() throws Exception {
        // Login is needed here because setUp logs out.
        AppHost.logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ARouter.getInstance().build("/app/center/setting").navigation(main);
        SettingActivity settings = AppHost.open(main, SettingActivity.class);
        settings.findViewById(R.id.push_setting).performClick();
        PushSettingActivity push = AppHost.open(settings, PushSettingActivity.class);
        Switch on = push.findViewById(R.id.sw_ss);
        // Push starts on, so the switch must be checked before it is turned off.
        assertTrue(on.isChecked());
        on.setChecked(false);
        // Each setChecked call is checked against JPush's own stopped state, not just the switch.
        assertTrue(JPushInterface.isPushStopped(push));
        on.setChecked(true);
        assertFalse(JPushInterface.isPushStopped(push));
    }

    @Test
    public void publicAccountNameIsCopied() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ARouter.getInstance().build("/app/open/wechat").navigation(main);
        OpenWeChatActivity open = AppHost.open(main, OpenWeChatActivity.class);
        // okTv both copies the name and finishes the screen, with no login required.
        open.findViewById(R.id.okTv).performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("demoWeChatId", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(open.isFinishing());
    }

    @Test
    public void weChatEntryClosesOnWeChatsAnswer() {
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        // A default Resp with no fields set is enough to make the screen finish.
        entry.onResp(new SendMessageToWX.Resp());
        assertTrue(entry.isFinishing());
    }

    @Test
    public void updateCheckOffersANewerPublishedVersion() throws Exception {
        Map<String, Object> version = new LinkedHashMap<>();
        // num "2" is above the stored version's "1", which is what makes this entry newer; name is
        // the text that the dialog and the file name show.
        version.put("num", "2");
        version.put("name", "1.1");
        version.put("content", "新增单词本");
        // The download link gives the newest version's package.
        version.put("file", AppServer.start().store().find("appVersions", "num", "1").get("file"));
        // Added before MainActivity is built, so its startup check sees the new version.
        AppServer.start().store().list("appVersions").add(version);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(AppHost.waitForText(main, "最新版本：1.1"));
        assertTrue(AppHost.waitForText(main, "本次更新内容：新增单词本"));
        // 立即更新: the package is downloaded, then handed to the installer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Write permission and mounted external storage are both set before the update button is
        // pressed.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        main.findViewById(R.id.btn_update_sure).performClick();
        assertTrue(AppHost.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null));
        // The started activity carries the APK MIME type, which is the hand-off to the installer.
        assertEquals("application/vnd.android.package-archive", shadowOf(main).getNextStartedActivity().getType());
        // The downloaded file is named from version name "1.1" and must not be empty.
        assertTrue(new File(FileUtil.getDownloadPath(), "ietls_1.1.apk").length() > 0);
    }
}
