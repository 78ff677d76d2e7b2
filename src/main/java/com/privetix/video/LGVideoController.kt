/*
 * Extends the standard player controller with a title bar, a custom control bar, gesture handling
 * and an optional login overlay, and passes playback progress and speed choices outward. The owner
 * must call initLGControlComponent before setVideoTitle or speed changes do anything, because the
 * title and control views are only created there. Progress arrives through the setProgress
 * override and goes to the single stored play listener. Speed choices travel from the control view
 * through this class to the single stored speed listener.
 */
package com.privetix.video

import android.content.Context
import android.util.AttributeSet

import com.privetix.video.listener.LGVideoLoginListener
import com.privetix.video.listener.LGVideoPlayListener
import com.privetix.video.listener.LGVideoSpeedListener
import com.privetix.video.view.LGVodControlView
import com.privetix.video.view.LGVodLoginView
import com.privetix.video.view.LGVodTitleView

import xyz.doikki.videocontroller.StandardVideoController
import xyz.doikki.videocontroller.component.CompleteView
import xyz.doikki.videocontroller.component.ErrorView
import xyz.doikki.videocontroller.component.GestureView
import xyz.doikki.videocontroller.component.PrepareView

class LGVideoController : StandardVideoController {
    private var mLgProcessListener: LGVideoPlayListener? = null
    private var mLgVideoSpeedListener: LGVideoSpeedListener? = null

    private var loginViewComponent: LGVodLoginView? = null
    private var controlView: LGVodControlView? = null
    private var titleView: LGVodTitleView? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    fun setVideoTitle(title:String){
        titleView?.setTitle(title)
    }


    fun addLGPlayProgressListener(listener: LGVideoPlayListener) {
        mLgProcessListener = listener
    }

    fun addLGVideoSpeedListener(listener: LGVideoSpeedListener) {
        mLgVideoSpeedListener = listener
    }

    /**
     * The base update runs first; the listener then receives only the position, not the duration.
     */
    override fun setProgress(duration: Int, position: Int) {
        super.setProgress(duration, position)
        mLgProcessListener?.onProcess(position)
    }

    fun initLGControlComponent() {
        //自定义内置完成播放界面
        val completeView = CompleteView(context)
        // 自定义错误播放界面
        val errorView = ErrorView(context)
        //准备播放界面
        val prepareView = PrepareView(context)
        //点击播放
        prepareView.setClickStart()
        titleView = LGVodTitleView(context)
        addControlComponent(completeView, errorView, prepareView,titleView)
        controlView = LGVodControlView(context)
        // The adapter reads mLgVideoSpeedListener at call time, so a listener registered later
        // through addLGVideoSpeedListener still receives changes, and while it is null the changes
        // are dropped.
        controlView?.setVideoSpeedListener(object : LGVideoSpeedListener {
            override fun onSpeedChange(speed: Float) {
                mLgVideoSpeedListener?.onSpeedChange(speed)
            }
        })
        addControlComponent(controlView)
        //滑动调节亮度，音量，进度
        addControlComponent(GestureView(context))
        setCanChangePosition(false)
    }

    fun getLoginComponent(): LGVodLoginView? {
        return loginViewComponent
    }

    /**
     * Each call creates and adds a new login view and overwrites the stored reference, so
     * getLoginComponent returns only the most recent one.
     */
    fun addLoginControlComponent(loginListener: LGVideoLoginListener) {
        loginViewComponent = LGVodLoginView(context).apply {
            addVideoLoginListener(loginListener)
        }
        addControlComponent(loginViewComponent)
    }
}
