/*
 * Centered two-button tip popup. The tip, left and right texts are public fields applied in init,
 * so they need to be set before showPop. Each button reports clickCancel or clickOk with an empty
 * string to the listener and then dismisses. showPop caches the XPopup wrapper and reuses it on
 * later calls.
 */
package com.privetix.lgwietls.view.dialog

import android.content.Context
import android.widget.TextView
import com.privetix.lgwietls.R
import com.privetix.lgwietls.view.listener.onClickDialogListener
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView

class CommonTextTipDialog(context: Context, listener: onClickDialogListener) :CenterPopupView(context)  {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_text_tip
    }
    private var clickListener: onClickDialogListener?=null
    private var contenView: TextView?=null
    private var leftView: TextView?=null
    private var rightView: TextView?=null
    var tipConent="tvTextPopTip"
    var leftText="不用了"
    var rightText="继续练习"
    private var show:BasePopupView?=null
    init {
        this.clickListener = listener
    }

    override fun initPopupContent() {
        super.initPopupContent()
        contenView=findViewById(R.id.tvTextPopTip)
        leftView=findViewById(R.id.tvTextPopBtnCancel)
        rightView=findViewById(R.id.tvTextPopBtn)
        // The listener runs before dismiss, while the popup is still shown.
        rightView?.setOnClickListener {
            clickListener?.clickOk("")
            dismiss()
        }
        leftView?.setOnClickListener {
            clickListener?.clickCancel()
            dismiss()
        }
    }

    override fun init() {
        super.init()
        // The ?. calls skip any view not yet found, leaving the layout's own text in place.
        leftView?.setText(leftText)
        rightView?.setText(rightText)
        contenView?.setText(tipConent)
    }

    fun showPop(){
        if(show!=null){
            show?.show()
        }else{
            show= XPopup.Builder(context)
                .hasShadowBg(true)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(this).show()
        }
    }

}
