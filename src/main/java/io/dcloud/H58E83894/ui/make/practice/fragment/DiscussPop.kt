/*
 * Bottom popup with one text field for writing a discussion reply. The submit button is enabled
 * only while the field holds text, and tapping it passes the text to OnContentListener and closes
 * the popup. showPop builds the XPopup wrapper once and keeps it in show, so later calls reopen
 * the same popup instead of building a new one. The View overload anchors the popup to the given
 * view.
 */
package io.dcloud.H58E83894.ui.make.practice.fragment

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.privetix.lgwietls.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView

class DiscussPop constructor(context: Context, var hintText: String, listener: OnContentListener) : BottomPopupView(context) {

    var etWrite: EditText? = null
    var tvCommit: TextView? = null
    var contentListener: OnContentListener? = listener
    var show : BasePopupView? = null

    override fun initPopupContent() {
        super.initPopupContent()
        etWrite = findViewById(R.id.et_write)
        tvCommit = findViewById(R.id.tv_commit)
        etWrite?.hint = hintText
        etWrite?.requestFocus()
        // Enabled and selected states both track whether the field is empty. After the last
        // character is deleted the button switches off again. Whitespace counts as text, so a
        // field holding only spaces can still be submitted.
        etWrite?.addTextChangedListener(object :TextWatcher {
            override fun afterTextChanged(s: Editable) {
                tvCommit?.isEnabled = s.isNotEmpty()
                tvCommit?.isSelected = s.isNotEmpty()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }
        })
        tvCommit?.setOnClickListener{
            contentListener?.onContent(etWrite?.text.toString())
            dismiss()
        }
    }


    fun showPop(){
        // Once show is cached, the options from the first build stay in effect, including any
        // anchor view. Later calls, from either overload, only show the popup again.
        if(null != show){
            show()
        }else {
            show = XPopup.Builder(context)
                .autoOpenSoftInput(true)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .asCustom(this)
                .show()
        }

    }
    fun showPop(v : View){
        if(null != show){
            show()
        }else {
            show = XPopup.Builder(context)
                .autoOpenSoftInput(true)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .atView(v)
                .asCustom(this)
                .show()
        }

    }

    override fun getImplLayoutId(): Int = R.layout.layout_write_discuss_popup

    interface OnContentListener {
        fun onContent(text : String)
    }

}
