/*
 * Shows a popup anchored above a given view that lists playback speeds as tappable text rows, with
 * the current speed highlighted. Tapping a row parses its label back into a Float, passes it to
 * the listener and closes the popup. showPop builds the XPopup wrapper on its first call and
 * afterwards reuses the stored one.
 */
package com.privetix.lgwietls.view.play

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.privetix.lgwietls.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.AttachPopupView
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupPosition

class AudioSpeedPop(private var mspeed: Float, context: Context, mSpeedListener: SpeedListener) : AttachPopupView(context) {
    override fun getMaxWidth(): Int {
        return SizeUtils.dp2px(150f)
    }

    override fun initPopupContent() {
        super.initPopupContent()
        val layoutP: LinearLayout = findViewById(R.id.layoutP)
        for (i in speeds) {
            val textView = TextView(context)
            // The match is an exact Float comparison, so mspeed 1.0f highlights only the "1.0X"
            // row; a speed not in the list highlights no row.
            if (i == mspeed) {
                textView.setTextColor(context.resources.getColor(R.color.font_purple))
            } else {
                textView.setTextColor(context.resources.getColor(R.color.font_dark_dark))
            }
            textView.setPadding(SizeUtils.dp2px(24f), SizeUtils.dp2px(10f), SizeUtils.dp2px(24f), SizeUtils.dp2px(10f))
            // Labels come from Float.toString, so 1.25f shows as "1.25X" and 1.0f as "1.0X".
            textView.text = "${i}X"
            textView.setOnClickListener {
                // The speed is read back from the label by stripping "X", so "0.75X" becomes
                // 0.75f.
                speedListener?.onSpeed(textView.text.toString().replace("X", "").toFloat())
                dismiss()
            }
            layoutP.addView(textView)
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_speed
    }
    /**
     * Holds the popup built on the first showPop call, so later calls only re-show it.
     */
    private var show:BasePopupView? = null
    fun showPop(view: View){
        if(show!=null){
            show()
        }else{
            show=XPopup.Builder(context)
                    .autoOpenSoftInput(false)
                    .hasShadowBg(false)
                    .popupPosition(PopupPosition.Top)
                    .atView(view)
                    .asCustom(this)
                    .show()
        }

    }


    private var speedListener: SpeedListener?=null
    var speeds=ArrayList<Float>()

    init {
        speedListener=mSpeedListener
        // Rows are added in this order, top to bottom: 1.5, 1.25, 1.0, 0.75.
        speeds=arrayListOf<Float>(1.5f,1.25f,1.0f,0.75f)
    }

}
