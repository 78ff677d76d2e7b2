/*
 * Centered XPopup dialog that hosts an AudioRecordView and starts recording as soon as its content
 * is initialized. Call startRecord first to store the result listener, then call showPop.
 * initPopupContent hands whichever listener is stored at that moment to the view. Back press
 * dismisses the dialog, outside touches do not, and the close icon dismisses it.
 */
package com.privetix.mvvm.app.wedgit.record

import android.content.Context
import android.widget.ImageView
import com.privetix.common.utils.LogUtil
import com.privetix.mvvm.app.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView

class AudioRecordPop(context: Context) : CenterPopupView(context) {

    private var mAudioRecordView: AudioRecordView? = null
    private var mResultListener: AudioRecordView.OnAudioRecordResultListener? = null

    override fun getImplLayoutId(): Int {
        return R.layout.layout_pop_spoken_record
    }

    override fun initPopupContent() {
        super.initPopupContent()
        LogUtil.logD(AudioRecordPop::class.java.name, "initPopupContent")
        mAudioRecordView = findViewById(R.id.audio_record_view)
        mAudioRecordView?.addOnAudioRecordResultListener(mResultListener)
        mAudioRecordView?.startRecord()
        val ivClose: ImageView = findViewById(R.id.pop_close)
        ivClose.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Only stores the listener; the recording itself starts when the popup content initializes.
     */
    fun startRecord(resultListener: AudioRecordView.OnAudioRecordResultListener) {
        LogUtil.logD(AudioRecordPop::class.java.name, "startRecord")
        mResultListener = resultListener
    }

    fun showPop() {
        XPopup.Builder(context).dismissOnBackPressed(true).
        dismissOnTouchOutside(false).
        asCustom(this).show()
    }

}
