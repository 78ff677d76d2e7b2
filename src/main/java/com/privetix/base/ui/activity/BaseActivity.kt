/*
 * Generic base activity that binds a data-binding layout to a ViewModel whose class comes from
 * getVmClazz, then runs the subclass hooks in a fixed order inside onCreate. The ViewModel's
 * isShowLoading and errorData streams drive the loading dialog and error toasts. onResume calls
 * refreshData on every resume except the first. Subclasses pick an entry transition through
 * getAnimType, which is applied before the content view is set.
 */
package com.privetix.base.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.privetix.base.ext.dismissLoadingExt
import com.privetix.base.ext.getVmClazz
import com.privetix.base.ext.showLoadingExt
import com.privetix.base.network.error.ErrorResult
import com.privetix.base.viewmodel.BaseViewModel
import com.privetix.common.R
import com.privetix.common.utils.MyStatusBarUtil

/**
 * @desc  BaseActivity
 */
abstract class BaseActivity<VM : BaseViewModel, VB : ViewDataBinding> :
    AppCompatActivity() {

    /**
     * Obtained from ViewModelProvider(this), so it is scoped to this activity and is kept across
     * configuration changes like any such ViewModel.
     */
    lateinit var mViewModel: VM
    lateinit var mViewBind: VB
    lateinit var mContext: FragmentActivity
    /**
     * True until the first onResume finishes; read only by onResume to tell a fresh start from a
     * return.
     */
    var isFirstLoad: Boolean = true

    //传入布局
    abstract fun getLayoutId(): Int

    //初始化视图
    abstract fun initView(savedInstanceState: Bundle?)

    //请求数据
    abstract fun initData()

    //返回界面时重新请求数据
    open fun refreshData(){

    }

    //创建观察者
    abstract fun createObserver()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //设置跳转动画
        initAnim()
        mContext = this
        // Creates the binding and sets it as the content view, so mViewBind is ready before any
        // subclass hook below runs.
        mViewBind = DataBindingUtil.setContentView(this, getLayoutId())
        ARouter.getInstance().inject(this)
        // Lets binding expressions that read LiveData update while this activity is active.
        mViewBind.lifecycleOwner = this
        //私有的ViewModel
        mViewModel = createViewModel()
        //让ViewModel拥有View的生命周期感应
        mViewModel.observe(this,this)
        // initView and createObserver run before initData, so observers are attached by the time
        // the requests started in initData post results.
        initView(savedInstanceState)
        //创建观察者
        createObserver()
        initLoadingUI()
        initData()
        //设置状态栏黑色字体
        MyStatusBarUtil.darkMode(this)
    }

    override fun onResume() {
        super.onResume()
        // refreshData runs only when returning to an already created activity; the onResume that
        // follows onCreate clears isFirstLoad instead.
        if (!isFirstLoad){
            refreshData()
        }
        isFirstLoad = false
    }
    private fun createViewModel(): VM {
        return ViewModelProvider(this).get(getVmClazz(this))
    }
    /**
     * Called by the isShowLoading observer; the check keeps a late true value from opening a
     * dialog on a closing activity.
     */
    fun showLoading() {
        //Activity销毁后，不再执行弹窗显示的操作
        if (!this.isFinishing && !this.isDestroyed){
            showLoadingExt()
        }
    }

    fun dismissLoading() {
        dismissLoadingExt()
    }

    /**
     * 错误的返回的数据，如果有自定义需求自定义
     */
    open fun errorResult(errorResult: ErrorResult) {
        // Only errors flagged isShowMessage produce a short toast; the others are silent unless a
        // subclass overrides this.
        if (errorResult.isShowMessage){
            ToastUtils.showShort(errorResult.errMsg)
        }
    }

    //界面加载提示动画
    private  fun initLoadingUI() {
        // true shows the loading dialog, false dismisses it; both observers follow this activity's
        // lifecycle.
        mViewModel.isShowLoading.observe(this,{
            if (it) showLoading() else dismissLoading()
        })
        mViewModel.errorData.observe(this,{
            errorResult(it)
        })
    }
    private fun initAnim(){
        // Default RIGHT_IN slides the new screen in from the right while the old one slides left;
        // UP_IN, DOWN_IN and SCALE_CENTER animate only the entering screen, with 0 for the exit
        // animation.
        when(getAnimType()){
            AnimType.ANIM_TYPE_RIGHT_IN -> {
                overridePendingTransition(R.anim.ac_slide_right_in,R.anim.ac_slide_left_out)
            }
            AnimType.ANIM_TYPE_UP_IN -> {
                overridePendingTransition(R.anim.ac_slide_up_in,0)
            }
            AnimType.ANIM_TYPE_DOWN_IN -> {
                overridePendingTransition(R.anim.ac_slide_down_in,0)
            }
            AnimType.ANIM_TYPE_SCALE_CENTER -> {
                overridePendingTransition(R.anim.ac_scale_magnify_center,0)
            }
            else -> ""
        }
    }

    /**
     * 动画设置 默认为右进
     */
    open fun getAnimType(): AnimType{
        return AnimType.ANIM_TYPE_RIGHT_IN
    }

    /**
     * 动画类型
     */
    enum class AnimType{
        ANIM_TYPE_DOWN_IN,
        ANIM_TYPE_RIGHT_IN,
        ANIM_TYPE_UP_IN,
        ANIM_TYPE_SCALE_CENTER,

    }
}
