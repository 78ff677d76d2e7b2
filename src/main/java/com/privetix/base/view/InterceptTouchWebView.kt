package com.privetix.base.view

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import com.privetix.base.R
import com.privetix.common.utils.HtmlUtil

class InterceptTouchWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?=null,
    defStyleAttr: Int=0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Set by initView during construction; it stays null only if the inflated layout lacks a
     * web_view id, and then every setter throws.
     */
    var webView: WebView? = null

    init {
        initView()
    }

    private fun initView() {
        // Inflating with this as root attaches the layout and returns this view, so findViewById
        // searches the newly attached children.
        webView = LayoutInflater.from(context).inflate(
            R.layout.view_webview,
            this
        )?.findViewById(R.id.web_view)
        // 初始化WebView
        initWebViewSet()
    }

    private fun initWebViewSet() {
        webView?.run {
            settings.defaultTextEncodingName = "utf-8"
            // 不允许访问文件
            settings.allowFileAccess = false
            // 是否支持js
            settings.javaScriptEnabled = true
            // 不允许访问文件
            settings.allowFileAccess = false
            // Remote debugging is switched on only for debuggable builds running KitKat or later,
            // where this API exists.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT &&
                (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
            ) {
                // 打开web的debug调试
                WebView.setWebContentsDebuggingEnabled(true)
            }
            settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
            // A plain WebViewClient keeps link navigation inside this WebView instead of handing
            // it to an external browser.
            webViewClient = WebViewClient()
            webChromeClient = WebChromeClient()
        }

    }


    fun setText(text: String) {
        // Wraps the text through HtmlUtil with a fixed image host; the two-argument overload lets
        // callers pick another host.
        val html = HtmlUtil.getHtml(text, "https://images.example")
        webView!!.loadDataWithBaseURL(
            "file:///android_asset/",
            html,
            "text/html",
            "utf-8",
            null
        )

    }

    /**
     * Loads the text unchanged, so it must already be complete HTML.
     */
    fun setOnlyText(text: String) {
        webView!!.loadDataWithBaseURL(
            "file:///android_asset/",
            text,
            "text/html",
            "utf-8",
            null
        )

    }

    fun setText(text: String, url: String) {
        val html = HtmlUtil.getHtml(text, url)
        webView!!.loadDataWithBaseURL(
            "file:///android_asset/",
            html,
            "text/html",
            "utf-8",
            null
        )

    }

    fun setQuestionText(text: String) {
        val html = HtmlUtil.getQuestionHtml(text)
        webView!!.loadDataWithBaseURL(
            "file:///android_asset/",
            html,
            "text/html",
            "utf-8",
            null
        )

    }


    /**
     * Loads a bundled asset page by URL instead of an HTML string.
     */
    fun setWebTest() {
        webView!!.loadUrl(
            "file:///android_asset/index.html"
        )

    }



    // 拦截所有触摸事件，不传给内部的WebView
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Interception begins at ACTION_DOWN, so the events go to this layout's own onTouchEvent,
        // and click listeners set on this view still fire.
        return true
    }

}
