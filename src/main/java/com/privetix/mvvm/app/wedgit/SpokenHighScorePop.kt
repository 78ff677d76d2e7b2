/*
 * Centered popup with a get button and a close button. The get button runs the callback set
 * through addCallBack, if any, and then closes; the close button only closes. showPop builds the
 * XPopup wrapper on the first call, with a shadow and with back press and outside touches ignored,
 * and then reuses it.
 */
package com.privetix.mvvm.app.wedgit

import android.content.Context
import android.widget.ImageView
import com.privetix.base.view.SimplePopUpCallBack
import com.privetix.mvvm.app.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView

class SpokenHighScorePop(type: Int, context: Context) : CenterPopupView(context) {

    private var mType: Int = type
    private var mCallBack:SimplePopUpCallBack?=null
    private var show: BasePopupView? = null

    companion object{
        const val SPKOEN=1
        const val WRITE=2
    }


    /**
     * Returns this for chaining; it must be called before the user taps, and with no callback the
     * get button only closes the popup.
     */
    fun addCallBack(callBack: SimplePopUpCallBack):SpokenHighScorePop{
        mCallBack = callBack
        return this
    }

    override fun getImplLayoutId(): Int = R.layout.layout_pop_spoken_high_score


    override fun initPopupContent() {
        super.initPopupContent()

        // The callback runs before dismiss, so it runs while the popup is still showing.
        findViewById<ImageView>(R.id.btn_get).setOnClickListener {
            mCallBack?.onClick()
            dismiss()
        }
        findViewById<ImageView>(R.id.btn_close).setOnClickListener {
            dismiss()
        }
    }

    fun showPop(){
        // Only the first call builds the wrapper; later calls show the same popup again.
        if (show != null) {
            show()
        } else {
            show = XPopup.Builder(context)
                    .hasShadowBg(true)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(this)
                    .show()
        }
    }
}
