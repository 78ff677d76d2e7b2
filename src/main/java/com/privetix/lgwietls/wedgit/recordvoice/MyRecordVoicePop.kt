/*
 * A centered dialog for reviewing a recorded voice clip, then discarding it or passing it on for
 * upload. Callers store the clip with setData and the callback with setListener before showPop,
 * because init copies those fields into the time label and the PlayView that onCreate looked up.
 * The left button stops playback, deletes the file at playFilePath, shows a toast and dismisses
 * the popup. The right button only hands the path and length to loadListener.
 */
package com.privetix.lgwietls.wedgit.recordvoice

import android.content.Context
import android.widget.TextView

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import com.privetix.lgwietls.R
import com.privetix.lgwietls.callback.OnUploadListener
import com.privetix.lgwietls.view.voice.PlayView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView

class MyRecordVoicePop (context: Context) : CenterPopupView(context) {

    var playFilePath: String = ""
    var voiceView: PlayView ?= null
    var tvTime:TextView ?= null
    var voiceTime:String = ""
    var timeLong:Long = 0
    var tvleft: TextView ?= null
    var tvRight: TextView ?= null
    var show: BasePopupView ?= null

    var loadListener: OnUploadListener ?= null

    override fun getImplLayoutId(): Int {
        return R.layout.layout_pop_my_voice
    }

    override fun onCreate() {
        super.onCreate()
        voiceView = findViewById(R.id.my_voice_view)
        tvTime = findViewById(R.id.tvVoiceTime)
        tvleft = findViewById(R.id.btnLeft)
        tvRight = findViewById(R.id.btnRight)

        tvleft?.setOnClickListener {
            voiceView?.stopPlay()
            FileUtils.delete(playFilePath)
            ToastUtils.showShort("删除成功")
            // show is set only by showPop, so a popup shown some other way stays on screen here.
            show?.dismiss()
        }
        tvRight?.setOnClickListener {
            // The popup is not dismissed here; closing it is left to whoever handles onUpload.
            loadListener?.onUpload(playFilePath, timeLong)
        }
    }

    override fun init() {
        super.init()
        tvTime?.text = "$voiceTime″"
        voiceView?.let {
            it.setPlayFilePath(playFilePath)
            // The Long length is narrowed with toInt(), so values beyond Int range wrap.
            it.setMaxRecordTime(timeLong.toInt())
        }
    }

    fun setData(timeLong: Long, time: String, path: String){
        this.voiceTime = time
        this.playFilePath = path
        this.timeLong = timeLong
    }

    fun setListener(listener: OnUploadListener){
        loadListener = listener
    }


    fun showPop(){
        show = XPopup.Builder(context)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(this)
                .show()
    }

}
