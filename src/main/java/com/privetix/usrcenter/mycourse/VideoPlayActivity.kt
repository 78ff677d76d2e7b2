package com.privetix.usrcenter.mycourse

import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.privetix.base.ui.activity.BaseActivity
import com.privetix.base.viewmodel.BaseViewModel
import com.privetix.common.utils.JsonUtil
import com.privetix.common.utils.LGWToastUtils
import com.privetix.usrcenter.R
import com.privetix.usrcenter.databinding.ActivityVideoPlayBinding
import com.privetix.usrcenter.ext.initCenterTitle
import com.privetix.usrcenter.model.Video
import com.privetix.usrcenter.model.VideoData
import com.privetix.usrcenter.model.VideoStatus
import com.privetix.usrcenter.mycourse.adpter.VideoListAdapter
import com.privetix.lgwvideo.data.VideoChatData
import com.privetix.lgwvideo.vod.LgwPlayChatListener
import com.privetix.lgwvideo.vod.VideoPlayHelper
import com.shuyu.gsyvideoplayer.GSYVideoManager

/**
 * Plays the recorded lessons of one bought course. The "sdk" extra is the course's video groups
 * as JSON (MyVideoCourseFragment serializes them): each group becomes a title row followed by its
 * lessons. Tapping a lesson plays it in the LGW player (VideoPlayHelper: full screen, speed, and
 * the play log the player sends each minute); when a lesson ends it is marked watched and the next
 * one starts.
 */
class VideoPlayActivity : BaseActivity<BaseViewModel, ActivityVideoPlayBinding>() {

    @Autowired
    @JvmField
    var sdk: String = ""

    @Autowired
    @JvmField
    var id: String = ""

    @Autowired(name = "title")
    @JvmField
    var courseTitle: String = ""

    private val mAdapter: VideoListAdapter by lazy { VideoListAdapter() }

    private lateinit var mPlayHelper: VideoPlayHelper

    /**
     * Position in the adapter of the lesson playing now, -1 before the first tap.
     */
    private var mPlayPosition = -1

    override fun getLayoutId(): Int = R.layout.activity_video_play

    override fun initView(savedInstanceState: Bundle?) {
        initCenterTitle(this, mViewBind.inTitle.centerTitleToolbar, courseTitle)
        mViewBind.rvVideoList.layoutManager = LinearLayoutManager(this)
        mViewBind.rvVideoList.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            if (mAdapter.getItem(position).itemType == 0) {
                play(position)
            }
        }
        mPlayHelper = VideoPlayHelper(mViewBind.videoView, this)
        mPlayHelper.setLgwPlayListener(object : LgwPlayChatListener {
            override fun onPlayChatMessage(videoChatData: MutableList<VideoChatData>?) {
            }

            override fun onPlayComplete() {
            }

            override fun onPlayNext() {
                setStatus(mPlayPosition, VideoStatus.PLAY_END)
                playNext()
            }

            override fun onPlayPause() {
            }

            override fun onPlayResume() {
            }

            override fun onProgress(currentPro: Int) {
            }
        })
    }

    override fun initData() {
        val videos = ArrayList<Video>()
        if (!TextUtils.isEmpty(sdk)) {
            JsonUtil.jsonToList(sdk, VideoData::class.java)?.forEach { group ->
                // A group is shown as a title row (type 1) above its lessons (type 0).
                videos.add(Video(null, group.type ?: "", null, null, VideoStatus.NORMAL, 1))
                group.data?.forEach {
                    videos.add(Video(it.id, it.name ?: "", it.pwd, it.sdk, VideoStatus.NORMAL, 0))
                }
            }
        }
        mAdapter.setList(videos)
    }

    override fun createObserver() {
    }

    private fun play(position: Int) {
        val video = mAdapter.getItem(position)
        if (TextUtils.isEmpty(video.sdk)) {
            LGWToastUtils.showShort("视频暂未上传")
            return
        }
        // The lesson playing before keeps its watched mark, or goes back to unwatched.
        if (mPlayPosition != position && mPlayPosition >= 0
            && mAdapter.getItem(mPlayPosition).videoStatus == VideoStatus.PLAYING
        ) {
            setStatus(mPlayPosition, VideoStatus.NORMAL)
        }
        mPlayPosition = position
        setStatus(position, VideoStatus.PLAYING)
        mPlayHelper.setDataSource(video.sdk!!, 0L)
    }

    private fun playNext() {
        var next = mPlayPosition + 1
        while (next < mAdapter.data.size && mAdapter.getItem(next).itemType != 0) {
            next++
        }
        if (next < mAdapter.data.size) {
            play(next)
        }
    }

    private fun setStatus(position: Int, status: VideoStatus) {
        if (position < 0 || position >= mAdapter.data.size) return
        mAdapter.getItem(position).videoStatus = status
        mAdapter.notifyItemChanged(position)
    }

    override fun onPause() {
        super.onPause()
        mPlayHelper.onPlayPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        mPlayHelper.onPlayRelease()
    }

    override fun onBackPressed() {
        // Full screen is left first; only then does back close the screen.
        if (!GSYVideoManager.backFromWindowFull(this)) {
            super.onBackPressed()
        }
    }
}
