/*
 * Reacts to an opened push notification by reading the bundle's pushData JSON string into PushData
 * and showing a short toast when its type is non-empty. getInstance builds a new instance on each
 * call and stores the given context in mContext, though jumpActivity does not read it.
 */
package com.privetix.lgwietls.jpush

import android.content.Context
import android.os.Bundle
import android.text.TextUtils

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.privetix.common.utils.JsonUtil

class ActionNotificationOpenedManager() {
    companion object {
        fun getInstance(context: Context): ActionNotificationOpenedManager {
            val actionNotificationOpenedManager: ActionNotificationOpenedManager =
                ActionNotificationOpenedManager()
            actionNotificationOpenedManager.mContext = context
            return actionNotificationOpenedManager
        }
    }


    private var mContext: Context? = null

    /**
     * 获取Intent 参数
     */
    fun jumpActivity(bundle: Bundle) {

        // If parsing gives null, the apply block below is skipped and no toast appears.
        val pushData = JsonUtil.GsonToBean(bundle.getString("pushData"), PushData::class.java)

        pushData?.apply {
            if (!TextUtils.isEmpty(type)) {
                LogUtils.e("测试测试：推送管理类推送type$type")
                // Every type, listed or not, shows the same toast text, and an empty type shows
                // none.
                when (type) {
                    "1" -> ToastUtils.showShort("当前版本暂无内容")
                    "2" -> ToastUtils.showShort("当前版本暂无内容")
                    "3" -> ToastUtils.showShort("当前版本暂无内容")
                    "5" -> ToastUtils.showShort("当前版本暂无内容")
                    "6" -> ToastUtils.showShort("当前版本暂无内容")
                    else -> {
                        ToastUtils.showShort("当前版本暂无内容")
                    }
                }
            }
        }
    }
}
