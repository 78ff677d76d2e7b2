/*
 * Runs suspend requests in viewModelScope and publishes their outcome through LiveData. Successful
 * data goes into a caller-supplied MutableLiveData, failures go into errorData, and isShowLoading
 * toggles a loading flag around each request. launch expects a BaseResult wrapper and routes on
 * its code, while launchUNFormat stores the block's raw result. Both must be started from the main
 * thread, because the flag and results are set through value and the coroutines resume on the main
 * dispatcher. Subclasses override observe to attach observers to their LiveData.
 */
package com.privetix.base.viewmodel

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.privetix.base.bean.BaseResult
import com.privetix.base.network.ErrorUtil
import com.privetix.base.network.error.ErrorResult
import com.privetix.base.util.LogUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

open class BaseViewModel : ViewModel() {
    // 错误数据
    var errorData: MutableLiveData<ErrorResult> = MutableLiveData()

    // 显示或隐藏加载状态
    var isShowLoading: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * 显示加载状态
     */
    private fun showLoading() {
        isShowLoading.value = true
    }

    /**
     * 隐藏加载状态
     */
    private fun dismissLoading() {
        isShowLoading.value = false
    }

    /**
     * 显示错误信息
     */
    fun showError(error: ErrorResult) {
        errorData.value = error
    }

    /**
     * 运行挂起阻塞式方法
     * @param block 挂起阻塞方法
     * @param liveData 用来保存结果的liveData
     * @param isShowLoading 是否显示加载动画
     * @param T 请求结果的数据类型 （不包含基础访问结果）
     */
    fun <T> launch(block: suspend CoroutineScope.() -> BaseResult<T>, liveData: MutableLiveData<T>, isShowLoading: Boolean = false) {
        // Here isShowLoading is the Boolean parameter, which shadows the field of the same name;
        // showLoading still writes the field.
        if (isShowLoading) showLoading()  // 如果显示加载状态为true

        viewModelScope.launch {
            try {
                val result = block()

                // Only code 1 counts as success. Code 5 reports an ErrorResult with false as its
                // third argument, while code 0 or any other value uses that argument's default.
                when (result.code) {
                    1 -> liveData.value = result.data
                    5 -> {
                        LogUtil.e("请求错误>>$result")
                        showError(ErrorResult(result.code,result.message,false))
                    }
                    else -> {
                        LogUtil.e("请求错误>>$result")
                        showError(ErrorResult(result.code, result.message))
                    }
                }
            } catch (e: Throwable) {
                // Any Throwable from the block is logged and turned into an ErrorResult by
                // ErrorUtil.getError instead of propagating.
                LogUtil.e("请求异常>>${e.message}")
                showError(ErrorUtil.getError(e))
            } finally {
                // Runs after success, error code and exception alike, so the flag is set to false
                // even when loading was never shown.
                dismissLoading()
            }
        }
    }

    /**
     * 运行挂起阻塞式方法
     * @param block 挂起阻塞方法
     * @param liveData 用来保存结果的liveData
     * @param isShowLoading 是否显示加载动画
     * @param T 请求结果的数据类型
     */
    fun <T> launchUNFormat(block: suspend CoroutineScope.() -> T,liveData: MutableLiveData<T>, isShowLoading: Boolean = false){
        // 如果显示加载状态为true
        if (isShowLoading) showLoading()
        viewModelScope.launch {
            try {
                // No code check here: whatever the block returns, including null when T allows it,
                // is stored directly.
                liveData.value=block()
            } catch (e: Throwable) {
                LogUtil.e("请求异常>>${e.message}")
                showError(ErrorUtil.getError(e))
            } finally {
                dismissLoading()
            }
        }
    }

    /**
     * 在activity中执行liveData的observe方法
     * @param activity 该ViewModel所在的activity
     */
    open fun observe(activity: Activity, owner: LifecycleOwner){}

    /**
     * 在fragment中执行liveData的observe方法
     * @param fragment 该ViewModel所在的fragment
     */
    open fun observe(fragment: Fragment, owner: LifecycleOwner){}
}
