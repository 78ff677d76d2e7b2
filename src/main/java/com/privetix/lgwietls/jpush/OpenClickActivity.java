/*
 * Handles a tap on a push notification by reading a JSON message from the launching intent,
 * reporting the open to JPush, then starting the next screen. The JSON comes from the intent's
 * data URI or, failing that, from the JMessageExtra string extra. MainActivity is started only
 * when one is already in the stack and rom_type maps to a vendor channel; otherwise SplashActivity
 * is started. Either way the n_extras string travels on as the pushData extra.
 */
package com.privetix.lgwietls.jpush;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.ActivityUtils;
import com.privetix.common.utils.LogUtil;
import com.privetix.lgwietls.MainActivity;
import com.privetix.lgwietls.activity.launch.SplashActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 处理推送通知的点击：上报打开事件，并把附加数据转交给主页面或闪屏页
 */
public class OpenClickActivity extends Activity {
    private static final String TAG = "OpenClickActivity";
    private TextView mTextView;
    /**
     * Raw notification JSON; stays null when neither intent source supplies it.
     */
    private String data = null;
    private static final String KEY_MSGID = "msg_id";
    private static final String KEY_EXTRAS = "n_extras";
    private static final String KEY_CONTENT = "n_content";
    private static final String KEY_TITLE = "n_title";
    private static final String KEY_WHICH_PUSH_SDK = "rom_type";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTextView = new TextView(this);
        setContentView(mTextView);
        handleOpenClick();

    }

    private void handleOpenClick() {
        LogUtil.i("测试测试：OpenClickActivity用户点击打开了通知");
        if (getIntent().getData() != null) {
            data = getIntent().getData().toString();
        }
        //获取华为平台附带的jpush信息
        if (TextUtils.isEmpty(data) && getIntent().getExtras() != null) {
            data = getIntent().getExtras().getString("JMessageExtra");
        }
        Log.w(TAG, "msg content is " + data);
        // Returns without finish(), so this activity stays on screen showing its empty TextView.
        if (TextUtils.isEmpty(data)) return;
        try {
            JSONObject jsonObject = new JSONObject(data);
            // optString gives an empty string for a missing key, so a payload without n_extras
            // still forwards an empty pushData.
            String extras = jsonObject.optString(KEY_EXTRAS);
            String messageID = jsonObject.optString(KEY_MSGID);
            // optInt yields 0 when rom_type is absent; the cast keeps the low byte, and 0 falls
            // into the jpush default of getPushSDKName.
            byte whichPushSDK = (byte) jsonObject.optInt(KEY_WHICH_PUSH_SDK);

            JPushInterface.reportNotificationOpened(this, messageID, whichPushSDK);
            Intent targetIntent;
            boolean mainAlive = ActivityUtils.isActivityExistsInStack(MainActivity.class);
            // Example: rom_type 2 maps to huawei, so this is true; rom_type 0 maps to jpush, so it
            // is false.
            boolean isNotJPushSDK = !getPushSDKName(whichPushSDK).equals("jpush");

            // Both conditions are required, so a JPush-channel tap goes through SplashActivity
            // even while MainActivity is alive.
            if (mainAlive && isNotJPushSDK) {
                LogUtil.i("测试测试：OpenClickActivity直接启动MainActivity");
                targetIntent = new Intent(this, MainActivity.class);
            } else {
                LogUtil.i("测试测试：OpenClickActivity启动闪屏页");
                targetIntent = new Intent(this, SplashActivity.class);
            }
            targetIntent.putExtra("pushData", extras);
            startActivity(targetIntent);

            // Reached only after a successful parse; finishing keeps this pass-through screen out
            // of the back stack.
            finish();

        } catch (JSONException e) {
            Log.w(TAG, "parse notification error");
        }
    }

    /**
     * Maps the rom_type byte to a channel name; the caller only compares it with jpush, so any
     * unlisted value counts as JPush.
     */
    private String getPushSDKName(byte pushSDKByte) {
        String pushSDKName;
        switch (pushSDKByte) {
            //消息来源为华为（2）
            case (byte) 2:
                pushSDKName = "huawei";
                break;
             //消息来源为FCM（8）
            case (byte) 8:
                pushSDKName = "fcm";
                break;
             //消息来源为小米（1）
            case (byte) 1:
                pushSDKName = "xiaomi";
                break;
            //消息来源为魅族（3）
            case (byte) 3:
                pushSDKName = "meizu";
                break;
            //消息来源为OPPO（4）
            case (byte) 4:
                pushSDKName = "oppo";
                break;
            //消息来源为vivo（5）
            case (byte) 5:
                pushSDKName = "vivo";
                break;
            //消息来源为华硕（6）
            case (byte) 6:
                pushSDKName = "asus";
                break;
            //其余情况按极光处理
            default:
                pushSDKName = "jpush";
        }
        return pushSDKName;
    }
}
