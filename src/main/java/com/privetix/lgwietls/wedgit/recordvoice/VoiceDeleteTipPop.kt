/*
 * A small popup anchored above a given view, whose one label opens a delete confirmation dialog.
 * showPop attaches it with no shadow background, shifted 40 on x and -10 on y, and lets back or an
 * outside touch close it. Tapping tvVoiceDelete shows a MyRecordDeletePop and forwards only that
 * dialog's right button to tipOnDeleteListener.
 */
package com.privetix.lgwietls.wedgit.recordvoice

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView

import com.privetix.lgwietls.R
import com.privetix.lgwietls.callback.OnDeleteListener
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.AttachPopupView
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupPosition

class VoiceDeleteTipPop(context: Context) : AttachPopupView(context) {

    var show : BasePopupView ?= null

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tvVoiceDelete).setOnClickListener {
            showDeletePop()
        }
    }

    var deletePop: MyRecordDeletePop?= null
    var tipOnDeleteListener : OnDeleteListener ?= null

    private fun showDeletePop() {
        // One confirmation dialog is created and reused on later taps. Its listener is replaced on
        // every tap.
        if (deletePop == null){
            deletePop = MyRecordDeletePop(context)
        }
        deletePop?.mOnDeleteListener = object : OnDeleteListener{
            // The left button is deliberately ignored here.
            override fun onLeft() {
            }

            // The delete pop's right button is its delete.
            override fun onRight() {
                tipOnDeleteListener?.onRight()
            }
        }
        deletePop?.showPop()
    }

    fun showPop(view: View) {
        show = XPopup.Builder(context)
                .hasShadowBg(false)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .popupPosition(PopupPosition.Top)
                .offsetX(40)
                .offsetY(-10)
                .atView(view)
                .asCustom(this)
                .show()
    }

    /**
     * A transparent background means only the inflated layout is drawn around the anchor.
     */
    override fun getPopupBackground(): Drawable {
        return resources.getDrawable(R.color.transparent)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_pop_my_voice_delete_tip
    }
}
