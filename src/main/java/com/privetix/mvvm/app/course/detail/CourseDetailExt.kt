/*
 * Extension functions that drive the course detail screen's player and video list. They share
 * state held on CourseDetailActivity: playIndex, playProgress, videoList, videoAdapter and
 * isPlayUse4G. initBaseUI sets up the network gate, the player listener and the login overlay.
 * Once data arrives, dealVideoUI fills the list and play() starts the video at playIndex. Player
 * callbacks update the matching list item's status, and on completion playNext saves progress and
 * moves on. A click on a list item either switches the video or opens the payment route.
 */
package com.privetix.mvvm.app.course.detail

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.NetworkUtils
import com.privetix.common.utils.glide.GlideUtil
import com.privetix.factory.persistence.Account
import com.privetix.mvvm.app.R
import com.privetix.mvvm.app.course.mobHotCourseClickLogin
import com.privetix.mvvm.app.course.mobHotCourseDetailLoad
import com.privetix.mvvm.app.course.mobHotCourseFreeEndBack
import com.privetix.mvvm.app.databinding.ActivityHomeCourseDetailBinding
import com.privetix.mvvm.app.home.studyhome.model.CourseDetailData
import com.privetix.mvvm.app.home.studyhome.model.Video
import com.privetix.mvvm.app.home.studyhome.model.VIDEO_PLAY_NORMAL
import com.privetix.mvvm.app.home.studyhome.model.VIDEO_PLAY_PAUSE
import com.privetix.mvvm.app.home.studyhome.model.VIDEO_PLAY_PLAYING
import com.privetix.mvvm.app.home.studyhome.model.VIDEO_PLAY_PLAY_END
import com.privetix.video.listener.LGVideoLoginListener
import com.privetix.video.listener.LGVideoPlayListener

const val COURSE_HOT = 1
const val COURSE_RECOMMEND = 2

/**
 * Off Wi-Fi, playback stays blocked behind the network overlay. Continuing lifts the gate and
 * calls play(), while back or cancel closes the screen.
 */
private fun CourseDetailActivity.init4GUI() {
    if (!NetworkUtils.isWifiConnected()) {
        isPlayUse4G = false
        mViewBind.includeNetwork.layoutNet.visibility = View.VISIBLE
        mViewBind.includeNetwork.loginNetBack.setOnClickListener {
            finish()
        }
        mViewBind.includeNetwork.tvNetCotinue.setOnClickListener {
            mViewBind.includeNetwork.layoutNet.visibility = View.GONE
            isPlayUse4G = true
            play()
        }
        mViewBind.includeNetwork.tvNetCancel.setOnClickListener {
            finish()
        }

    } else {
        isPlayUse4G = true
        mViewBind.includeNetwork.layoutNet.visibility = View.GONE
    }
}


fun CourseDetailActivity.initBaseUI() {
    // The network check runs first so that isPlayUse4G is set before any response calls play().
    init4GUI()

    initUI()

    loginUI()
}

private fun CourseDetailActivity.initUI() {
    // Each callback updates the item at playIndex. It relies on the adapter already holding the
    // list and on playIndex pointing into it.
    mViewBind.lgwVideoView.addLGVideoPlayListener(object : LGVideoPlayListener {
        override fun onError() {
        }

        override fun onPause() {
            videoAdapter.getItem(playIndex).platStatus = VIDEO_PLAY_PAUSE
            videoAdapter.notifyItemChanged(playIndex)
        }

        override fun onResume() {
            videoAdapter.getItem(playIndex).platStatus = VIDEO_PLAY_PLAYING
            videoAdapter.notifyItemChanged(playIndex)
        }

        override fun onCompletion() {
            videoAdapter.getItem(playIndex).platStatus = VIDEO_PLAY_PLAY_END
            videoAdapter.notifyItemChanged(playIndex)
            playNext()
        }

        override fun onProcess(process: Int) {
            // Only the latest position is kept. play() and playNext read it.
            playProgress = process.toLong()
        }

    })
}


/**
 * 未登录
 */
private fun CourseDetailActivity.loginUI() {
    // Logged-in users get no overlay.
    if (Account.isLogin()) return
    mViewBind.lgwVideoView.showLogin(object : LGVideoLoginListener {
        override fun onQuite() {
            mobHotCourseFreeEndBack(
                mViewBind.tvVideoTitle.text.toString()
            )
            // Quitting from the overlay goes through the normal back flow, so progress is saved
            // and the exit prompt may appear.
            onBackPressed()
        }

        override fun onLogin() {
            mobHotCourseClickLogin(
                mViewBind.tvVideoTitle.text.toString()
            )
            ARouter.getInstance().build("/app/login/index").navigation()
        }

    })
}

/**
 * 播放下一个
 */
fun CourseDetailActivity.playNext() {
    // As on back press, form 1 saves by index and other forms against the course id.
    if (form == 1) mViewModel.saveRecord(1, playIndex, playProgress) else mViewModel.saveActiveRecord(id, playProgress)
    // Advances only while a later video exists. With 3 videos, index 1 moves to 2, and index 2
    // stays where it is.
    videoList?.let {
        if (playIndex < (it.size - 1)) {
            playIndex += 1
            play()
        }
    }
}

/**
 * 播放指定位置视频
 */
fun CourseDetailActivity.play() {
    // While blocked off Wi-Fi nothing happens, not even the list status update.
    if (isPlayUse4G) {
        // The outgoing video's progress is added before switching.
        countPlayDuration += playProgress
        videoList?.let {
            // The previous source is released before the new URL is set. it[playIndex] throws if
            // playIndex is outside the list.
            mViewBind.lgwVideoView.release()
            mViewBind.lgwVideoView
                .setPlaySource(it[playIndex].videoUrl, "")
        }
        dealVideoStatus(playIndex)

        // Posting delays the scroll until the list has been laid out with the new data.
        mViewBind.rvVideoList.post {
            mViewBind.rvVideoList.scrollToPosition(playIndex)
        }
    }
}

/**
 * 处理视频列表状态UI
 * @param playIndex Int
 */
fun CourseDetailActivity.dealVideoStatus(playIndex: Int) {
    videoAdapter.data?.let {
        var index = 0
        for (video in it) {
            if (index == playIndex) {
                video.platStatus = VIDEO_PLAY_PLAYING
            } else {
                // Ended videos keep their end state. Only playing or paused ones go back to
                // normal.
                if (video.platStatus == VIDEO_PLAY_PLAYING || video.platStatus == VIDEO_PLAY_PAUSE) {
                    video.platStatus = VIDEO_PLAY_NORMAL
                }
            }
            index += 1
        }
        videoAdapter.notifyDataSetChanged()
    }
}

fun CourseDetailActivity.dealHotCourseUI(data: CourseDetailData) {
    mobHotCourseDetailLoad(data.name)
    GlideUtil.load(data.course_description, mViewBind.webVideoDescrib)
    mViewBind.tvVideoTitle.text = data.name
    mViewBind.tvVideoViewCount.text = "${data.viewCount}次播放"
    // One label view is appended to layoutTag for each tag.
    data.course_tag.forEach {
        val tv = LayoutInflater.from(this).inflate(R.layout.item_study_course_label, null) as TextView
        tv.text = it
        mViewBind.layoutTag.addView(tv)
    }
}

fun CourseDetailActivity.dealVideoUI(data: List<Video>) {
    mViewBind.rvVideoList.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
    videoAdapter.setList(data)
    mViewBind.rvVideoList.adapter = videoAdapter
    videoAdapter.setOnItemClickListener { adapter, view, position ->
        val item = videoAdapter.getItem(position)
        // Any one of three conditions makes the video playable: the free flag, the paid flag, or a
        // zero integral.
        if (item.free == 1 || item.isPay == 1 || item.integral == 0) {
            //免费或已购买或免费的
            if (item.platStatus == VIDEO_PLAY_NORMAL) {
                // Only an item in normal state starts playing, so clicking one that is playing,
                // paused or ended does nothing. The current progress is saved before playIndex
                // moves.
                if (form == 1) mViewModel.saveRecord(1, playIndex, playProgress) else mViewModel.saveActiveRecord(id, playProgress)
                playIndex = position
                play()
            }
        } else {
            // Locked videos open the payment route with sdkId, which must parse as an Int.
            ARouter.getInstance().build("/app/pay/video/mitang")
                .withInt("id", item.sdkId.toInt())
                .withString("title", item.name)
                .withString("image", "")
                .withInt("money", item.integral)
                .withInt("type", 1)
                .navigation()
        }
    }
}
