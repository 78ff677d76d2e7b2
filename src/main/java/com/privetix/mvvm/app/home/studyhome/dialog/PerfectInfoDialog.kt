/*
 * Centered XPopup dialog that inflates the perfect-info layout and reports taps to an optional
 * listener. Tapping the close image calls the listener's close and tapping the top area calls ok;
 * either tap then dismisses the popup. showPop builds the popup once through XPopup.Builder, with
 * outside touches and back presses ignored, and reuses that handle on later calls.
 */
package com.privetix.mvvm.app.home.studyhome.dialog

import android.content.Context
import android.widget.ImageView
import android.widget.RelativeLayout
import com.privetix.factory.sp.IdentSPUtil
import com.privetix.mvvm.app.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView

class PerfectInfoDialog(context: Context) : CenterPopupView(context) {

    var listener : OnDialogClickListener? = null
    private var show: BasePopupView? = null

    var mContext:Context = context

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_perfect_info_layout
    }

    override fun initPopupContent() {
        super.initPopupContent()
        // Writes false through the same IdentSPUtil flag family that showFillDialog checks before
        // it builds this dialog.
        IdentSPUtil.setIsShowedInfoDia(false)
        findViewById<ImageView>(R.id.closeDia).setOnClickListener {
            listener?.close()
            dismiss()
        }
        findViewById<RelativeLayout>(R.id.topRL).setOnClickListener {
            listener?.ok()
            dismiss()
        }

    }

    fun showPop(){
        // The first call keeps the BasePopupView returned by the builder. Later calls on the same
        // instance re-show it instead of wrapping it again.
        if(show != null){
            show()
        }else{
            show = XPopup.Builder(mContext)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(this)
                .show()
        }
    }
}
