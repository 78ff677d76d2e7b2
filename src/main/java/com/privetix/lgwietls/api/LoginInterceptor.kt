/*
 * Guards ARouter navigation by login state: each routed navigation passes through process, which
 * lets it continue when an account is logged in or when the route's extra isn't the need-login
 * marker. Otherwise it opens the login page and interrupts the original route.
 */
package com.privetix.lgwietls.api

import android.content.Context

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.alibaba.android.arouter.launcher.ARouter
import com.privetix.common.path.ARouterConfig
import com.privetix.common.utils.LogUtil
import com.privetix.factory.Factory
import com.privetix.factory.persistence.Account

class LoginInterceptor:IInterceptor {
    override fun init(context: Context?) {
        // 拦截器的初始化，会在sdk初始化的时候调用该方法，仅会调用一次
        LogUtil.logI("登录拦截","需要判断登录哦")
    }

    override fun process(postcard: Postcard?, callback: InterceptorCallback?) {
        if (Account.isLogin()) {
            callback?.onContinue(postcard)
        } else if (postcard?.extra == ARouterConfig.NEED_LOGIN) {
            // 未登录且目标需要登录，跳转到登录页
            ARouter.getInstance().build("/app/login/index")
                .navigation(Factory.app())
            // Interrupting after starting the login page cancels the original target; null is
            // passed as the cause, so no throwable goes with it.
            callback?.onInterrupt(null) // 触发拦截
        }else {
            callback?.onContinue(postcard)
        }
    }

}
