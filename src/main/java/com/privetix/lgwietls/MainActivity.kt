/*
 * Hosts the app's four main tabs, each a fragment in a ViewPager driven by a bottom navigation
 * bar, and acts on what the launch intent carries. initBefore reads the ad and the push payload
 * from the intent. initWidget builds the tabs and uploads stored practice time. initData acts on
 * the ad, subscribes to tab-jump events and opens any push target. Push payloads that arrive later
 * through onNewIntent take the same path through checkPushData, and leaving with Back takes two
 * presses within two seconds.
 */
package com.privetix.lgwietls

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.blankj.rxbus.RxBus
import com.blankj.utilcode.util.LogUtils
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.privetix.common.common.app.Application
import com.privetix.common.common.widget.NoScrollViewPager
import com.privetix.common.common.widget.adapter.ViewPagerAdapterAndroidX
import com.privetix.common.factory.presenter.BaseContract
import com.privetix.common.utils.LGWToastUtils
import com.privetix.common.utils.TimeUtil
import com.privetix.factory.data.AdBean
import com.privetix.factory.net.HttpUtil
import com.privetix.factory.persistence.Account
import com.privetix.factory.rx.FoundEvent
import com.privetix.factory.rx.MAIN_TAB_COURSE
import com.privetix.factory.rx.MAIN_TAB_FOUND
import com.privetix.found.FoundFragment
import com.privetix.lgwietls.activity.launch.APPBaseSettingInitHelper
import com.privetix.lgwietls.activity.launch.SampleApplication
import com.privetix.lgwietls.base.BaseActivity
import com.privetix.lgwietls.greendao.PracticeTimeDataDao
import com.privetix.lgwietls.greendao.manger.DaoManager
import com.privetix.lgwietls.helper.BottomNavigationViewHelper
import com.privetix.lgwietls.helper.NotificationUpdateHelper
import com.privetix.lgwietls.jpush.ActionNotificationOpenedManager
import com.privetix.lgwietls.jpush.PushProxy
import com.privetix.lgwietls.login.LoginManager
import com.privetix.mvvm.app.course.CourseIndexFragment
import com.privetix.mvvm.app.home.studyhome.fragment.StudyHomeFragment
import com.privetix.usrcenter.UserCenterFragment
import com.umeng.analytics.MobclickAgent
import kotlinx.android.synthetic.main.activity_main.*
import java.io.Serializable

class MainActivity : BaseActivity<BaseContract.Presenter>() {


    /**
     * Set from the "ad" extra in initBefore and read by initAdJump; it is null when the activity
     * starts without an ad.
     */
    var mAd: AdBean? = null
    var pushData: String? = null
    private var isQuik = false


    /**
     *  设置页面跳转到fragment
     */
    private val onNavigationItemSelectedListener = BottomNavigationView.OnNavigationItemSelectedListener {
        // Maps each menu item to a pager page by position, so this order must match
        // getFragmentList: 0 study home, 1 course, 2 found, 3 user center. Unknown ids return
        // false, so the bar does not mark them selected.
        when (it.itemId) {
            R.id.navigation_make_test -> {
                viewBody.currentItem = 0
            }
            R.id.navigation_question_answer -> {
                viewBody.currentItem = 1
            }
            R.id.navigation_question_found -> {
                viewBody.currentItem = 2
            }
            R.id.navigation_community_lgw -> {
                viewBody.currentItem = 3
            }
            else -> {
                return@OnNavigationItemSelectedListener false
            }
        }
        return@OnNavigationItemSelectedListener true
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_main
    }

    override fun getToolBarLayoutId(): Int {
        return 0
    }

    override fun initBefore() {
        super.initBefore()
        // The cast is to a nullable type, so a missing extra gives null instead of an exception.
        mAd = intent.getSerializableExtra("ad") as AdBean?
        pushData = intent.getStringExtra("pushData")
        APPBaseSettingInitHelper.initLowPriority(SampleApplication.getInstance())

    }

    override fun initData() {
        super.initData()
        initAdJump()

        RxBus.getDefault().subscribe(this, "JUMP_TO_PAGE", object : RxBus.Callback<FoundEvent>() {
            override fun onEvent(foundEvent: FoundEvent?) {
                if (foundEvent != null)
                    when (foundEvent.jumpMainPosition) {
                        // Setting selectedItemId fires the navigation listener, which moves the
                        // pager, so an event only has to pick a menu item.
                        MAIN_TAB_COURSE -> bottomNav.selectedItemId = R.id.navigation_question_answer
                        MAIN_TAB_FOUND -> bottomNav.selectedItemId = R.id.navigation_question_found
                    }
            }
        })

        checkPushData()

        NotificationUpdateHelper.checkAppVersion(this)//检测当前app版本

        LoginManager.setLoginInit(SampleApplication.getInstance() as Application)
    }

    override fun initWidget() {
        super.initWidget()
        BottomNavigationViewHelper.disableShiftMode(bottomNav)
        // The id list is matched to the menu's item views by index, so it must follow the menu
        // order.
        clearToast(bottomNav, arrayListOf(R.id.navigation_make_test, R.id.navigation_question_answer,
            R.id.navigation_question_found, R.id.navigation_community_lgw))
        bottomNav.setOnNavigationItemSelectedListener(onNavigationItemSelectedListener)
        bottomNav.itemIconTintList = null
        setViewPager(ViewPagerAdapterAndroidX(supportFragmentManager, getFragmentList()))

        uploadPracticeTime()
    }

    /**
     * Relaunches with the same intent, so its ad and pushData extras are handled again, then
     * closes this instance.
     */
    fun restartActivity() {
        val intent = intent
        intent.addFlags(0)
        startActivity(intent)
        finish()
    }

    private fun setViewPager(viewPagerAdapterAndroidX: ViewPagerAdapterAndroidX) {
        // A limit equal to the page count keeps every tab fragment alive once it is created, so
        // switching tabs does not rebuild it.
        viewBody.offscreenPageLimit = viewPagerAdapterAndroidX.count
        viewBody.adapter = viewPagerAdapterAndroidX
        viewBody.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(position: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Page 1 is the course tab, and entering it records an analytics event.
                if (position == 1) {
                    MobclickAgent.onEvent(this@MainActivity, "um_course_page_in")
                }
            }

        })
    }

    private fun getFragmentList(): List<Fragment> {
        return mutableListOf(StudyHomeFragment(), CourseIndexFragment(), FoundFragment(), UserCenterFragment())
    }

    override fun onBackPressed() {
        // The first press only arms the flag and shows a hint. The delayed reset after 2000 ms
        // disarms it, so only a second press inside that window finishes the activity.
        if (!isQuik) {
            isQuik = true
            LGWToastUtils.showShort("再点击一次即退出应用")
            bottomNav.postDelayed({
                isQuik = false
            }, 2000)
        } else {
            finish()
        }
    }

    private fun uploadPracticeTime() {
        val now = TimeUtil.longToString(System.currentTimeMillis(), TimeUtil.YYYY_MM_DD)
        // Selects every stored record whose day string differs from today's. Today's record keeps
        // accumulating locally, and only earlier days are uploaded.
        DaoManager.getInstance(this)
            .getDaoSession(this)
            .practiceTimeDataDao
            .queryBuilder().where(PracticeTimeDataDao.Properties.TimeStr.notEq(now)).list().forEach { data ->
                HttpUtil.savePracticeTime(
                    data.time,
                    data.listenTime,
                    data.spokenTime,
                    data.readTime,
                    data.writeTime
                ).subscribe {
                    // Deletes a record only after its upload emits a result, so a record whose
                    // upload emits nothing stays stored.
                    DaoManager.getInstance(this)
                        .getDaoSession(this)
                        .practiceTimeDataDao
                        .delete(data)
                }

            }
    }

    override fun onResume() {
        super.onResume()
        // Sets the push alias to the current user id each time the screen resumes.
        PushProxy.setAlias(Account.getUid().toString() + "")
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        LogUtils.e("测试测试：推送经过mainActivity+onNewIntent")
        // A null intent clears pushData, and checkPushData then does nothing.
        pushData = intent?.getStringExtra("pushData")
        checkPushData()
    }

    private fun checkPushData() {
        // Null or empty payloads are ignored, and any other payload is forwarded under the same
        // "pushData" key.
        if (pushData.isNullOrEmpty()) {
            return
        }
        val bundle = Bundle()
        bundle.putString("pushData", pushData)
        LogUtils.d("测试测试：推送经过mainActivity+$pushData")
        ActionNotificationOpenedManager.getInstance(this).jumpActivity(bundle)
    }

    // Swallow long presses on the bottom navigation items so no tooltip is shown
    private fun clearToast(bottomNavigationView: BottomNavigationView, ids: List<Int>) {
        // Relies on the first child of the navigation view being the group that holds one item
        // view per menu entry.
        val group = bottomNavigationView.getChildAt(0) as ViewGroup
        for (i in ids.indices) {
            group.getChildAt(i).findViewById<View>(ids[i]).setOnLongClickListener { true }
        }
    }

    /**
     *  静态方法
     */
    companion object {
        /**
         * The extras use the keys that initBefore reads, and pushData defaults to null, which
         * checkPushData ignores.
         */
        fun startWithAd(c: Context, ad: AdBean?, pushData: String? = null) {
            val intent = Intent(c, MainActivity::class.java)
            intent.putExtra("ad", ad as Serializable?)
            intent.putExtra("pushData", pushData)
            c.startActivity(intent)
        }
    }
}
