/*
 * Untitled pay-failure dialog: the close icon only dismisses, while the retry button reports
 * clickOk with an empty string to the listener before dismissing.
 */
package com.privetix.lgwietls.view.dialog

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.privetix.lgwietls.R
import com.privetix.lgwietls.view.dialog.base.BaseDialogView
import com.privetix.lgwietls.view.listener.onClickDialogListener

class PayFailDialog(listener: onClickDialogListener) :BaseDialogView () {

    /**
     * Public, so callers can swap the listener after construction.
     */
    var clickListener:onClickDialogListener =listener

    override fun isNoTitle(): Boolean {
        return true
    }

    override fun initRootView(savedInstanceState: Bundle?) {
        super.initRootView(savedInstanceState)
        mRootView.findViewById<ImageView>(R.id.closeIv).setOnClickListener {
            dismiss()
        }
        // The listener is called before dismiss, so it runs while the dialog is still shown.
        mRootView.findViewById<TextView>(R.id.payAgain).setOnClickListener {
            if(clickListener!=null){
                clickListener?.clickOk("")
            }
            dismiss()
        }
    }

    override fun getRootViewId(): Int =R.layout.dialog_pay_failed_layout
}
