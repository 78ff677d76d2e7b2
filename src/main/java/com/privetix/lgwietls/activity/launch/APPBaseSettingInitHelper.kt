/*
 * Sets up app-wide libraries in two stages. SampleApplication's onCreate calls init, and
 * initLowPriority is a separate entry point so that push and analytics can start later.
 */
package com.privetix.lgwietls.activity.launch

import android.app.Application
import android.content.IntentFilter
import android.net.ConnectivityManager
import cn.jpush.android.api.JPushInterface
import com.alibaba.android.arouter.launcher.ARouter
import com.privetix.base.network.manager.NetworkStateReceive
import com.privetix.video.mananer.LGVideoInitConfig
import com.umeng.commonsdk.UMConfigure

/**
 * 应用启动时的初始化：路由在任何页面之前，推送和统计等到首页再做。
 */
object APPBaseSettingInitHelper {

    @JvmStatic
    fun init(app: Application) {
        // Routing must be ready before any route navigation or @Autowired injection, and the
        // screens depend on both.
        ARouter.init(app)
        LGVideoInitConfig.setPlayerFactory()
        // The base screens observe NetworkStateManager, which this receiver feeds.
        app.registerReceiver(NetworkStateReceive(), IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    @JvmStatic
    fun initLowPriority(app: Application) {
        JPushInterface.init(app)
        // Analytics is set up for phone devices under the "official" channel.
        UMConfigure.init(app, "YOUR_UMENG_APP_KEY", "official", UMConfigure.DEVICE_TYPE_PHONE, "")
    }
}
