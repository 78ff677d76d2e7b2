/*
 * Shows a centred tip dialog with an optional header image, title, tip text and two button labels,
 * plus a close icon. Callers chain the setters, each of which only stores a field and returns the
 * dialog, and then call showPop. The layout is populated only when initPopupContent runs, so the
 * setters must come before showing. Back presses and outside touches are disabled, which leaves
 * the three clickable views as the only way to close the dialog. Only the two buttons notify the
 * optional IDialogCallBack.
 */
package com.privetix.lgwietls.word.pop

import android.content.Context
import android.text.Spanned
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.privetix.lgwietls.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView

class DialogWordCommonTip(context: Context) : CenterPopupView(context),
    View.OnClickListener {
    /**
     * A value of 0 means no header was set, and the layout's own image is kept.
     */
    private var ivHeaderRes: Int = 0
    private var dialogTitle: String? = null
    private var dialogTip: Spanned? = null
    private var sure: String? = null
    private var cancel: String? = null
    private var callBack: IDialogCallBack? = null
    override fun getImplLayoutId() = R.layout.dialog_word_common_tip

    override fun initPopupContent() {
        super.initPopupContent()
        // Title and button texts left empty keep whatever the layout defines. The tip is
        // different: when it is empty, the tip view is hidden entirely.
        if (ivHeaderRes != 0) {
            findViewById<ImageView>(R.id.ivHeader).setImageResource(ivHeaderRes)
        }
        if (!TextUtils.isEmpty(dialogTitle)) {
            findViewById<TextView>(R.id.tvDialogTitle).text = dialogTitle
        }

        if (!TextUtils.isEmpty(dialogTip)) {
            findViewById<TextView>(R.id.tvDialogTip).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvDialogTip).text = dialogTip
        } else {
            findViewById<TextView>(R.id.tvDialogTip).visibility = View.GONE
        }

        if (!TextUtils.isEmpty(sure)) {
            findViewById<Button>(R.id.btnSure).text = sure
        }
        if (!TextUtils.isEmpty(cancel)) {
            findViewById<Button>(R.id.btnRest).text = cancel
        }
        // The three clickable views share one listener, and onClick tells them apart by their view
        // id.
        findViewById<Button>(R.id.btnSure).setOnClickListener(this)
        findViewById<Button>(R.id.btnRest).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivClose).setOnClickListener(this)
    }

    fun setIvHeader(ivHeader: Int): DialogWordCommonTip {
        ivHeaderRes = ivHeader
        return this
    }

    fun setDialogTitle(dialogTitle: String?): DialogWordCommonTip {
        this.dialogTitle = dialogTitle
        return this
    }

    fun setDialogTip(dialogTip: Spanned?): DialogWordCommonTip {
        this.dialogTip = dialogTip
        return this
    }

    fun setBtnText(sure:String?):DialogWordCommonTip{
        this.sure = sure
        return this
    }
    fun setBtnCancelText(cancel:String?):DialogWordCommonTip{
        this.cancel = cancel
        return this
    }

    fun setCallBack(callBack: IDialogCallBack?): DialogWordCommonTip {
        this.callBack = callBack
        return this
    }

    override fun getPopupWidth(): Int {
        return (0 * ScreenUtils.getScreenWidth()).toInt()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnSure -> {
                // The callback runs before the dialog is dismissed. Because the call is null-safe,
                // a dialog without a callback still closes.
                callBack?.sure()
                dismiss()
            }
            R.id.btnRest -> {
                // The second button reports through the callback's dismiss, while the close icon
                // in the next branch closes the dialog without notifying the callback.
                callBack?.dismiss()
                dismiss()
            }
            R.id.ivClose -> {
                dismiss()
            }
        }
    }

    fun showPop(){
        // Disabling both dismiss paths means the user must tap a button or the close icon to
        // leave.
        XPopup.Builder(context)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(this)
            .show()
    }
}
