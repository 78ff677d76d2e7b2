/*
 * Centered popup for the study task reminder. It closes itself when a three-step countdown from
 * RxHelper reaches zero, or when its close icon is tapped. showPop builds the XPopup once, with
 * outside touches and back presses ignored, and re-shows the same view afterwards.
 */
package com.privetix.mvvm.app.home.studyhome.fragment

import android.content.Context
import android.widget.ImageView
import com.privetix.common.rx.RxHelper
import com.privetix.mvvm.app.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import io.reactivex.disposables.Disposable

class StudyTaskTipPop(context: Context): CenterPopupView(context) {
    private var show: BasePopupView? = null
    override fun getImplLayoutId(): Int = R.layout.pop_layout_study_task


    private var disposable: Disposable? = null

    override fun initPopupContent() {
        super.initPopupContent()
        // 倒计时结束后自动关闭
        disposable = RxHelper.countDown(3).subscribe {
            if (it <= 0) {
                dismiss()
            }
        }
        this.findViewById<ImageView>(R.id.pop_close).setOnClickListener {
            // Disposing first stops the countdown from calling dismiss again after a manual close.
            disposable?.dispose()
            dismiss()
        }
    }

    fun showPop() {
        if (show != null) {
            show()
        } else {
            show = XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(this)
                .show()
        }
    }

}
