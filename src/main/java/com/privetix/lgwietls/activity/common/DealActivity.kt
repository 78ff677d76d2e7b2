/*
 * Shows a titled web page whose title and url come from the caller. show stores both in intent
 * extras under the two keys below, and the screen reads them back: the title when the widgets are
 * built and the url when the data loads. The WebView is configured once in initWidget and
 * destroyed with the screen.
 */
package com.privetix.lgwietls.activity.common

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.privetix.common.factory.presenter.BaseContract
import com.privetix.lgwietls.R
import com.privetix.lgwietls.base.BaseActivity

/**
 * Web page screen (agreements, banners, ads; route /app/web): the toolbar shows the title and the
 * page of url is loaded below it. Back goes back in the page's history before closing the screen.
 */
class DealActivity : BaseActivity<BaseContract.Presenter>() {

    private lateinit var webView: WebView

    companion object {
        private const val KEY_TITLE = "title"
        private const val KEY_URL = "url"

        @JvmStatic
        fun show(context: Context?, title: String?, url: String?) {
            // A null context opens nothing, and no error is raised.
            context ?: return
            val intent = Intent(context, DealActivity::class.java)
            intent.putExtra(KEY_TITLE, title)
            intent.putExtra(KEY_URL, url)
            // A context that is not an activity needs a new task to start a screen.
            if (context !is android.app.Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    override fun getContentLayoutId(): Int = R.layout.view_webview

    @SuppressLint("SetJavaScriptEnabled")
    override fun initWidget() {
        super.initWidget()
        // A missing title extra leaves the toolbar blank instead of showing "null".
        tv_title.text = intent.getStringExtra(KEY_TITLE) ?: ""
        webView = findViewById(R.id.web_view)
        webView.settings.run {
            javaScriptEnabled = true
            domStorageEnabled = true
            defaultTextEncodingName = "utf-8"
            // Together with overview mode, the wide viewport scales a page to the screen width
            // instead of drawing it at a fixed desktop width.
            useWideViewPort = true
            loadWithOverviewMode = true
            layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
        }
        // Links open in this screen rather than in a browser.
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = WebChromeClient()
    }

    override fun initData() {
        super.initData()
        // When there is no url extra, nothing is loaded and the page stays empty.
        intent.getStringExtra(KEY_URL)?.let { webView.loadUrl(it) }
    }

    override fun onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        webView.destroy()
        super.onDestroy()
    }
}
