/*
 * Centered popup shown while personal info is saved. It closes itself once RxHelper.delay(1) emits
 * and then reports true through callBack.
 */
package com.privetix.lgwietls.activity.login.pop

import android.content.Context

import com.privetix.common.rx.RxHelper
import com.privetix.lgwietls.R
import com.privetix.lgwietls.callback.OnNormalCallBack
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView

/**
 * 保存个人信息弹窗
 */
class FillInfoSavePop(context: Context, val callBack: OnNormalCallBack<Boolean>) :
    CenterPopupView(context) {
    var show: BasePopupView? = null

    override fun getImplLayoutId(): Int {
        return R.layout.pop_fill_info_save
    }

    fun showPop() {
        if (show != null) {
            show()
        } else {
            // Touching outside and pressing back are both disabled, so the popup ends only through
            // the delayed dismiss.
            show = XPopup.Builder(context)
                .autoOpenSoftInput(true)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .hasShadowBg(false)
                .asCustom(this)
                .show()
        }
    }

    override fun initPopupContent() {
        super.initPopupContent()
        // dismiss runs before the callback, so the caller acts while the popup is already closing.
        RxHelper.delay(1).subscribe {
            dismiss()
            callBack.onSuccess(true)
        }
    }

}
