package com.privetix.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import com.privetix.base.R
import com.privetix.common.utils.HtmlUtil

/**
 * A WebView for question and answer HTML, or for a page by url through webview.
 */
class CommonWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    var webview: WebView? = null

    init {
        webview = LayoutInflater.from(context).inflate(R.layout.view_webview, this)
            .findViewById(R.id.web_view)
        webview?.run {
            settings.defaultTextEncodingName = "utf-8"
            settings.javaScriptEnabled = true
            settings.allowFileAccess = false
            settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
            // Links open in this view rather than in a browser.
            webViewClient = WebViewClient()
            webChromeClient = WebChromeClient()
        }
    }

    fun setText(text: String) {
        load(HtmlUtil.getHtml(text))
    }

    /**
     * Image paths in text that start with "/" are taken from the host url.
     */
    fun setText(text: String, url: String) {
        load(HtmlUtil.getHtml(text, url))
    }

    fun setQuestionText(text: String) {
        load(HtmlUtil.getQuestionHtml(text))
    }

    /**
     * Text whose images are shown at full width, as in a model essay or an article.
     */
    fun setImageText(text: String) {
        load(HtmlUtil.getImageHtml(text))
    }

    private fun load(html: String) {
        webview!!.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "utf-8", null)
    }
}
