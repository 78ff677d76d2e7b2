/*
 * Hosts a WebView that loads a bundled listening-question page and acts as a two-way bridge to it.
 * Kotlin pushes data in by evaluating the page's global functions sendData, dragOptionBack and
 * actionAnswer with JSON arguments. The page calls back through an object registered as "android",
 * whose methods convert their string arguments and forward them on the UI thread to a
 * QuestionListenH5Listener. Page events only reach the host after setQuestionWithH5ActionListener
 * has set a listener; until then the null-safe calls drop them.
 */
package com.privetix.lgwietls.view.question

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.webkit.ConsoleMessage
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.privetix.common.utils.JsonUtil
import com.privetix.common.utils.LogUtil
import com.privetix.factory.data.practice.H5ContactData
import com.privetix.factory.data.practice.ListenQuestionModel
import com.privetix.lgwietls.R
import com.privetix.lgwietls.callback.QuestionListenH5Listener
import org.json.JSONObject

class ListenQuestionWebView : RelativeLayout {
    val TAG = "ListenQuestionWebView"
    lateinit var webView: WebView
    /**
     * When null, page events are ignored.
     */
    private var questionReadH5Listener: QuestionListenH5Listener? = null
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Runs in every constructor, so webView is assigned before any public method can touch the
        // lateinit field.
        initView()
    }

    private fun initView() {
        // Passing this as the root attaches the inflated layout to this RelativeLayout, and the
        // returned view is this layout.
        val view = LayoutInflater.from(context).inflate(R.layout.view_webview, this)
        webView = view.findViewById(R.id.web_view)
        initWebViewSet()

    }

    @SuppressLint("JavascriptInterface")
    private fun initWebViewSet() {
        // Remote debugging is turned on only for builds whose debuggable flag is set.
        if (Build.VERSION.SDK_INT >= 19 && (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true)
        }
        //设置默认编码
        webView.settings.defaultTextEncodingName = "utf-8"

        //设置是否允许JavaScript脚本运行，默认为false。设置true时，会提醒可能造成XSS漏洞
        webView.getSettings().javaScriptEnabled = true

        val context = webView.context
        //设置JS接口
        webView.addJavascriptInterface(MyJavaScriptInterface(context), "android")

        if (Build.VERSION.SDK_INT <= 23) {
            webView.loadUrl("file:///android_asset/listen.html")
        } else {
            webView.loadUrl("file:///android_asset/listen.html")
        }
        webView.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
        // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
        // handing it to another app.
        webView.webViewClient = WebViewClient()

        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
            }

            @SuppressLint("MissingSuperCall")
            override fun onRequestFocus(view: WebView?) {
                super.onRequestFocus(view)
                ToastUtils.showShort("获取焦点");
            }

            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                // Messages from the page's console are written to the error log.
                LogUtil.logE("consoleMessage", consoleMessage!!.message())
                return super.onConsoleMessage(consoleMessage)
            }
        }
    }

    /**
     *  根据数据设置内容
     */
    fun setData(readQuestionData: ListenQuestionModel) {
        LogUtil.logI(TAG, readQuestionData.toString())
        // Gson turns the model into a JSON literal, so the call becomes sendData({...}); the
        // result callback is null, so any return value is ignored.
        webView.evaluateJavascript("sendData(" + JsonUtil.GsonString(readQuestionData) + ")", null)
    }

    /**
     *  h5的交互事件
     */
    fun setQuestionWithH5ActionListener(questionReadH5Listener: QuestionListenH5Listener?) {
        this.questionReadH5Listener = questionReadH5Listener
    }


    fun reviewMatchQuestion(site: Int, answer: String) {
        // JSONObject.quote wraps the answer in double quotes and escapes special characters, so an
        // answer like a"b stays a valid JS string: dragOptionBack(2,"a\"b").
        webView.evaluateJavascript("dragOptionBack($site,${JSONObject.quote(answer)})", null)
    }

    fun checkAnswer(data: List<List<H5ContactData>>) {
        LogUtil.logE("答案回填", JsonUtil.GsonString(data))
        // The nested list serializes to a nested JSON array, for example
        // actionAnswer([[{...}],[{...}]]).
        webView.evaluateJavascript("actionAnswer(" + JsonUtil.GsonString(data) + ")", null)
    }

    fun reloadContent() {
        webView.reload();
    }

    /**
     * 解决webview 虚拟键盘问题
     */
    fun fitBug(activity: Activity?) {
        KeyboardUtils.fixAndroidBug5497(activity!!)
    }

    fun scollerY(vy: Int) {
    }


    /**
     *   JS交互
     */
    inner class MyJavaScriptInterface(context: Context) {

        /**
         * WebView runs bridge calls on its own thread, not the UI thread; every event is posted to
         * the UI thread before the listener is called.
         */
        @JavascriptInterface
        fun showAction(site: String, id: String, sonIndex: String, answer: String) {
            LogUtil.logI("showAction", "site:$site")
            webView.post {
                // An answer of "undefined" or "" is treated as a plain tap and goes to onAction;
                // any other text, such as "B", goes to onDragAction with that answer.
                if (answer == "undefined") {
                    // The string arguments are converted with toInt inside the posted block, so a
                    // non-numeric value throws NumberFormatException on the UI thread.
                    questionReadH5Listener?.onAction(
                        site.toInt(), id.toInt(), sonIndex.toInt()
                    )
                } else {
                    if (answer.isNotEmpty()) {
                        questionReadH5Listener?.onDragAction(site.toInt(), id.toInt(), sonIndex.toInt(), answer)
                    } else {
                        questionReadH5Listener?.onAction(
                            site.toInt(), id.toInt(), sonIndex.toInt()
                        )
                    }
                }
            }
            LogUtil.logI("测试site", "$site")
            LogUtil.logI("测试id", "$id")
            LogUtil.logI("测试sonIndex", "$sonIndex")
        }

        @JavascriptInterface
        fun showCommitAction(site: String, index: String, answerList: String) {
            LogUtil.logI("测试",answerList)
            // answerList is passed on as the raw string without parsing.
            webView.post { questionReadH5Listener?.onCommit(site.toInt(), index.toInt(), answerList) }
        }

        @JavascriptInterface
        fun showAnalysisAction(id: String) {
            // Unlike the other callbacks, id is forwarded as a string without conversion.
            webView.post { questionReadH5Listener?.onAnalysis(id) }
        }

    }
}
