package com.privetix.usrcenter.mycourse

import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.privetix.base.ui.activity.BaseActivity
import com.privetix.base.viewmodel.BaseViewModel
import com.privetix.common.utils.JsonUtil
import com.privetix.common.utils.LGWToastUtils
import com.privetix.common.utils.LogUtil
import com.privetix.usrcenter.R
import com.privetix.usrcenter.databinding.ActivityVideoPlayBinding
import com.privetix.usrcenter.ext.initCenterTitle
import com.privetix.usrcenter.model.Video
import com.privetix.usrcenter.model.VideoData
import com.privetix.usrcenter.model.VideoStatus
import com.privetix.usrcenter.mycourse.adpter.VideoListAdapter
import com.privetix.video.api.VideoHttpUtil
import com.privetix.video.listener.LGVideoPlayListener

/**
 * Plays the recorded lessons of one bought course. The "sdk" extra is the course's video groups
 * as JSON (MyVideoCourseFragment serializes them): each group becomes a title row followed by its
 * lessons. Tapping a lesson plays it; a finished lesson is marked watched and the next one starts.
 * While a lesson plays, its play log is sent every minute.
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

    /**
     * Position in the adapter of the lesson playing now, -1 before the first tap.
     */
    private var mPlayPosition = -1

    /**
     * Minutes of the current lesson whose play log was sent already.
     */
    private var mLoggedMinute = -1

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
        mViewBind.videoView.addLGVideoPlayListener(object : LGVideoPlayListener {
            override fun onCompletion() {
                setStatus(mPlayPosition, VideoStatus.PLAY_END)
                playNext()
            }

            override fun onError() {
                LGWToastUtils.showShort("视频播放失败")
            }

            override fun onProcess(process: Int) {
                uploadPlayLog(process)
            }

            override fun onPause() {
            }

            override fun onResume() {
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
        mLoggedMinute = -1
        setStatus(position, VideoStatus.PLAYING)
        mViewBind.videoView.release()
        mViewBind.videoView.setPlaySource(video.sdk!!, video.name)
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

    /**
     * The position is in ms. One log is sent as the lesson starts and one for each further minute
     * played; lessons played from a direct address have no log id and send nothing.
     */
    private fun uploadPlayLog(position: Int) {
        val minute = position / 1000 / 60
        if (minute == mLoggedMinute) return
        mLoggedMinute = minute
        val logId = mViewBind.videoView.getVideoLogId()
        if (TextUtils.isEmpty(logId)) return
        LogUtil.logI("VideoPlayActivity", "上传播放日志$logId")
        VideoHttpUtil.uploadVideoPlayLog(logId).subscribe({}, {})
    }

    override fun onPause() {
        super.onPause()
        mViewBind.videoView.pause()
    }

    override fun onResume() {
        super.onResume()
        mViewBind.videoView.resume()
    }

    override fun onDestroy() {
        super.onDestroy()
        mViewBind.videoView.release()
    }

    override fun onBackPressed() {
        // Full screen is left first; only then does back close the screen.
        if (!mViewBind.videoView.onBackPressed()) {
            super.onBackPressed()
        }
    }
}
