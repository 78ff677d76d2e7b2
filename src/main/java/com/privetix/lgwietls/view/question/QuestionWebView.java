/*
 * Shows a bundled HTML reading-question page in a WebView and connects it to native code in both
 * directions. Native callers push data by running page functions (sendData, judgmentBack,
 * dragOptionBack, actionAnswer) through evaluateJavascript, with arguments serialized as JSON or
 * quoted JS strings. The page calls back through the bridge object registered as "android". Each
 * bridge method posts to the view's thread, converts the numeric strings and hands them to the
 * listener. Events that arrive while no listener is set are dropped.
 */
package com.privetix.lgwietls.view.question;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.KeyboardUtils;
import com.privetix.common.utils.HtmlUtil;
import com.privetix.common.utils.JsonUtil;
import com.privetix.common.utils.LogUtil;
import com.privetix.common.utils.StringUtil;
import com.privetix.factory.data.practice.H5ContactData;
import com.privetix.factory.data.practice.ReadQuestionData;
import com.privetix.lgwietls.R;
import com.privetix.lgwietls.callback.QuestionReadH5Listener;

import org.json.JSONObject;

import java.util.List;

public class QuestionWebView extends RelativeLayout {
    private Context context;
    private WebView webView;
    /**
     * Read only inside the posted bridge runnables, when they run, so the listener set at that
     * moment receives the event; null makes every bridge event a no-op.
     */
    private QuestionReadH5Listener questionReadH5Listener;

    public QuestionWebView(Context context) {
        this(context,null);
    }

    public QuestionWebView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    /**
     * Both shorter constructors delegate here, so inflation and WebView setup run once per
     * instance.
     */
    public QuestionWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with this as root attaches the layout to this view, so the WebView is looked
        // up inside it.
        View inflate = inflater.inflate(R.layout.view_webview, this);
        webView = inflate.findViewById(R.id.web_view);
        initWebViewSet();
    }

    private void initWebViewSet() {
        // WebView content debugging needs API 19 or later and is kept to debuggable builds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        // The page scripts get DOM storage and database storage.
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.getSettings().setJavaScriptEnabled(true);
        // The page calls native code through window.android, for example android.showAction(site,
        // id, index); JavaScript must be enabled for this to work.
        webView.addJavascriptInterface(new MyJavaScriptInterface(context), "android");
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            // The functions called by the setters below are defined by this page, so those setters
            // act only once it has loaded.
            webView.loadUrl("file:///android_asset/read.html");
        } else {
            webView.loadUrl("file:///android_asset/read.html");
        }
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        // The client only logs load errors; page-finished handling keeps the default behaviour.
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            // The system calls this overload, which takes a WebResourceError, only on API 23 and
            // later.
            @TargetApi(23)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                Log.e("测试onReceivedError", error.getDescription().toString());
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            // Page console output goes to logcat, and the method returns the default result.
            @TargetApi(21)
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                Log.e("测试onConsoleMessage", consoleMessage.message());
                return super.onConsoleMessage(consoleMessage);
            }


        });
    }

    /**
     * Gson output is a valid JS object literal, so it is passed directly as an argument, e.g.
     * sendData({"k":1}).
     */
    public void setData(ReadQuestionData readQuestionData) {
        String json = JsonUtil.GsonString(readQuestionData);
        webView.evaluateJavascript("sendData(" + json + ")", null);
    }
    /**
     * Reloading reruns the current document and discards its in-page script state.
     */
    public void clearContent(){
        webView.reload();
    }
    public void setPassage(String passage) {

        String htmlString = HtmlUtil.getQuestionHtml(passage);
        // The asset base URL lets relative references in the generated HTML resolve against the
        // app's assets.
        webView.loadDataWithBaseURL("file:///android_asset/",htmlString, "text/html", "utf-8",null);
    }

    /**
     * 填空题显示正误对错
     *
     * @param site
     * @param id     当前题号
     * @param answer 当前输入的答案
     * @param isTrue 正误对错
     */
    public void setReviewAnswer(int site, int id, String answer, int isTrue) {
        // the answer is passed as an escaped JS string literal
        webView.evaluateJavascript("judgmentBack(" + site + ", " + JSONObject.quote(answer.trim()) + " ," + id + ", \"" + isTrue + "\")", null);
    }

    /**
     * 拖拽题查看答案
     *
     * @param site   id 序号
     * @param id     当前题号
     * @param answer 所要显示的答案
     */

    public void setSixReviewAnswer(int site, int id, String answer) {
        // JSONObject.quote wraps the text in double quotes and escapes quotes and backslashes. For
        // example, site 2, id 5 and answer a"b give dragOptionBack(2, "a\"b" ,5). A null answer
        // becomes the text "null".
        webView.evaluateJavascript("dragOptionBack(" + site + ", " + JSONObject.quote(String.valueOf(answer)) + " ," + id + ")", null);
    }

    public void checkAnswer(List<List<H5ContactData>> answerList) {
        Log.e("测试", JsonUtil.GsonString(answerList));
        // The nested list serializes as an array of arrays of objects, e.g.
        // actionAnswer([[{...}],[{...}]]).
        webView.evaluateJavascript("actionAnswer(" + JsonUtil.GsonString(answerList) + ")", null);
    }

    /**
     * WebView invokes bridge methods on a background thread, so each method posts its work to the
     * WebView's thread before touching the listener.
     */
    class MyJavaScriptInterface {

        /**
         * The context argument is not used.
         */
        public MyJavaScriptInterface(Context context) {


        }

        /**
         * 阅读模型点击相应位置
         *
         * @param site 阅读模型阅读的序号
         * @param id   当前题号
         */
        @JavascriptInterface
        public void showAction(final String site, final String id, final String index) {
            // All three values arrive as strings and are converted by StringUtil.StringToInt
            // before dispatch.
            webView.post(new Runnable() {
                public void run() {
                    LogUtil.logE("测试", "site:" + site + "id:" + id+"index:"+index);
                    if(questionReadH5Listener!=null) {
                        questionReadH5Listener.onAction(StringUtil.StringToInt(site), StringUtil.StringToInt(id),StringUtil.StringToInt(index));
                    }

                }

            });
        }

        /**
         * 填空点击相应位置
         *
         * @param site   阅读模型阅读的序号
         * @param id     当前题号
         * @param answer 当前答案
         */
        @JavascriptInterface
        public void showStringAction(final String site, final String id, final String index,final String answer) {

            webView.post(new Runnable() {
                public void run() {
                    if(questionReadH5Listener==null){
                        return;
                    }
                    // JS undefined reaches Java as the text "undefined". That value, or an empty
                    // answer, is treated as a plain click; otherwise it is a drag with a value.
                    // Example: answer "apple" calls onDragAction(site, id, index, "apple").
                    if(!TextUtils.isEmpty(answer)&&!TextUtils.equals(answer,"undefined")){
                        // The page must send site, id and index as decimal integer strings,
                        // because Integer.parseInt throws NumberFormatException for anything else.
                        questionReadH5Listener.onDragAction(Integer.parseInt(site), Integer.parseInt(id), Integer.parseInt(index),answer);
                    }else{
                        questionReadH5Listener.onAction(Integer.parseInt(site), Integer.parseInt(id), Integer.parseInt(index));
                    }

                }

            });
        }
        /**
         * 提交阅读试卷
         * @param site   阅读模型阅读的序号
         * @param index  计算题目的号数
         */
        @JavascriptInterface
        public void showCommitAction(final String site, final String index, final String data) {

            webView.post(new Runnable() {
                public void run() {
                    LogUtil.logE("showCommitAction",data);
                    if(questionReadH5Listener!=null) {
                        // data is forwarded unparsed as the raw string from the page.
                        questionReadH5Listener.onCommit(Integer.parseInt(site), Integer.parseInt(index), data);
                    }
                }
            });
        }

        /**
         * 单双选提交阅读试卷
         * @param site   阅读模型阅读的序号
         * @param index  计算题目的号数
         */
        @JavascriptInterface
        public void showMultiCommitAction(final String site, final String index, final String answer) {

            webView.post(new Runnable() {
                public void run() {
                    if(questionReadH5Listener!=null){
                        // This reaches the same onCommit as showCommitAction, with the answer
                        // string passed through unchanged and without logging.
                        questionReadH5Listener.onCommit(Integer.parseInt(site), Integer.parseInt(index), answer);
                    }
                }
            });
        }


        @JavascriptInterface
        public void showAnalysisAction(final String id) {
            webView.post(new Runnable() {
                public void run() {
                    if(questionReadH5Listener!=null) {
                        // The id stays a string and is not converted to a number.
                        questionReadH5Listener.onAnalysis(id);
                    }

                }

            });
        }

    }

    /**
     * This can be set or replaced at any time; callbacks already posted use whichever listener is
     * current when they run.
     */
    public void setQuestionReadH5Listener(QuestionReadH5Listener questionReadH5Listener) {
        this.questionReadH5Listener = questionReadH5Listener;
    }

    public void addKeybroadlistener(Activity activity) {
        // This applies the utilcode keyboard adjustment to the given activity and does not touch
        // the WebView.
        KeyboardUtils.fixAndroidBug5497(activity);
    }
}
