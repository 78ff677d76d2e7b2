/*
 * Wraps the player view so that every constructor wires in an LGVideoController, routes its speed
 * choices back into setSpeed and listens for error states. setPlaySource plays an http address
 * directly. For any other string it asks VideoHttpUtil for a record path, plays the returned video
 * and keeps the returned record and log ids for the getters. Completion, errors and progress all
 * reach the one listener set by addLGVideoPlayListener. A request counter drops lookup responses
 * that arrive after a newer lookup has started or after the view has left the window.
 */
package com.privetix.video

import android.content.Context
import android.util.AttributeSet

import com.privetix.factory.base.BaseResult
import com.privetix.factory.net.BaseObserver
import com.privetix.video.api.VideoHttpUtil
import com.privetix.video.data.VideoPathData
import com.privetix.video.listener.LGVideoLoginListener
import com.privetix.video.listener.LGVideoPlayListener
import com.privetix.video.listener.LGVideoSpeedListener

import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoView

class LGVideoView : VideoView {
    private var mPlayListener: LGVideoPlayListener? = null
    private var mVideoLogId: String = ""
    private var mVideoComId: String = ""
    /**
     * Number of the latest path lookup; a response is applied only if its number still matches
     * this value.
     */
    private var mSourceRequest = 0

    private var mLgVideoController: LGVideoController? = null
    private val speedListener = object : LGVideoSpeedListener {
        override fun onSpeedChange(speed: Float) {
            setSpeed(speed)
        }
    }

    /**
     * Only play state -1 reaches onError; every other state and all player-state changes are
     * ignored.
     */
    private val mStateChangeListener = object : BaseVideoView.OnStateChangeListener {
        override fun onPlayerStateChanged(playerState: Int) {
            when (playerState) {
                -1 -> {
                    mPlayListener?.onError()
                }
                else -> {

                }
            }
        }

        override fun onPlayStateChanged(playState: Int) {
            if (playState == -1) {
                mPlayListener?.onError()
            }
        }
    }

    constructor(context: Context) : super(context) {
        mLgVideoController = LGVideoController(this.context).apply {
            initLGControlComponent()
            this.addLGVideoSpeedListener(speedListener)
        }
        setVideoController(mLgVideoController)
        addOnStateChangeListener(mStateChangeListener)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mLgVideoController = LGVideoController(this.context).apply {
            initLGControlComponent()
            this.addLGVideoSpeedListener(speedListener)
        }
        setVideoController(mLgVideoController)
        addOnStateChangeListener(mStateChangeListener)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        mLgVideoController = LGVideoController(this.context).apply {
            initLGControlComponent()
            this.addLGVideoSpeedListener(speedListener)
        }
        setVideoController(mLgVideoController)
        addOnStateChangeListener(mStateChangeListener)
    }


    /**
     * Replaces any earlier listener both here and in the controller, so only one listener receives
     * callbacks.
     */
    fun addLGVideoPlayListener(listener: LGVideoPlayListener) {
        mPlayListener = listener
        mLgVideoController?.addLGPlayProgressListener(listener)

    }


    fun setPlaySource(url: String,videoName:String) {
        // Cleared first, so both getters return empty strings for http sources and until a lookup
        // succeeds.
        mVideoComId = ""
        mVideoLogId = ""
        val mapHeadData = HashMap<String, String>()
        mapHeadData["Referer"] = "https://live.example/"
        // Also matches https; any other string is treated as an identifier for the lookup.
        if (url.startsWith("http")) {
            mLgVideoController?.setVideoTitle(videoName)
            setUrl(url, mapHeadData)
            start()
        } else {
            // Example: lookups are started as 1 and then 2; when the response for 1 arrives, 1 !=
            // 2, so it is ignored.
            val request = ++mSourceRequest
            VideoHttpUtil.getLiveRecordPath(url)
                .subscribe(object : BaseObserver<BaseResult<VideoPathData>>() {
                    override fun onSuccess(t: BaseResult<VideoPathData>?) {
                        if (t != null && request == mSourceRequest) {
                            val data = t.data
                            // A response with null data leaves the ids empty, and nothing plays.
                            if (data != null) {
                                mVideoComId = data.recordId
                                mVideoLogId = data.playLogId
                                setUrl(data.video, mapHeadData)
                                mLgVideoController?.setVideoTitle(data.name)
                                start()
                            }
                        }
                    }
                })
        }
    }

    override fun onCompletion() {
        super.onCompletion()
        mPlayListener?.onCompletion()
    }

    fun getVideoLogId(): String {
        return mVideoLogId
    }

    fun getVideoComId(): String {
        return mVideoComId
    }

    fun showLogin(loginListener: LGVideoLoginListener) {
        mLgVideoController?.addLoginControlComponent(loginListener)
    }

    /**
     * Removes only the login view most recently added by showLogin.
     */
    fun hideLogin() {
        mLgVideoController?.removeControlComponent(mLgVideoController?.getLoginComponent())

    }


    override fun onDetachedFromWindow() {
        // Bumping the counter before release makes any pending lookup response fail the match, so
        // it cannot set a url or start playback on the released view.
        mSourceRequest++
        release()
        super.onDetachedFromWindow()
    }

}
