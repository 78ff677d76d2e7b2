/*
 * Opens one fixed chat page in a WebView under a fixed toolbar title. start builds the intent;
 * initWidget sets up the WebView and initData loads the page into it. Back steps through the page
 * history before it closes the screen, and onDestroy frees the WebView.
 */
package com.privetix.lgwietls.activity.common

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import com.privetix.common.factory.presenter.BaseContract
import com.privetix.factory.net.retrofit.NetWorkUrl
import com.privetix.lgwietls.R
import com.privetix.lgwietls.base.BaseActivity

/**
 * Online customer service (route /app/baidu): the Baidu Shangqiao chat page.
 */
class BaiduActivity : BaseActivity<BaseContract.Presenter>() {

    private lateinit var webView: WebView

    companion object {
        @JvmStatic
        fun start(context: Context?) {
            // A null context starts nothing, and no error is raised.
            context ?: return
            val intent = Intent(context, BaiduActivity::class.java)
            // A context that is not an activity, such as the application, needs a new task to
            // start a screen.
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
        tv_title.text = "在线咨询"
        // initData, onBackPressed and onDestroy all read this lateinit field, so they work only
        // after this assignment.
        webView = findViewById(R.id.web_view)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = WebChromeClient()
    }

    override fun initData() {
        super.initData()
        webView.loadUrl(NetWorkUrl.SHANGQIAO_URL)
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
