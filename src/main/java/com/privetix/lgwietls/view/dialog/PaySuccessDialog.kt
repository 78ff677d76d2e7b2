/*
 * Untitled pay-success dialog whose listener is set afterwards through setPayDialoListener. The
 * close icon dismisses and then reports clickCancel, while the advisory row reports clickOk
 * without dismissing. The show flag, set through setShowTipImge before initViewData runs, toggles
 * the tip image and the cancelable state.
 */
package com.privetix.lgwietls.view.dialog

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.privetix.lgwietls.R
import com.privetix.lgwietls.view.dialog.base.BaseDialogView
import com.privetix.lgwietls.view.listener.onClickDialogListener

class PaySuccessDialog() :BaseDialogView () {

    var clickListener:onClickDialogListener?=null

    fun setPayDialoListener(listener:onClickDialogListener){
        this.clickListener=listener
    }

    override fun isNoTitle(): Boolean {
        return true
    }

    override fun initRootView(savedInstanceState: Bundle?) {
        super.initRootView(savedInstanceState)
        mRootView.findViewById<ImageView>(R.id.closeIv).setOnClickListener {
            dismiss()
            clickListener?.clickCancel()
        }
        mRootView.findViewById<LinearLayout>(R.id.goAdvisory).setOnClickListener {
            clickListener?.clickOk("")
        }
    }
    var show=true
    override fun initViewData() {
        super.initViewData()
        // With show true, the default, the tip image is visible and back or outside taps cannot
        // cancel; with false the image is gone and the dialog is cancelable.
        mRootView.findViewById<RelativeLayout>(R.id.iv_pay_ucon).visibility=if(show) View.VISIBLE else View.GONE
        this.setCancelable(!show)
    }

    fun setShowTipImge(show:Boolean){
        this.show=show
    }

    override fun getRootViewId(): Int =R.layout.dialog_pay_success_layout
}
