/*
 * A single no-argument callback, onPageLoadFinish, that implementers supply and some caller
 * invokes.
 */
package com.privetix.common.common.widget.viewinterface

interface WebViewLoadListener {
    fun onPageLoadFinish()
}
