/*
 * Generic base fragment that inflates a data-binding layout in onCreateView, then in onViewCreated
 * creates a fragment-scoped ViewModel and runs initView, initData, createObserver and the loading
 * and error observers in that order. Loading is lazy: each onResume calls onVisible, which on the
 * first resume posts lazyLoadData after lazyLoadTime milliseconds and only then starts listening
 * to NetworkStateManager's shared state. Later resumes call refreshLoadData instead. A Handler
 * holds the pending task so it can be replaced or cancelled.
 */
package com.privetix.base.ui.fragment

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ToastUtils
import com.privetix.base.ext.dismissLoadingExt
import com.privetix.base.ext.getVmClazz
import com.privetix.base.ext.showLoadingExt
import com.privetix.base.network.error.ErrorResult
import com.privetix.base.network.manager.NetState
import com.privetix.base.network.manager.NetworkStateManager
import com.privetix.base.viewmodel.BaseViewModel

/**
 * Fragment 基类
 */
abstract class BaseFragment<VM : BaseViewModel, VB : ViewDataBinding> : Fragment() {
    lateinit var mViewModel: VM
    lateinit var mViewBind: VB
    /**
     * Bound to the looper of the thread that creates the fragment; holds only the delayed
     * lazy-load task.
     */
    private val handler = Handler()

    /**
     * Stays true until the delayed task runs; gates both refreshLoadData and
     * onNetworkStateChanged.
     */
    private var isFirst: Boolean = true

    //传入布局
    abstract fun getLayoutId(): Int
    //初始化视图
    abstract fun initView(savedInstanceState: Bundle?)

    lateinit var mActivity: AppCompatActivity


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the returned root is added to the container by the
        // fragment manager, not here.
        mViewBind =
            DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        mViewBind.lifecycleOwner = this
        return mViewBind.root
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Requires the host to be an AppCompatActivity; any other context makes this cast throw.
        mActivity = context as AppCompatActivity

    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewModel = createViewModel()
        //让ViewModel拥有View的生命周期感应
        mViewModel.observe(this,this)
        initView(savedInstanceState)
        // Here initData runs before createObserver, the reverse of BaseActivity, so results posted
        // synchronously by initData reach only observers that are already attached.
        initData()
        createObserver()
        initLoading()
    }


    //数据懒加载特性
    private fun onVisible() {
        // isFirst turns false only when the delayed task runs, so a resume before then replaces
        // the pending load instead of calling refreshLoadData.
        if (lifecycle.currentState == Lifecycle.State.STARTED && isFirst) {
            // Drops an earlier pending load so at most one lazy-load task is queued.
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed({
                lazyLoadData()
                // Registered on the fragment itself after lazyLoadData; any state delivered before
                // the next line clears isFirst is ignored, so only later changes reach
                // onNetworkStateChanged.
                NetworkStateManager.getInstance().mNetworkStateCallback.observe(this, {
                    if (!isFirst){
                        onNetworkStateChanged(it)
                    }
                })
                isFirst = false
            }, lazyLoadTime())
        }else{
            // Example: the first resume schedules the load, the user opens another screen and
            // comes back after it ran; this resume finds isFirst false and calls refreshLoadData.
            if (!isFirst){
                //界面重建 刷新数据
                refreshLoadData()
            }
        }
    }

    //懒加载数据  子类可重写该方法请求数据
    open fun lazyLoadData() {}

    /**
     * 懒加载数据延迟时间，默认300毫秒
     */
    open fun lazyLoadTime(): Long = 300L

    /**
     * 界面重建 刷新数据 例如第三方授权登录跳转回来成功 需要刷新数据
     */
    open fun refreshLoadData() {}

    /**
     * 网络状态监听 方便连网失败 联网成功再次请求数据
     */
    open fun onNetworkStateChanged(netState: NetState) {}
    //请求数据
    open fun  initData(){}
    override fun onResume() {
        super.onResume()
        // During onResume an androidx fragment's lifecycle still reports STARTED, because
        // ON_RESUME is dispatched after this callback, which is what the check in onVisible relies
        // on.
        onVisible()
    }

    override fun onDestroy() {
        super.onDestroy()
        // 取消所有延迟任务
        handler.removeCallbacksAndMessages(null)

    }

    // 创建liveData观察者
    open fun createObserver() {}

    //初始化Loading
    private fun initLoading() {
        // Tied to this fragment's view lifecycle.
        mViewModel.isShowLoading.observe(viewLifecycleOwner,{
            // true shows the loading dialog and false dismisses it, for as long as the view
            // exists.
            if (it) showLoading() else dismissLoading()
        })
        mViewModel.errorData.observe(viewLifecycleOwner,{
            errorResult(it)
        })
    }
    private fun showLoading() {
        showLoadingExt()
    }
    private fun dismissLoading() {
        dismissLoadingExt()
    }
    /**
     * 错误的返回的数据，如果有自定义需求自定义
     */
    open fun errorResult(errorResult: ErrorResult) {
        // Only errors flagged isShowMessage produce a short toast; subclasses override this for
        // custom handling.
        if (errorResult.isShowMessage){
            ToastUtils.showShort(errorResult.errMsg)
        }
    }

    private fun createViewModel(): VM {
        // ViewModelProvider(this) scopes the ViewModel to this fragment, so it is not shared with
        // the host activity or sibling fragments.
        return ViewModelProvider(this).get(getVmClazz(this))
    }


}
