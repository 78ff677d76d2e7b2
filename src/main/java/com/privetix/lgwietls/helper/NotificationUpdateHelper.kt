/*
 * Fetches the latest app version from the server and opens NotificationUpdatePop for it when its
 * number is above the installed version number.
 */
package com.privetix.lgwietls.helper

import android.content.Context
import com.privetix.common.utils.AppUtil
import com.privetix.factory.base.BaseResult
import com.privetix.factory.data.AppVersion
import com.privetix.factory.net.BaseObserver
import com.privetix.factory.net.HttpUtil

/**
 * 检测版本更新
 */
object NotificationUpdateHelper {
    /**
     * 检查版本更新
     */
    fun checkAppVersion(context: Context) {
        HttpUtil.checkAppVersion()
            .subscribe(object : BaseObserver<BaseResult<AppVersion>>() {
                override fun onSuccess(data: BaseResult<AppVersion>?) {
                    data?.let {
                        it.data?.let { d ->
                            if (d.num.toInt() > AppUtil.getCurrentVersionNum(context)) {
                                showUpdatePop(d, context)
                            }
                        }
                    }
                }

            })
    }

    fun showUpdatePop(data: AppVersion, context: Context) {
        NotificationUpdatePop(data, context).apply {
            showPop()
        }
    }
}
