// Stand-in for the Getui one-click login SDK's com.g.gysdk.GYManager (the SDK is not served).
// One-click login is a sign-in service that is not available here: pre-login and login report
// failure through GyCallBack.onFailed on the main thread, and no pre-login result is ever valid.
package com.g.gysdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.cmic.sso.sdk.AuthRegisterViewConfig;
import com.g.gysdk.cta.ELoginThemeConfig;

public class GYManager {

    public static final int CODE_NOT_AVAILABLE = -1;
    public static final String MSG_NOT_AVAILABLE = "one-click login is not available here";

    private static final GYManager INSTANCE = new GYManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String channel;

    public static GYManager getInstance() {
        return INSTANCE;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setDebug(boolean debug) {
    }

    public void init(Context context) {
    }

    public boolean isPreLoginResultValid() {
        return false;
    }

    public void ePreLogin(int timeoutMillis, GyCallBack callBack) {
        fail(callBack);
    }

    public void eAccountLogin(ELoginThemeConfig config, GyCallBack callBack) {
        fail(callBack);
    }

    /** There is no auth page to add views to. */
    public void addRegisterViewConfig(String id, AuthRegisterViewConfig config) {
    }

    /** There is no auth page to close. */
    public void finishAuthActivity() {
    }

    private void fail(final GyCallBack callBack) {
        mainHandler.post(() -> callBack.onFailed(new GYResponse(CODE_NOT_AVAILABLE, MSG_NOT_AVAILABLE, null)));
    }
}
