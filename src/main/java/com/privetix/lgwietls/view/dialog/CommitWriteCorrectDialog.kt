/*
 * Centered confirmation popup whose OK button closes it; showPop builds the XPopup wrapper on the
 * first call and reshows the cached one afterwards.
 */
package com.privetix.lgwietls.view.dialog

import android.content.Context
import android.widget.TextView
import com.privetix.lgwietls.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView

class CommitWriteCorrectDialog (context: Context):CenterPopupView (context){
    /**
     * Cached popup handle, null until the first showPop.
     */
    var show:BasePopupView?=null
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_commit_correct_success_layout
    }

    override fun initPopupContent() {
        super.initPopupContent()
        findViewById<TextView>(R.id.tvOk).setOnClickListener {
            dismiss()
        }
    }

    fun showPop(){
        if(show!=null){
            show?.show()
        }else{
            // Back press closes it, but a tap outside does not.
            show=  XPopup.Builder(context).dismissOnBackPressed(true)
                .dismissOnTouchOutside(false)
                .asCustom(this).show()
        }
    }
}
