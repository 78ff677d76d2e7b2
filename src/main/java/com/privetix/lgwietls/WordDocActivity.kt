/*
 * Converts a Word document, whose path comes from the intent, to HTML on a background thread and
 * shows the result in a WebView. start stores the path, initBefore reads it, and initWidget sets
 * up the WebView to fit the screen. initWidget then starts the conversion only when the path is
 * not empty. The HTML path comes back on the main thread and is loaded as a local file URL, and a
 * failure is shown as a toast. The subscription is kept so onDestroy can dispose it.
 */
package com.privetix.lgwietls

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import com.privetix.common.factory.presenter.BaseContract
import com.privetix.common.utils.FileUtil
import com.privetix.common.utils.LGWToastUtils
import com.privetix.lgwietls.base.BaseActivity
import com.shy.poi.word2html.BasicSet
import com.shy.poi.word2html.WordUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_doc_layout.*
import java.io.File

class WordDocActivity : BaseActivity<BaseContract.Presenter>() {

    companion object {
        /**
         * The key "file" must match the one initBefore reads.
         */
        fun start(c: Context, filePath: String) {
            val intent = Intent(c, WordDocActivity::class.java)
            intent.putExtra("file", filePath)
            c.startActivity(intent)
        }
    }

    var filePath :String=""
    private var convertDisposable: Disposable? = null
    override fun getContentLayoutId(): Int = R.layout.activity_doc_layout

    override fun getToolBarLayoutId(): Int =0

    override fun initBefore() {
        super.initBefore()
        // The activity must be started through start, because a missing extra makes this cast
        // fail.
        filePath=intent.getStringExtra("file") as String
    }
    override fun initWidget() {
        super.initWidget()
        close.setOnClickListener { finish() }
        val mWebSettings = webView.settings
        //自适应屏幕大小显示
        mWebSettings.useWideViewPort = true
        //缩放至屏幕的大小
        mWebSettings.loadWithOverviewMode = true
        // With an empty path, no conversion starts and the WebView stays blank.
        if (!TextUtils.isEmpty(filePath)) {
            openFile()
        }

    }

    private fun openFile() {
        val file = File(filePath)
        val htmlPath: String =
            FileUtil.getWordToHtmlPath()
        if (file.exists()) {
            Log.e("文档存在", "openFile: ${file.absolutePath}")
            // Bundles the context, the source path, the output directory from FileUtil and the
            // name "cacheDoc" as the settings WordUtils converts with.
            val set = BasicSet(this, file.absolutePath, htmlPath, "cacheDoc")
            // The emitter sends one value and never calls onComplete. An exception thrown by
            // word2html reaches the error callback instead.
            convertDisposable = Observable.create<String> {
                val path1: String = WordUtils.getInstance(set).word2html()
                it.onNext(path1)
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    webView.loadUrl("file://${it}")
                }, {
                    LGWToastUtils.showShort(it.message)
                })

        } else {
            Log.e("文档不存在", "openFile: ${file.absolutePath}")
            LGWToastUtils.showShort("文档不存在")
        }
    }

    override fun onDestroy() {
        // The disposable is null when no conversion started. Disposing it stops a late result from
        // reaching the WebView of a destroyed activity.
        convertDisposable?.dispose()
        super.onDestroy()

    }
}
