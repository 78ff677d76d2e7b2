/*
 * Acts as an ARouter interceptor that checks every navigation against the account login state. A
 * logged-in user always continues to the route. A user who is not logged in is sent to the login
 * route, and the original navigation is interrupted when the route is marked as needing login.
 */
package com.privetix.mvvm.app.http

import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.alibaba.android.arouter.launcher.ARouter
import com.privetix.common.path.ARouterConfig
import com.privetix.common.utils.LogUtil
import com.privetix.factory.Factory
import com.privetix.factory.persistence.Account

/**
 * @Description： 登录拦截器
 */
class LoginInterceptor : IInterceptor {
    /**
     * Only logs a message and sets up no state.
     */
    override fun init(context: Context?) {
        LogUtil.logI("登录拦截", "需要判断登录哦")
    }

    /**
     * Logged-in users pass every route. Other users are only blocked on routes whose extra equals
     * NEED_LOGIN.
     */
    override fun process(postcard: Postcard?, callback: InterceptorCallback?) {
        if (Account.isLogin()) {
            callback?.onContinue(postcard)
        } else {
            // A null postcard falls through to onContinue.
            if (postcard!=null&&postcard!!.extra == ARouterConfig.NEED_LOGIN) {
                // Navigates with the application context rather than a calling Activity.
                ARouter.getInstance().build("/app/login/index").navigation(Factory.app())
                // Interrupting with a null exception stops the requested route, so only the login
                // screen opens.
                callback?.onInterrupt(null)//需要登录
            } else {
                callback?.onContinue(postcard)
            }

        }

    }

}
