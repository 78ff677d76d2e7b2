/*
 * Wraps a WebView inflated from a layout and loads generated HTML into it. The constructor
 * inflates the view and applies its settings once. setText and setQuestionText build a page from
 * text through HtmlUtil and load it with an asset base URL, so relative references in the page
 * resolve to the app's assets.
 */
package com.privetix.lgwietls.view.question

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout

import com.privetix.common.utils.HtmlUtil
import com.privetix.lgwietls.R

class CommonWebView : RelativeLayout {

    var webView: WebView? = null

    /**
     * JvmOverloads generates the one-, two- and three-argument constructors, so the view can be
     * created from XML as well as from code.
     */
    @JvmOverloads
    constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        initView()
    }

    private fun initView() {
        // Inflating with this as root attaches the layout's views directly to this RelativeLayout.
        webView = LayoutInflater.from(context).inflate(R.layout.view_webview, this).findViewById(R.id.web_view)

        initWebViewSet()

    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebViewSet() {

        webView?.let {
            it.settings.defaultTextEncodingName = "utf-8"
            it.settings.javaScriptEnabled = true
            if (Build.VERSION.SDK_INT >= 19 && (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                // This static switch applies to every WebView in the process, and the check keeps
                // it off API levels below 19 and off non-debuggable builds.
                WebView.setWebContentsDebuggingEnabled(true)
            }

            //设置窗口不缩放
            it.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
            // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
            // handing it to another app.
            it.webViewClient = WebViewClient()
            it.webChromeClient = WebChromeClient()
        }

    }

    fun setText(text: String) {
        // Passes a fixed second argument, while the two-argument overload lets the caller supply
        // it.
        val html = HtmlUtil.getHtml(text, "https://app.example")
        // The asset base URL lets relative links in the generated HTML load files from the app's
        // assets folder.
        webView!!.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "utf-8", null)
    }

    fun setText(text: String, url: String) {
        val html = HtmlUtil.getHtml(text, url)
        webView!!.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "utf-8", null)
    }

    fun setQuestionText(text: String) {
        // Works like setText but builds the page with HtmlUtil's question template.
        val html = HtmlUtil.getQuestionHtml(text, "https://app.example")
        webView!!.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "utf-8", null)
    }


}
