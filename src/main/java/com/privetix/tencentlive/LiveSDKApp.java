/*
 * Application subclass that exposes a TICManager field through a getter. On termination it calls
 * unInit on that manager, when one is set, before the normal shutdown.
 */
package com.privetix.tencentlive;

import com.privetix.common.common.app.Application;
import com.privetix.tencentlive.core.TICManager;

public class LiveSDKApp extends Application {
    public  TICManager             mTIC;
    private static final String    TAG             = "TICSDKDemoApp";

    public TICManager getTICManager() {
        return mTIC;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onTerminate() {
        if (mTIC != null) {
            mTIC.unInit();
        }
        super.onTerminate();
    }
}
