/*
 * Application delegate run by Tinker that sets up hot patching, crash reporting and the app's
 * shared services. onBaseContextAttached runs before onCreate and installs MultiDex and Tinker. It
 * then initialises the factory, the image picker, WeChat registration and the recorder. onCreate
 * sets the Beta patch flags and then starts Bugly, and onTerminate shuts Beta down.
 */
package com.privetix.lgwietls;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.multidex.MultiDex;

import com.caimuhao.rxpicker.RxPicker;
import com.privetix.factory.Factory;
import com.privetix.lgwietls.helper.ImageLoadRxPicker;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.interfaces.BetaPatchListener;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tinker.entry.DefaultApplicationLike;
import com.zlw.main.recorderlib.RecordManager;

public class SampleApplicationLike extends DefaultApplicationLike {
    public static final String TAG = "Tinker.SampleApplicationLike";

    public SampleApplicationLike(Application application, int tinkerFlags,
                                 boolean tinkerLoadVerifyFlag, long applicationStartElapsedTime, long applicationStartMillisTime,
                                 Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        //开启热更新
        Beta.enableHotfix = true;
        //自动下载补丁
        Beta.canAutoDownloadPatch = true;
        //自动使用patch补丁
        Beta.canAutoPatch = true;

        // These Beta settings, including the three above, are assigned before Bugly.init so they
        // are in place when it starts; this one turns off the restart prompt.
        Beta.canNotifyUserRestart=false;
        // Every callback is empty, so patch download and apply events are received but ignored.
        Beta.betaPatchListener = new BetaPatchListener() {
            @Override
            public void onPatchReceived(String s) {
            }

            @Override
            public void onDownloadReceived(long l, long l1) {
            }

            @Override
            public void onDownloadSuccess(String msg) {
            }

            @Override
            public void onDownloadFailure(String msg) {
            }

            @Override
            public void onApplySuccess(String msg) {
            }

            @Override
            public void onApplyFailure(String msg) {
            }

            @Override
            public void onPatchRollback() {
            }
        };

        Bugly.setIsDevelopmentDevice(getApplication(), true);
        Bugly.init(getApplication(), "YOUR_BUGLY_APP_ID", true);
    }


    /**
     * install multiDex before install tinker
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    @Override
    public void onBaseContextAttached(Context base) {
        super.onBaseContextAttached(base);

        // The common Application instance is set from the base context first, ahead of the setup
        // calls below.
        com.privetix.common.common.app.Application.setInstance(base);
        MultiDex.install(base);
        Beta.installTinker(this);

        //初始化工厂
        Factory.setup();
//初始化 Picker
        RxPicker.init(new ImageLoadRxPicker());

        regToWx();
        RecordManager.getInstance().init(getApplication(), true);
    }

    /**
     * Creates a WeChat API client for the configured app ID and registers the app with WeChat;
     * only the registration matters, as the client is not kept.
     */
    private void regToWx() {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        IWXAPI api = WXAPIFactory.createWXAPI(getApplication(), "YOUR_WECHAT_APP_ID", true);
        // 将该app注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * This class is not itself an Application, so lifecycle callbacks are forwarded to the one
     * Tinker wraps.
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void registerActivityLifecycleCallback(Application.ActivityLifecycleCallbacks callbacks) {
        getApplication().registerActivityLifecycleCallbacks(callbacks);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Releases Beta after the base teardown has run.
        Beta.unInit();
    }
}
