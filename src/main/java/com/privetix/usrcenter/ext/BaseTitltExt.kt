/*
 * Holds activity helpers for toolbars and WebViews. The toolbar helpers show a back arrow that
 * finishes the activity and write the title into a TextView inside the toolbar layout. They then
 * apply status-bar padding. The WebView helper enables JavaScript, DOM storage, zoom and
 * wide-viewport fitting, and keeps link navigation inside the same view. It also cancels loads on
 * certificate errors and injects a viewport and image-sizing script after each page finishes.
 */
package com.privetix.usrcenter.ext

import android.annotation.SuppressLint
import android.content.pm.ApplicationInfo
import android.net.http.SslError
import android.os.Build
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.privetix.common.utils.LogUtil
import com.privetix.common.utils.MyStatusBarUtil
import com.privetix.usrcenter.R

/**
 * The toolbar layout must contain R.id.tv_title, otherwise setting its text fails.
 */
fun AppCompatActivity.initTitle(toolbar: Toolbar, title: String) {
    toolbar.setNavigationIcon(R.drawable.vector_drawable_black_left)
    toolbar.setNavigationOnClickListener {
        finish()
    }
    toolbar.findViewById<TextView>(R.id.tv_title).text = title
    MyStatusBarUtil.setPaddingSmart(this, toolbar)
}

/**
 * Same as initTitle, but the title goes into the centred view center_tv_title.
 */
fun AppCompatActivity.initCenterTitle(toolbar: Toolbar, title: String) {
    toolbar.setNavigationIcon(R.drawable.vector_drawable_black_left)
    toolbar.setNavigationOnClickListener {
        finish()
    }
    toolbar.findViewById<TextView>(R.id.center_tv_title).text = title
    MyStatusBarUtil.setPaddingSmart(this, toolbar)
}


/**
 * Overload that also shows rightString in center_title_tv_right and forwards its taps to the
 * listener. The title goes into center_tv_title, not tv_title.
 */
fun AppCompatActivity.initTitle(toolbar: Toolbar, title: String, rightString: String, titleRightClickListener: TitleRightClickListener) {
    toolbar.setNavigationIcon(R.drawable.vector_drawable_black_left)
    toolbar.setNavigationOnClickListener {
        finish()
    }
    toolbar.findViewById<TextView>(R.id.center_tv_title).text = title
    val tvRight = toolbar.findViewById<TextView>(R.id.center_title_tv_right)
    tvRight.text = rightString
    tvRight.setOnClickListener {
        titleRightClickListener.onClick()
    }
    MyStatusBarUtil.setPaddingSmart(this, toolbar)
}




@SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
fun AppCompatActivity.initWebSetting(webView: WebView) {
    val ws: WebSettings = webView.settings
    // 开启js支持
    ws.javaScriptEnabled = true
    ws.allowContentAccess = true
    ws.setSupportZoom(true)
    // 开启Dom Storage缓存
    ws.domStorageEnabled = true
    // Compatibility mode lets an HTTPS page load some HTTP subresources, such as images.
    ws.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
    ws.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
    //根据大小自适应页面
    ws.useWideViewPort = true
    ws.loadWithOverviewMode = true
    ws.loadsImagesAutomatically = true
    // 配置Chrome开发者工具调试webView
    WebView.setWebContentsDebuggingEnabled(0 != (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE))
    webView.webViewClient = object : WebViewClient() {

        override fun onReceivedSslError(
            view: WebView,
            handler: SslErrorHandler,
            error: SslError
        ) {
            super.onReceivedSslError(view, handler, error)
            // Cancelling means a page with any certificate error is not shown.
            handler.cancel()
        }

        // Logs the URL and loads it in this same WebView. Returning true marks the navigation as
        // handled, so clicked links stay in this view.
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            LogUtil.logI(javaClass.simpleName, url)
            view.loadUrl(url)
            return true
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            // After each page finishes, this runs a script that appends a non-scalable,
            // device-width viewport meta tag. It also caps every img at 100% width with auto
            // height, so content fits the screen.
            webView.loadUrl("javascript:(function(){" +
                    "var meta = document.createElement('meta');" +
                    " meta.setAttribute('name', 'viewport');" +
                    " meta.setAttribute('content', 'width=device-width, " +
                    "initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no');" +
                    " document.getElementsByTagName('head')[0].appendChild(meta);" +
                    "var imgArry = document.getElementsByTagName('img');"  +
                    "for (var i = 0; i < imgArry.length; i++) {" +
                    "imgArry[i].style.maxWidth='100%';" + "imgArry[i].style.height='auto';" +
                    "}" +
                    "})()")

        }

        // Request-based overload. Like the string overload, it loads the target in this view and
        // returns true to keep navigation in-app.
        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest
        ): Boolean {
            // Android版本变量
            val version = Build.VERSION.SDK_INT
            if (version < 21) {
                view.loadUrl(request.toString())
            } else {
                val url = request.url.toString()
                view.loadUrl(url)
            }
            return true
        }

    }
    // A plain WebChromeClient supplies default handling of page titles, progress and JavaScript
    // dialogs.
    webView.webChromeClient = WebChromeClient()
}
