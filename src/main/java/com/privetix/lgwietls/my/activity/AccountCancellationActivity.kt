/*
 * Runs account cancellation inside a web view. initData loads a remote page for the current
 * account, and the page's console output is watched so that a script error logs the user out
 * locally. initData relies on initWidget having already assigned webView.
 */
package com.privetix.lgwietls.my.activity

import android.net.Uri
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import com.blankj.utilcode.util.RegexUtils
import com.privetix.base.view.CommonWebView
import com.privetix.common.factory.presenter.BaseContract
import com.privetix.factory.persistence.Account
import com.privetix.lgwietls.R
import com.privetix.lgwietls.base.BaseActivity

/**
 * @ClassName AccountCancellationActivity
 * @Description  账户注销界面
 */
class AccountCancellationActivity : BaseActivity<BaseContract.Presenter>() {
    private var isDestroy: Boolean = false
    private lateinit var webView: CommonWebView
    private val baseUrl =
        "https://login.accounts.example/cn/wap-api/unset?account=%s&type=%d"

    override fun initWidget() {
        super.initWidget()
        tv_title.text = "账号注销"
        webView = findViewById(R.id.webview)
        webView.webview!!.webChromeClient = object : WebChromeClient() {
            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                // Any console line containing Uncaught TypeError is taken as the signal to log
                // out; every message, matching or not, still goes on to the default handling.
                if (consoleMessage != null && consoleMessage.message().contains("Uncaught TypeError")) {
                    loginOut()
                }
                return super.onConsoleMessage(consoleMessage)
            }
        }
    }

    override fun initData() {
        super.initData()
        // The account is URL-encoded into the query, and type is 2 when the account matches an
        // email pattern and 1 otherwise, so an email login sends type=2.
        val urlFormat = String.format(
            baseUrl, Uri.encode(Account.getAccount()),
            if (RegexUtils.isEmail(Account.getAccount())) 2 else 1
        )
        webView.webview?.loadUrl(urlFormat)
    }

    /**
     * 退出登录
     */
    private fun loginOut() {
        isDestroy = true
        Account.setLogout()
    }

    override fun getContentLayoutId() =
        R.layout.activity_account_cancellation_layout
}
