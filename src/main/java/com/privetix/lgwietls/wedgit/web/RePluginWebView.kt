/*
 * Subclasses WebView with the three usual view constructors, each passing to WebView and asserting
 * the nullable context with !!, so a null context throws NullPointerException.
 */
package com.privetix.lgwietls.wedgit.web

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

class RePluginWebView : WebView {
    constructor(context: Context?) : super(context!!)

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context!!,
        attrs,
        defStyleAttr
    )
}
