/*
 * Audio player view for listening items. It inflates its own layout and adds previous and next
 * buttons whose click handlers the host supplies. It reports playback completion through
 * PlayListenCallBack after the base class has handled it.
 */
package com.privetix.usrcenter.listen

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import com.privetix.usrcenter.R
import com.privetix.video.view.LGAudioBaseView

class ListBookPlayView : LGAudioBaseView {

    private  lateinit var mBtnPre:ImageView
    private  lateinit var mBtnNext:ImageView

    private var mPlayCallBack:PlayListenCallBack?=null

    interface PlayListenCallBack{
         fun onComplete()
    }

    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}

    fun addPlayCallBack(callBack:PlayListenCallBack){
       this. mPlayCallBack=callBack
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_listen_book_play
    }

    /**
     * The buttons are lateinit, so addPreClick and addNextClick must run after this method has
     * assigned them, or they throw.
     */
    override fun initContentView() {
        mBtnPre=findViewById(R.id.iv_play_pre)
        mBtnNext=findViewById(R.id.iv_play_next)
        showCurrentTime()
    }

    fun addPreClick(click:View.OnClickListener){
        mBtnPre.setOnClickListener { click.onClick(it) }
    }

    fun addNextClick(click:View.OnClickListener){
        mBtnNext.setOnClickListener { click.onClick(it) }
    }

    /**
     * The base handling runs first. The callback then fires on every completion, which leaves any
     * once-only logic to the listener.
     */
    override fun onCompletion() {
        super.onCompletion()
        mPlayCallBack?.onComplete()
    }
}
