/*
 * Shows a course detail screen that fetches a regular or an activity course by id, lists its
 * videos and plays them in sequence, with the player and list logic in extension functions on this
 * class. Routing fills id, index and from before initData picks which request to send. The two
 * LiveData observers then load the list into videoAdapter and call play(). The player listener
 * keeps playProgress current, and back press saves it, pauses, and then either shows an exit
 * prompt or finishes. Watched time is summed in countPlayDuration and passed to mobHotCourseQuite
 * on exit.
 */
package com.privetix.mvvm.app.course.detail

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.privetix.base.ui.activity.BaseActivity
import com.privetix.base.view.CommonTextTipAndClickPop
import com.privetix.common.helper.AppHelper
import com.privetix.common.utils.LogUtil
import com.privetix.common.utils.glide.GlideUtil
import com.privetix.factory.persistence.Account
import com.privetix.mvvm.app.R
import com.privetix.mvvm.app.course.mobHotCourseLoginBack
import com.privetix.mvvm.app.course.mobHotCourseQuite
import com.privetix.mvvm.app.course.adapter.CourseDetailVideoAdapter
import com.privetix.mvvm.app.databinding.ActivityHomeCourseDetailBinding
import com.privetix.mvvm.app.home.studyhome.model.CourseDetailData
import com.privetix.mvvm.app.home.studyhome.model.Video
import com.privetix.mvvm.app.home.studyhome.viewmodel.StudyHomeViewModel

class CourseDetailActivity :
    BaseActivity<StudyHomeViewModel, ActivityHomeCourseDetailBinding>() {

    /**
     * Course id from the route. It is sent as a string in requests and parsed with toInt() for the
     * buy-all route, so that button needs a numeric id.
     */
    @JvmField
    @Autowired
    var id = ""

    /**
     * Position of the current video in videoList. It is reset to 0 when an activity course
     * arrives, and it must stay inside the list because play() indexes the list directly.
     */
    @JvmField
    @Autowired(name = "index")
    var playIndex = 0

    @JvmField
    @Autowired(name = "from")
    var form = 0//1 热门专辑  3活动专辑

    var videoList: List<Video>? = null
    /**
     * Latest position reported by the player's onProcess callback. Back press saves it only when
     * it is above zero.
     */
    var playProgress = 0L
    /**
     * Grows by playProgress each time play() starts a video. On exit the current playProgress is
     * added to it as well.
     */
    var countPlayDuration = 0L
    /**
     * Cleared once the service button is used. After that, back press exits without showing the
     * prompt.
     */
    private var isShowBackTip = true
    private var mData: CourseDetailData? = null
    /**
     * Sum of integral over the loaded videos. For example, 0, 10 and 20 give 30, which shows the
     * buy-all button and is sent as money.
     */
    private var mAllMoney = 0

    override fun getLayoutId(): Int {
        return R.layout.activity_home_course_detail
    }

    /**
     * Gate for play(). It is false while off Wi-Fi until the user chooses to continue in the
     * network overlay.
     */
    var isPlayUse4G = true
    override fun initView(savedInstanceState: Bundle?) {
        initBaseUI()
        mViewBind.btnService.setOnClickListener {
            isShowBackTip = false
            AppHelper.goToMiniProgramConsult(this)
        }
        mViewBind.btnBuyAllVideo.setOnClickListener {
            mData?.let { data ->
                ARouter.getInstance().build("/app/pay/video/mitang")
                    .withInt("catId", id.toInt())
                    .withString("title", data.name)
                    .withString("image", data.course_image)
                    .withInt("money", mAllMoney)
                    .withInt("type", 1)
                    .navigation()
            }
        }

        mViewBind.btnClose.setOnClickListener {
            mViewBind.btnClose.visibility = View.GONE
            mViewBind.imageConsultTip.visibility = View.GONE
        }
    }

    var videoAdapter = CourseDetailVideoAdapter()

    override fun initData() {
        LogUtil.logE("CourseDetailActivity", "发起请求")
        // Only 3 selects the activity request. The value 1 and every other value load the regular
        // detail.
        when (form) {
            COURSE_HOT -> mViewModel.getCourseDetail(id)
            3 -> mViewModel.getActiveCourseDetail(id)
            else -> mViewModel.getCourseDetail(id)
        }

    }

    override fun createObserver() {
        mViewModel.courseDetailData.observe(this) {
            LogUtil.logE("CourseDetailActivity", "数据响应")
            mData = it
            dealHotCourseUI(it)
            dealVideoUI(it.video)
            videoList = it.video
            // play() runs before the total is summed. It uses playIndex as routed, so a routed
            // index must fit this list.
            play()

            videoList?.let {
                for (video in it) {
                    mAllMoney += video.integral
                }
            }
            if (mAllMoney > 0) {
                mViewBind.btnBuyAllVideo.visibility = View.VISIBLE
            } else {
                mViewBind.btnBuyAllVideo.visibility = View.INVISIBLE
            }

        }

        mViewModel.activeCourseData.observe(this) {
            // Activity courses always start from the first video and never show the buy-all
            // button.
            playIndex = 0
            mViewBind.btnBuyAllVideo.visibility = View.INVISIBLE
            GlideUtil.load(it.course_description, mViewBind.webVideoDescrib)
            mViewBind.tvVideoTitle.text = it.title
            mViewBind.tvVideoViewCount.text = "${it.viewCount}次播放"
            dealVideoUI(it.videos)
            videoList = it.videos
            play()
        }
    }

    override fun onPause() {
        super.onPause()
        // Pausing triggers the listener's onPause, which marks the current list item as paused.
        mViewBind.lgwVideoView.pause()
    }

    private fun quiteActivity() {
        // Reports (countPlayDuration + playProgress) / 60 using integer division. For example, 150
        // + 30 gives "3" and 50 + 9 gives "0".
        mobHotCourseQuite(
            ((countPlayDuration + playProgress) / 60).toString()
        )
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The event is reported only when the user comes back from another screen still logged
        // out.
        if (!Account.isLogin()) {
            mobHotCourseLoginBack(mViewBind.tvVideoTitle.text.toString())
        }
    }

    override fun onBackPressed() {
        // Zero progress means nothing has played, so no record is written.
        if (playProgress > 0) {
            if (form == 1) {
                mViewModel.saveRecord(1, playIndex, playProgress)
            } else {
                mViewModel.saveActiveRecord(id, playProgress)
            }

        }
        mViewBind.lgwVideoView.pause()
        // The left action exits through quiteActivity. The right one opens the consult page and
        // leaves this screen open.
        if (isShowBackTip) {
            val pop = CommonTextTipAndClickPop(this)
            pop.setIsShowTipImg(R.mipmap.ic_page_quite)
            pop.setLeftListener("不了,谢谢") { quiteActivity() }
            pop.setRightListener("立即查看") { AppHelper.goToMiniProgramConsult(this) }
            pop.setTitleAndContent("确定退出？", "想要屠鸭成功的攻略\n可点击了解！")
            pop.showPop()
        } else {
            quiteActivity()
        }
    }

}
