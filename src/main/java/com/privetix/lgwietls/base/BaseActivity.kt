/*
 * Base for the app's presenter activities: it builds the window from an optional toolbar layout
 * stacked above the subclass's content layout, wires the shared toolbar views to back and
 * right-click hooks, and injects ARouter fields once the views exist. Loading indicators follow
 * RxBus string tags subscribed against this activity and unregistered in onDestroy. provider
 * exposes lifecycle events so subclasses can bind Rx streams to this activity, as the list base
 * does. By default no presenter is created.
 */
package com.privetix.lgwietls.base

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.Lifecycle

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.rxbus.RxBus
import com.privetix.common.common.app.PresenterActivity
import com.privetix.common.factory.presenter.BaseContract
import com.privetix.common.utils.LogUtil
import com.privetix.common.utils.MyStatusBarUtil
import com.privetix.lgwietls.R
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.trello.rxlifecycle3.LifecycleProvider

/**
 * 所有Activity基类
 */
abstract class BaseActivity<P : BaseContract.Presenter> : PresenterActivity<P>() {

    var rootView: View? = null

    /**
     * Created once per activity; bindToLifecycle on it ends a stream at the matching teardown
     * event, which the list base uses for its data requests.
     */
    protected val provider: LifecycleProvider<Lifecycle.Event> = AndroidLifecycle.createLifecycleProvider(this)

    /**
     * 启动指定的Activity，已存在时移到栈顶
     */
    protected fun show(context: Context, clazz: Class<*>){
        LogUtil.logI("showGuide","base")
        val intent = Intent(context, clazz)
        // REORDER_TO_FRONT moves an existing instance of clazz to the top of the task instead of
        // creating another; if none exists, a new one starts.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        context.startActivity(intent)
    }


    override fun initBefore() {
        super.initBefore()

    }

    override fun initToolbar() {
        super.initToolbar()
        // These lookups need the toolbar layout already in the content view; when
        // getToolBarLayoutId returns 0 they find nothing.
        mToolbar = findViewById(R.id.toolbar)
        ll_title_right = findViewById(R.id.ll_title_right)
        tv_title = findViewById(R.id.tv_title)
        tv_right = findViewById(R.id.tv_right)
        tv_left = findViewById(R.id.tv_left)
        appBarLayout = findViewById(R.id.title)
        ivRight = findViewById(R.id.ivRight)
        // This goes through the CharSequence form of setTitle, which isn't overridden here, so
        // tv_title is not changed by it.
        title = "示例课堂"
        setSupportActionBar(mToolbar)
        //左边按钮图标的点击事件
        mToolbar.setNavigationOnClickListener { backClick() }
        tv_right.setOnClickListener {
            rightClick()
        }
        ivRight.setOnClickListener {
            rightClick()
        }
        setBackIcon(R.drawable.vector_drawable_black_left)
        // The action bar's own title is hidden so only tv_title shows text.
        supportActionBar?.setDisplayShowTitleEnabled(false)

        setToolBarBgColor(R.color.bg_normal_white_color)
        MyStatusBarUtil.setPaddingSmart(this, mToolbar)
    }

    protected open fun rightClick() {

    }

    /**
     * 右侧按钮
     */
    open fun setRightBtnIcon(icon: Int) {
        // Shows ivRight whenever an icon is set; taps on it and on tv_right both go to rightClick.
        ivRight.visibility = View.VISIBLE
        ivRight.setImageResource(icon)
    }

    override fun onResume() {
        super.onResume()
        LogUtil.logI("UMLog", "onResume:${javaClass.simpleName}")
    }

    override fun onPause() {
        super.onPause()
        LogUtil.logI("UMLog", "onPause:${javaClass.simpleName}")
    }

    /**
     * Null means no presenter; subclasses that need one override this.
     */
    override fun initPresenter(): P? {
        return null
    }

    override fun getToolBarLayoutId(): Int {
        return R.layout.title_layout_base
    }

    override fun registerRxBus() {
        // Both subscriptions use this activity as the subscriber, which is what unregister(this)
        // in onDestroy removes; the string payload is ignored.
        RxBus.getDefault().subscribe(this, "SHOW_LOADING", object : RxBus.Callback<String>() {
            override fun onEvent(t: String) {
                showLoading()
            }
        })
        RxBus.getDefault().subscribe(this, "HIDE_LOADING", object : RxBus.Callback<String>() {
            override fun onEvent(t: String) {
                hideLoading()
            }
        })

    }

    override fun setTitle(titleId: Int) {
        tv_title.text = getString(titleId)
    }

    fun setActivityTitle(title: String) {
        tv_title.text = title
    }

    override fun setContentView() {
        super.setContentView()
        val contentLayoutId = getContentLayoutId()
        val toolBarLayoutId = getToolBarLayoutId()
        if (toolBarLayoutId != 0) {
            //包裹一层，先放标题栏再放内容布局
            rootView = layoutInflater.inflate(R.layout.layout_base, null) as LinearLayoutCompat
            (rootView as LinearLayoutCompat).removeAllViews()
            LayoutInflater.from(this).inflate(toolBarLayoutId, rootView as LinearLayoutCompat?, true)
            LayoutInflater.from(this).inflate(contentLayoutId, rootView as LinearLayoutCompat?, true)
            setContentView(rootView!!)
        } else {
            rootView = layoutInflater.inflate(contentLayoutId, null)
            setContentView(rootView!!)
        }

        // Autowired fields are filled only here, after the content view has been set.
        ARouter.getInstance().inject(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        RxBus.getDefault().unregister(this)
    }

    protected open fun emptyMethod(msg: String) {

    }


}
