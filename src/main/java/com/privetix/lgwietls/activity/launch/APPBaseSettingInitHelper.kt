package com.privetix.lgwietls.activity.launch

import android.app.Application
import cn.jpush.android.api.JPushInterface
import com.alibaba.android.arouter.launcher.ARouter
import com.privetix.video.mananer.LGVideoInitConfig
import com.umeng.commonsdk.UMConfigure

/**
 * 应用启动时的初始化：路由在任何页面之前，推送、统计和播放器等到首页再做。
 */
object APPBaseSettingInitHelper {

    @JvmStatic
    fun init(app: Application) {
        ARouter.init(app)
    }

    @JvmStatic
    fun initLowPriority(app: Application) {
        JPushInterface.init(app)
        UMConfigure.init(app, "YOUR_UMENG_APP_KEY", "official", UMConfigure.DEVICE_TYPE_PHONE, "")
        LGVideoInitConfig.setPlayerFactory()
    }
}
