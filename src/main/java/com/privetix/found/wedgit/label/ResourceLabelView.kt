/*
 * Shows a single text label: the layout_label layout is inflated into this view and setLable
 * writes into its tv_label TextView.
 */
package com.privetix.found.wedgit.label

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.privetix.found.R

class ResourceLabelView : RelativeLayout {
    /**
     * inflate with a root view attaches the layout and returns that root, so this holds the
     * ResourceLabelView itself.
     */
    var view: View
    /**
     * Looked up in every constructor, so it is set before setLable can be called.
     */
    var textView: TextView

    constructor(context: Context) : super(context) {
        view = LayoutInflater.from(context).inflate(R.layout.layout_label, this)
        textView = view.findViewById(R.id.tv_label)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        view = LayoutInflater.from(context).inflate(R.layout.layout_label, this)
        textView = view.findViewById(R.id.tv_label)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        view = LayoutInflater.from(context).inflate(R.layout.layout_label, this)
        textView = view.findViewById(R.id.tv_label)
    }

    fun setLable(lable: String) {
        textView.text = lable
    }

}
