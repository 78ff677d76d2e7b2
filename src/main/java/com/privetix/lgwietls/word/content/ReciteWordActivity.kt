/*
 * Steps through the word ids passed in the intent one at a time. For the position curPos, getWord
 * updates the progress and asks the presenter for the word, and wordDetail shows its spelling and
 * phonetic. A rating button opens the word's detail screen with that status. A RESULT_OK under
 * request code 1000 advances curPos, and after the last id the group result screen opens and this
 * one finishes.
 */
package com.privetix.lgwietls.word.content

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import com.privetix.common.utils.LGWToastUtils
import com.privetix.factory.base.BaseResult
import com.privetix.factory.data.word.ReciteWordData
import com.privetix.factory.sp.IdentSPUtil
import com.privetix.lgwietls.R
import com.privetix.lgwietls.base.BaseActivity
import com.privetix.lgwietls.word.WordConstant
import com.privetix.lgwvideo.audio.helper.MediaPlayerHelp
import com.privetix.lgwietls.word.mvp.WordReciteContract
import com.privetix.lgwietls.word.mvp.WordRecitePresenter

/**
 * 背单词：按顺序显示本组单词，用户选认识、模糊或不认识后进入单词详情，详情里提交背词状态返回后
 * 显示下一个；本组背完打开本组结果。
 */
class ReciteWordActivity : BaseActivity<WordReciteContract.Presenter>(), WordReciteContract.View {

    /**
     * Checked in initArgs as non-null and non-empty; every later ids!! and ids!![curPos] relies on
     * that check.
     */
    private var ids: ArrayList<Int>? = null
    private var catId: String = ""
    /**
     * Zero-based index into ids; only nextWord advances it.
     */
    private var curPos = 0
    /**
     * Latest presenter response; while it is null, playWord and showDetail do nothing.
     */
    private var data: ReciteWordData? = null

    override fun initPresenter(): WordReciteContract.Presenter {
        return WordRecitePresenter(this)
    }

    override fun initArgs(extras: Bundle?): Boolean {
        ids = intent.getIntegerArrayListExtra("data")
        catId = intent.getStringExtra("catId") ?: ""
        // Rejects the start with a toast, since getWord would otherwise index an empty list at
        // position 0.
        if (ids.isNullOrEmpty()) {
            LGWToastUtils.showShort("没有需要背的单词")
            return false
        }
        return super.initArgs(extras)
    }

    override fun initWidget() {
        super.initWidget()
        tv_title.text = "背单词"
        findViewById<TextView>(R.id.tvPhonetic).setOnClickListener { playWord() }
        // The status the detail screen sends when the user goes on.
        findViewById<Button>(R.id.btnKnow).setOnClickListener { showDetail(WordConstant.LGWordStatusKnow) }
        findViewById<Button>(R.id.btnVague).setOnClickListener { showDetail(WordConstant.LGWordStatusVague) }
        findViewById<Button>(R.id.btnUnknown).setOnClickListener { showDetail(WordConstant.LGWordStatusIncoginzance) }
    }

    override fun initData() {
        super.initData()
        getWord()
    }

    private fun getWord() {
        setProgress()
        // The answer comes back through wordDetail.
        mPresenter.getWordById(catId, ids!![curPos])
    }

    private fun setProgress() {
        val size = ids!!.size
        findViewById<ProgressBar>(R.id.progress).max = size
        // Progress is shown 1-based: the second of 20 words has curPos 1 and shows 2/20.
        findViewById<ProgressBar>(R.id.progress).progress = curPos + 1
        findViewById<TextView>(R.id.tv_progress).text = "${curPos + 1}/$size"
    }

    override fun wordDetail(bean: ReciteWordData?) {
        data = bean
        // data is stored before this return, so showDetail can still use wordsInfo even when the
        // labels cannot be filled.
        val words = bean?.wordsInfo?.words ?: return
        findViewById<TextView>(R.id.tvWord).text = words.word
        // The US phonetic is used unless it is null or empty, in which case the UK one is shown.
        findViewById<TextView>(R.id.tvPhonetic).text =
            if (!TextUtils.isEmpty(words.phonetic_us)) words.phonetic_us else words.phonetic_uk
        // The auto-play setting is read again for each word.
        if (IdentSPUtil.getWordIsAutoPlay()) playWord()
    }

    private fun playWord() {
        val words = data?.wordsInfo?.words ?: return
        // When the word has no US audio, the address is built from the word's own text.
        val path = if (!TextUtils.isEmpty(words.us_audio)) words.us_audio
        else "http://dict.youdao.com/dictvoice?audio=" + words.word
        MediaPlayerHelp.getInstance().setPath(path, true)
    }

    /**
     * Opens the word's detail; its continue button saves the status and comes back with RESULT_OK.
     */
    private fun showDetail(status: Int) {
        // Before the first word loads there is nothing to open.
        val info = data?.wordsInfo ?: return
        WordDetailActivity.show(this, info, status)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Any other request code or result leaves curPos unchanged, so the same word stays on
        // screen.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            nextWord()
        }
    }

    private fun nextWord() {
        // With three ids, going from curPos 2 to 3 fails the bound and opens the result screen.
        curPos++
        if (curPos < ids!!.size) {
            getWord()
        } else {
            // The group is done: its result screen decides what comes next.
            WordGroupResultActivity.show(this, ids!!, catId)
            finish()
        }
    }

    override fun setReciteStatsuSuccess(activeStatus: Int) {
    }

    override fun showCollectStatus(data: BaseResult<*>?) {
    }

    override fun onDestroy() {
        super.onDestroy()
        MediaPlayerHelp.getInstance().destory()
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_recite_word
    }

    companion object {
        /**
         * The extra keys here must match the ones initArgs reads.
         */
        fun show(context: Context, ids: ArrayList<Int>, catId: String) {
            val intent = Intent(context, ReciteWordActivity::class.java)
            intent.putExtra("data", ids)
            intent.putExtra("catId", catId)
            context.startActivity(intent)
        }
    }
}
