/*
 * Shows the detail screen for one course, chosen by the courseType and courseId read from the
 * launching Intent in initBefore. initData sends one detail request by type, and the matching
 * set...Data method fills the header views, hands text to the two tab fragments and calls
 * setGlobalPrice, which stores mPrice and relabels the sign-up button. On a sign-up click the code
 * reads courseType, mType and mPrice. Signed-out users go to login, type 1 creates an order, and
 * other types book a seat and show a dialog that can copy the WeChat id kept in mWeChatBean. Each
 * request wraps its work between showLoading and hideLoading.
 */
package com.privetix.lgwietls.course.activity

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.text.TextUtils
import android.util.Log

import com.blankj.rxbus.RxBus
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.appbar.AppBarLayout
import com.privetix.common.common.app.Fragment
import com.privetix.common.common.widget.adapter.ViewPagerAdapter
import com.privetix.common.factory.presenter.BaseContract
import com.privetix.common.utils.CopyUtil
import com.privetix.common.utils.TimeUtil
import com.privetix.common.utils.glide.GlideUtil
import com.privetix.factory.base.BaseResult
import com.privetix.factory.data.WechatBean
import com.privetix.factory.data.course.CampDetailBean
import com.privetix.factory.data.course.CampDetailResult
import com.privetix.factory.data.course.ExcellentClassBean
import com.privetix.factory.data.course.ExcellentDetailResult
import com.privetix.factory.data.course.PublicCourseBean
import com.privetix.factory.data.course.PublicDetailResult
import com.privetix.factory.net.BaseObserver
import com.privetix.factory.net.CourseHttpUtil
import com.privetix.factory.net.exception.ResponseThrowable
import com.privetix.factory.persistence.Account
import com.privetix.factory.sp.IdentSPUtil
import com.privetix.lgwietls.R
import com.privetix.lgwietls.activity.login.LoginIndexActivity
import com.privetix.lgwietls.base.BaseActivity
import com.privetix.lgwietls.course.fragment.CourseInfoFragment
import com.privetix.lgwietls.course.fragment.CourseTeacherFragment
import com.privetix.lgwietls.view.dialog.SignUpSuccessDialog

import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.activity_course_detail_layout.*

/**
 * @des  公开课、精品课以及训练营的详情页
 */
class CourseDetailActivity : BaseActivity<BaseContract.Presenter>() {
    // Parsed price, set only by setGlobalPrice; it stays 0.0 until a detail reply arrives or
    // whenever the price text is null, empty or not a number.
    var mPrice: Double = 0.0
    // First WeChat entry from a camp or public-course reply; while it is null the success dialog
    // copies nothing.
    var mWeChatBean: WechatBean? = null

    /**
     * 课程类型  0 是公开课   1 是精品课   2 是ITWO课程
     */
    var courseType: Int = 0
    var courseId: Int = 0

    /**
     * ITWO 的兼容接口type 值
     */
    var mType = 4

    /**
     * 标签标题
     */
    var centerTitles = mutableListOf("课程介绍", "讲课名师")
    var infoFragment: CourseInfoFragment = CourseInfoFragment.newInstance()
    var teacherFragment = CourseTeacherFragment.newInstance()
    // Order must match centerTitles, because the adapter pairs page i with title i: the info page
    // goes under the first tab and the teacher page under the second.
    var fragmentList: MutableList<Fragment> = mutableListOf(infoFragment, teacherFragment)

    override fun initBefore() {
        super.initBefore()
        // 得到传值
        courseType = intent.getIntExtra("courseType", 0)
        // The extra is required and must be an integer string; a missing value fails the !! and a
        // value such as "12a" makes toInt throw, both before the screen is built.
        courseId = intent.getStringExtra("courseId")!!.toInt()

        //兼容itwo预约的方式
        if (courseType == 2) {//0 公开课  1 精品课  2 ITWO课程
            // Read only for type 2; for types 0 and 1 mType stays 4 but is never sent, since their
            // loaders take no type and type 0 books with 8.
            val aBoolean = intent.getBooleanExtra("type", false)
            // true maps to 1 and false to 4; setCampData then treats 4 versus any other value as
            // the choice of image host.
            mType = if (aBoolean) {//true 表示 gmat ,false 表示 gre
                1
            } else {
                4
            }
        }
    }

    override fun initWidget() {
        super.initWidget()
        appBar.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                // Fades the toolbar in as the bar collapses: with a scroll range of 300, an offset
                // of -150 gives alpha 0.5 and an offset of -300 gives alpha 1.
                tiKuToolBar.alpha = Math.abs(verticalOffset / appBar.totalScrollRange.toFloat())
            }
        })

        // setPaintFlags replaces all paint flags with strike-through alone, so the old price is
        // drawn crossed out.
        bottom_old_price.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG)

        backIv.setOnClickListener {
            finish()
        }


        // Only type 0 gets the rounded-top background; every other type gets plain white.
        if (courseType == 0) {
            center_constrain.background = resources.getDrawable(R.drawable.shape_left_right_top_big_corner)
        } else {
            center_constrain.background = resources.getDrawable(R.drawable.shape_white_bg)
        }

        course_detail_vp.adapter = ViewPagerAdapter(supportFragmentManager, fragmentList, centerTitles)
        // With the limit equal to the page count (2), both fragments stay alive when the user
        // switches tabs.
        course_detail_vp.offscreenPageLimit = centerTitles.size
        tabLayout.setupWithViewPager(course_detail_vp)

        signUp.setOnClickListener {
            // Login is checked on each click, so a user who signs in and returns can tap again
            // without a reload.
            if (Account.isLogin()) {//检测有没有登录
                if (courseType == 1) {//跳转到订单生成
                    // Paid path: the string in data is passed to ConfirmOrderActivity with the
                    // price as text, for example mPrice 99.0 becomes "99.0".
                    CourseHttpUtil.buyNow(courseId, 1).subscribe(object : BaseObserver<BaseResult<String>>() {
                        override fun onSubscribe(d: Disposable) {
                            super.onSubscribe(d)
                            showLoading()
                        }

                        override fun onSuccess(t: BaseResult<String>?) {
                            hideLoading()
                            if (t != null) {
                                // Only code 1 with non-empty data opens order confirmation; any
                                // other reply shows the server message.
                                if (t.code == 1 && !TextUtils.isEmpty(t.data)) {
                                    ConfirmOrderActivity.start(
                                        this@CourseDetailActivity,
                                        t.data,
                                        mPrice.toString()
                                    )
                                } else {
                                    ToastUtils.showShort(t.message)
                                }
                            } else {
                                ToastUtils.showShort("订单生成失败请重试")
                            }
                        }

                        override fun onFail(responseThrowable: ResponseThrowable?) {
                            super.onFail(responseThrowable)
                            hideLoading()
                            ToastUtils.showShort("订单生成失败请重试")
                        }
                    })
                } else {//预约公开课
                    // This local shadows the field: type 2 books with the field value (1 or 4),
                    // while type 0 and any type other than 1 or 2 book with 8.
                    val mType = if (courseType == 2) mType else 8
                    CourseHttpUtil.bookOpenClass(courseId, mType).compose(
                        this@CourseDetailActivity.getProvider().bindToLifecycle()
                    ).subscribe(object : BaseObserver<BaseResult<Any>>() {
                        override fun onSubscribe(d: Disposable) {
                            super.onSubscribe(d)
                            showLoading()
                        }

                        override fun onSuccess(t: BaseResult<Any>?) {
                            hideLoading()
                            if (t != null) {
                                if (t.code == 1) {
                                    showSuccessDialog()
                                } else {
                                    // A duplicate booking is detected by the exact server message
                                    // text; if that text differs, the user gets a toast instead of
                                    // the dialog.
                                    if (t.message == "不能重复预约") {//重复预约也视为预约成功
                                        showSuccessDialog()
                                    } else {
                                        ToastUtils.showShort(t.message)
                                    }
                                }

                                //通知主页更新状态
                                RxBus.getDefault().post(true, "NOTIFY_COURSE_INDEX")
                            }
                        }

                        override fun onFail(responseThrowable: ResponseThrowable?) {
                            super.onFail(responseThrowable)
                            hideLoading()
                        }
                    })
                }
            } else {
                LoginIndexActivity.start(this, 1)
            }
        }
    }

    private fun showSuccessDialog() {
        val dialog = SignUpSuccessDialog(object : SignUpSuccessDialog.AddTeacherListener {
            override fun goAddTeacher() {
                // Copies the id only when one was loaded, but WeChat is opened either way.
                mWeChatBean?.let {
                    CopyUtil.copyText(this@CourseDetailActivity, it.title)
                    ToastUtils.showShort("微信号已复制到粘贴板")
                }
                //打开微信
                openWeChat()
            }
        })
        // Reached only from the booking branch, whose types load through initPublicData or
        // initCampData, the two paths that can fill mWeChatBean.
        dialog.show(supportFragmentManager, "1")
    }

    /**
     * 打开微信
     */
    fun openWeChat() {
        try {
            val intent = Intent()
            // Targets WeChat's launcher activity by explicit package and class, the same as
            // tapping its home-screen icon; FLAG_ACTIVITY_NEW_TASK starts it in its own task.
            val cmp = ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI")
            intent.action = Intent.ACTION_MAIN

            intent.addCategory(Intent.CATEGORY_LAUNCHER)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.component = cmp
            // If WeChat is not installed, startActivity throws ActivityNotFoundException, and the
            // catch turns that into a toast.
            startActivity(intent)
        } catch (e: Exception) {
            ToastUtils.showShort("没有安装微信")
        }

    }

    override fun initData() {
        super.initData()
        //根据不同的类型区分不同的fragment界面
        when (courseType) {
            0 -> {//公开课详情
                initPublicData()
            }
            1 -> {//精品课详情
                initExcellentData()
            }
            else -> {//训练营课详情
                initCampData()
            }
        }
    }

    /**
     * 初始化训练营数据
     */
    private fun initCampData() {
        CourseHttpUtil.getTrainCampDetail(courseId, mType).compose(this@CourseDetailActivity.getProvider().bindToLifecycle())
            .subscribe(object : BaseObserver<CampDetailResult>() {
                override fun onSubscribe(d: Disposable) {
                    showLoading()
                }

                override fun onSuccess(t: CampDetailResult?) {
                    if (t != null && t.code == 1) {
                        // Only the first wx entry is kept, and a null or empty list leaves
                        // mWeChatBean unchanged.
                        if (t.wx != null && t.wx.size > 0) {
                            mWeChatBean = t.wx[0]
                        }

                        setCampData(t.data)
                    }
                    // hideLoading also runs when the reply is null or its code is not 1; in that
                    // case the views stay unfilled but the loading state still clears.
                    hideLoading()
                }

                override fun onFail(responseThrowable: ResponseThrowable?) {
                    super.onFail(responseThrowable)
                    hideLoading()
                    Log.e("onFail", "onFail: ${responseThrowable?.localizedMessage}")
                }
            })
    }

    /**
     * 初始化精品课数据
     */
    private fun initExcellentData() {
        CourseHttpUtil.getExcellentDetail(courseId).compose(this@CourseDetailActivity.getProvider().bindToLifecycle())
            .subscribe(object : BaseObserver<ExcellentDetailResult>() {
                override fun onSubscribe(d: Disposable) {
                    showLoading()
                }

                override fun onFail(responseThrowable: ResponseThrowable?) {
                    super.onFail(responseThrowable)
                    hideLoading()
                    Log.e("onFail", "onFail: ${responseThrowable?.localizedMessage}")
                }

                override fun onSuccess(t: ExcellentDetailResult?) {
                    // Unlike the other two loaders, this one never sets mWeChatBean; the buy flow
                    // that type 1 uses does not open the WeChat dialog.
                    if (t != null && t.code == 1) {
                        setExcellentData(t)
                    }
                    hideLoading()
                }
            })
    }

    /**
     * 初始化 公开课 数据
     */
    private fun initPublicData() {
        CourseHttpUtil.getPublicClassDetail(courseId).compose(this@CourseDetailActivity.getProvider().bindToLifecycle())
            .subscribe(object : BaseObserver<PublicDetailResult>() {
                override fun onSubscribe(d: Disposable) {
                    showLoading()
                }

                override fun onSuccess(t: PublicDetailResult?) {
                    if (t != null && t.code == 1) {
                        setPubClassData(t)
                    }
                    hideLoading()
                }

                override fun onFail(responseThrowable: ResponseThrowable?) {
                    super.onFail(responseThrowable)
                    hideLoading()
                    Log.e("onFail", "onFail: ${responseThrowable?.localizedMessage}")
                }
            })
    }

    /**
     * 设置训练营的课程详情属性值
     */
    private fun setCampData(c: CampDetailBean?) {
        if (c != null) {
            // mType 4 picks the first host for the cover and the teacher photo, and any other
            // value picks the second; the relative path from the reply is appended as given.
            if (mType == 4) {
                GlideUtil.load("https://www.course-site.example/" + c.image, courseImg)
            } else {
                GlideUtil.load("https://gmat.course-site.example/" + c.image, courseImg)
            }
            center_course_title.text = c.title
            center_sign_count.text = "${c.count}人报名"
            center_course_time.text = "开课时间:" + c.time
            bottom_discount_price.text = "限时优惠 ￥" + c.abroadSchool
            bottom_discount_price.text = "限时优惠 ￥" + 0
            bottom_old_price.text = "原价:${c.oldSchool}"

            // The camp path gives the teacher tab separate speaker, description and full photo URL
            // through setSingleData, where the other two paths pass a teacher object to setData.
            infoFragment?.setDetailData(c.synopsis)

            //讲师
            teacherFragment?.let {
                if (mType == 4) {
                    it.setSingleData(c.speaker, c.description, "https://www.course-site.example/" + c.smallPhoto)
                } else {
                    it.setSingleData(c.speaker, c.description, "https://gmat.course-site.example/" + c.smallPhoto)
                }
            }
            setGlobalPrice(c.abroadSchool)
        }
    }

    /**
     * 设置 公开课  的详情数据
     */
    private fun setPubClassData(result: PublicDetailResult) {
        //微信数据设置
        if (result.wx != null && result.wx.size > 0) {
            // Besides being kept for the dialog, a non-empty WeChat title is saved through
            // IdentSPUtil; an empty title is not saved.
            mWeChatBean = result.wx[0]
            mWeChatBean?.let {
                if (!TextUtils.isEmpty(it.title)) {
                    IdentSPUtil.setWechatInfo(it.title)
                }
            }
        }

        val pubClass: PublicCourseBean = result.pubClass
        GlideUtil.load("https://ielts.course-site.example" + pubClass.image, courseImg)
        center_course_title.text = pubClass.title
        center_sign_count.text = "${pubClass.count}人报名"
        // duration is formatted by TimeUtil into the start-time text.
        center_course_time.text = "开课时间:" + TimeUtil.getYYMMDDHHmmss(pubClass.duration)
        bottom_discount_price.text = "限时优惠 ￥ " + pubClass.price
        bottom_discount_price.text = "限时优惠 ￥" + 0
        bottom_old_price.text = "原价:${pubClass.originalPrice}"
        infoFragment?.setDetailData(pubClass.description)
        // teacherFragment is never null here, so result.teacher alone decides whether the teacher
        // tab gets data.
        if (teacherFragment != null && result.teacher != null) {
            teacherFragment.setData(result.teacher)
        }

        //设置 底部的价格
        setGlobalPrice(pubClass.originalPrice)
    }

    /**
     * 设置 精品课  的 服务器返回的属性值
     */
    private fun setExcellentData(t: ExcellentDetailResult) {
        val data: ExcellentClassBean = t.data
        GlideUtil.load("https://ielts.course-site.example" + data.image, courseImg)
        center_course_title.text = data.name
        center_course_time.text = "开课时间:" + data.cnName
        bottom_discount_price.text = "限时优惠￥" + data.price
        center_sign_count.text = "${data.viewCount}人报名"
        bottom_old_price.text = "原价:" + data.answer
        infoFragment?.setDetailData(data.item)
        if (teacherFragment != null && t.teacher != null) {
            teacherFragment.setData(t.teacher)
        }

        //设置 底部的价格
        setGlobalPrice(data.price)
    }

    // Turns price text into mPrice and relabels the button: "99.00" gives 99.0 and 立即报名, while
    // null, "" or "abc" give 0.0 and 免费报名.
    fun setGlobalPrice(price: String?) {
        //计算订单的价格 -.-用作判断是否是否付费
        try {
            // Reset first so a price from an earlier call never carries over when the new text is
            // missing.
            mPrice = 0.0
            price?.let {
                if (!TextUtils.isEmpty(it)) {
                    mPrice = price.toDouble()
                }
            }
        } catch (e: Exception) {
            mPrice = 0.0
        }
        //根据价格修改名称
        if (mPrice == 0.0) {
            signUp.text = "免费报名"
        } else {
            signUp.text = "立即报名"
        }
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_course_detail_layout
    }

    override fun getToolBarLayoutId(): Int {
        return 0
    }

    companion object {
        /**
         * 启动
         * courseType: 0 是公开课   1 是精品课   2 是ITWO课程
         */
        @JvmStatic
        fun start(c: Context, courseId: String, courseType: Int) {
            // courseId is sent as a String extra to match getStringExtra in initBefore, so a
            // caller's id must be numeric text.
            val i = Intent(c, CourseDetailActivity::class.java)
            i.putExtra("courseId", courseId)
            i.putExtra("courseType", courseType)
            c.startActivity(i)
        }

        /**
         * 启动
         * courseType: 0 是公开课   1 是精品课   2 是ITWO课程
         * type: ITWO 课程的类型标记
         */
        @JvmStatic
        fun start(c: Context, courseId: String, courseType: Int, type: Boolean) {
            // type is read only when courseType is 2: true selects mType 1 and false selects mType
            // 4.
            val i = Intent(c, CourseDetailActivity::class.java)
            i.putExtra("courseId", courseId)
            i.putExtra("courseType", courseType)
            i.putExtra("type", type)
            c.startActivity(i)
        }
    }
}
