package com.privetix.lgwietls.activity.launch;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.privetix.common.common.app.Application;
import com.privetix.lgwietls.SampleApplicationLike;
import com.tencent.tinker.loader.shareutil.ShareConstants;

/**
 * The running application. It hosts the Tinker delegate SampleApplicationLike, which does the
 * start-up work, and hands itself to the screens through getInstance().
 */
public class SampleApplication extends Application {

    private static SampleApplication instance;

    private SampleApplicationLike applicationLike;

    public static android.app.Application getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        instance = this;
        // No patch loader runs here, so hot-fix is off for the delegate.
        applicationLike = new SampleApplicationLike(this, ShareConstants.TINKER_DISABLE, false,
                SystemClock.elapsedRealtime(), System.currentTimeMillis(), new Intent());
        applicationLike.onBaseContextAttached(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        applicationLike.onCreate();
        APPBaseSettingInitHelper.init(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        applicationLike.onTerminate();
    }
}
