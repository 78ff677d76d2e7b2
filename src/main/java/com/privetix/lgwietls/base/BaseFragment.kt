/*
 * Base for presenter fragments that adds a lifecycle provider for binding Rx streams, a
 * lazy-loading hook tied to visibility and the same reorder-to-front activity launcher as the
 * activity base.
 */
package com.privetix.lgwietls.base

import android.content.Context
import android.content.Intent

import androidx.lifecycle.Lifecycle

import com.privetix.common.common.app.PresenterFragment
import com.privetix.common.factory.presenter.BaseContract
import com.privetix.common.utils.LogUtil
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.trello.rxlifecycle3.LifecycleProvider

/**
 * 所有Fragment基类
 */
open abstract class BaseFragment<P : BaseContract.Presenter> : PresenterFragment<P>() {

    override fun initPresenter(): P? {
        return null
    }
    protected val provider: LifecycleProvider<Lifecycle.Event> = AndroidLifecycle.createLifecycleProvider(this)

    /**
     * 页面可见且未初始化数据时调用，子类复写
     */
    open fun lazyData() {
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // lazyData runs each time the fragment becomes visible while mIsFirstInitData is false;
        // turning invisible never calls it.
        if (isVisibleToUser && !mIsFirstInitData) {
            lazyData()
        }
    }


    /**
     * 启动指定的Activity，已存在时移到栈顶
     */
    protected fun show(context: Context, clazz: Class<*>){
        LogUtil.logI("showGuide","base")
        val intent = Intent(context, clazz)
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        context.startActivity(intent)
    }

}
