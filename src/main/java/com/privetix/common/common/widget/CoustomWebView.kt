/*
 * Wraps a WebView, inflated from a layout, inside a RelativeLayout and renders HTML strings built
 * by HtmlUtil. Construction inflates the layout, hides the scrollbars and configures settings and
 * clients. Each setText or setImageText call loads its HTML against the asset base URL. When a
 * page finishes, a script injects a fixed viewport and scales images to the page width, and then
 * loadListener is notified.
 */
package com.privetix.common.common.widget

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
import com.privetix.common.R
import com.privetix.common.common.widget.viewinterface.WebViewLoadListener
import com.privetix.common.utils.HtmlUtil

class CoustomWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    /**
     * Assigned in initView during construction. Later methods dereference it with !!, so they rely
     * on the layout containing web_view.
     */
    var webView: WebView? = null
    var loadListener: WebViewLoadListener? = null
    /**
     * Adds a non-zoomable viewport at device width and caps every img at full width with automatic
     * height, which keeps each image's aspect ratio.
     */
    private val js ="var meta = document.createElement('meta'); meta.setAttribute('name', 'viewport'); meta.setAttribute('content', 'width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no'); document.getElementsByTagName('head')[0].appendChild(meta);" +
            "var imgArry = document.getElementsByTagName('img');" +
            "for (var i = 0; i < imgArry.length; i++) {" +
            "imgArry[i].style.maxWidth='100%';" +
            "imgArry[i].style.height='auto';"+
            "}"

    init {
        initView()
    }

    private fun initView(){
        LayoutInflater.from(context).inflate(R.layout.view_webview,this)
        webView=findViewById(R.id.web_view)

        //隐藏横向滚动条的宽度
        webView?.scrollBarStyle = WebView.SCROLLBARS_INSIDE_OVERLAY;
        //隐藏横向滚动条的高度
        webView?.scrollBarSize = 0
        initWebViewSet()
    }

    private fun initWebViewSet() {
        webView?.let {
            //设置编码格式
            it.settings.defaultTextEncodingName = "utf-8"
            //设置webview支持js
            it.settings.javaScriptEnabled = true
            // Remote debugging of page content is turned on only for debuggable builds on KitKat
            // or later, where this static setter exists.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT &&
                (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                WebView.setWebContentsDebuggingEnabled(true)
            }
            it.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
            it.webViewClient= object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // The resize script is requested before the listener is notified.
                    adapterImage()
                    loadListener?.onPageLoadFinish()
                }
            }
            it.webChromeClient= WebChromeClient()
        }
    }

    fun setText(text: String,url: String) {
        val html=HtmlUtil.getHtml(text,url)
        // The asset base URL lets relative paths in the generated HTML resolve to files in the
        // app's assets folder.
        webView!!.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "utf-8",null)
    }

    fun setImageText(text:String){
        webView!!.loadDataWithBaseURL("file:///android_asset/", HtmlUtil.getImageHtml(text), "text/html", "utf-8",null)
    }

    fun setText(text:String){
        webView!!.loadDataWithBaseURL("file:///android_asset/", HtmlUtil.getHtml(text), "text/html", "utf-8",null)
    }

    /**
     * 注入视口设置并让图片宽度自适应
     */
    private fun adapterImage(){
        // Wrapping the script in an anonymous function keeps its var declarations out of the
        // page's global scope.
        webView!!.loadUrl("javascript:(function(){$js})()");
    }
}
