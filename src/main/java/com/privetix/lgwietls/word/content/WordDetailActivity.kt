/*
 * Shows one word's detail screen in one of two modes: a single WordDetailInfo passed in the
 * intent, or browse mode, which walks a list of word ids and fetches each word through
 * WordHttpUtils. initArgs reads the extras first, and then initWidget picks the mode. initUi fills
 * the text views and calls initRv, which binds the short-sentence, sentence, synonym, antonym,
 * similar-word and note lists from the same `data` field. That field is the shared state: click
 * listeners and presenter callbacks read it, and browse mode overwrites it on every fetch. Outside
 * browse mode, a successful status call ends in setReciteStatsuSuccess, which returns RESULT_OK to
 * the caller and closes the screen.
 */
package com.privetix.lgwietls.word.content

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.privetix.common.utils.LGWToastUtils
import com.privetix.factory.base.BaseResult
import com.privetix.factory.data.word.ReciteWordData
import com.privetix.factory.data.word.WordDetailInfo
import com.privetix.factory.net.BaseObserver
import com.privetix.factory.net.WordHttpUtils
import com.privetix.factory.net.retrofit.NetWorkUrl
import com.privetix.factory.sp.IdentSPUtil
import com.privetix.gmat.activity.word.adapter.WordLowSentenceAdapter
import com.privetix.gmat.activity.word.adapter.WordNetNoteAdapter
import com.privetix.gmat.activity.word.adapter.WordSentenceAdapter
import com.privetix.lgwietls.R
import com.privetix.lgwietls.activity.common.DealActivity
import com.privetix.lgwietls.base.BaseActivity
import com.privetix.lgwietls.word.RoundBackgroundColorSpan
import com.privetix.lgwvideo.audio.helper.MediaPlayerHelp
import com.privetix.lgwietls.word.content.adapter.WordSimilarAdapter
import com.privetix.lgwietls.word.mvp.WordReciteContract
import com.privetix.lgwietls.word.mvp.WordRecitePresenter
import com.privetix.lgwietls.word.pop.ShapeWordDialog
import com.privetix.lgwietls.word.pop.WordSettingPop
import com.privetix.lgwietls.word.view.FABRecyclerView
import com.privetix.lgwietls.word.view.RatingBar

/**
 * Gets its presenter from initPresenter and receives the presenter's results through the
 * wordDetail, setReciteStatsuSuccess and showCollectStatus callbacks below.
 */
class WordDetailActivity : BaseActivity<WordReciteContract.Presenter>(), WordReciteContract.View {


    /**
     * Stays null until initArgs finds a "data" extra or a browse fetch succeeds. initUi returns
     * early on null, but initRv and the section methods it calls dereference this field with !!,
     * so they must run only after that check.
     */
    private var data: WordDetailInfo? = null
    /**
     * A non-null list switches initWidget into browse mode, where wordIndex selects which id is
     * fetched.
     */
    var idList: ArrayList<String>? = null
    var isBrowse = false
    /**
     * Position in idList. It starts at 0 and the continue button increments it; with three ids,
     * clicks move it to 1, then 2, then 3, which equals the size and ends browsing.
     */
    var wordIndex = 0
    var settingPop: WordSettingPop? = null
    /**
     * The default 3 is always replaced in initArgs by the "Status" extra, or by 0 when that extra
     * is absent, as in the browse launcher. The value is sent to setReciteStatus only outside
     * browse mode.
     */
    var reciteWordsStatus = 3
    var lowSentenceAdapter: WordLowSentenceAdapter? = null
    var sentenceAdapter: WordSentenceAdapter? = null
    var synonymsAdapter: WordLowSentenceAdapter? = null//近义词
    var antonymAdapter: WordLowSentenceAdapter? = null//反义词
    var wordShapePop: ShapeWordDialog? = null
    var similarAdapter: WordSimilarAdapter? = null
    var noteAdapter: WordNetNoteAdapter? = null

    override fun initPresenter(): WordReciteContract.Presenter {
        return WordRecitePresenter(this)
    }

    /**
     * Reads from the activity's intent rather than the extras parameter; a missing "data" or "ids"
     * extra leaves the field at its current value.
     */
    override fun initArgs(extras: Bundle?): Boolean {
        if (intent.getSerializableExtra("data") != null) {
            data = intent.getSerializableExtra("data") as WordDetailInfo
        }
        if (intent.getStringArrayListExtra("ids") != null) {
            idList = intent.getStringArrayListExtra("ids")
        }
        reciteWordsStatus = intent.getIntExtra("Status", 0)
        return super.initArgs(extras)
    }

    override fun getToolBarLayoutId(): Int {
        return 0
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_word_detail
    }

    /**
     * Mode is chosen only by whether an id list arrived. In browse mode, data stays null until the
     * first fetch returns, so the listeners below either check for null or are attached to views
     * that browse mode hides.
     */
    override fun initWidget() {
        super.initWidget()
        if (idList == null) {
            isBrowse = false
            initUi()
        } else {
            isBrowse = true
            initBrowseUi()
        }
        // The presenter performs the toggle; the icon and the local flag change only later, in
        // showCollectStatus.
        findViewById<ImageView>(R.id.ivCollectWords).setOnClickListener {
            data?.let { mPresenter.setWordCollected(it.words.id) }
        }
        findViewById<ImageView>(R.id.ivBack)!!.setOnClickListener { finish() }
        findViewById<LinearLayout>(R.id.llPoint).setOnClickListener {
            val view = findViewById<LinearLayout>(R.id.llPoint)
            showSettingPop(view)
        }
        findViewById<LinearLayout>(R.id.llWordPlay).setOnClickListener {
            playWords()
        }
        // Each dictionary button appends the word to its own URL constant and opens DealActivity
        // with the word and that URL; taps before data is loaded are ignored.
        findViewById<LinearLayout>(R.id.youdao).setOnClickListener {
            if (data == null) return@setOnClickListener
            DealActivity.show(
                this,
                data!!.words.word,
                NetWorkUrl.WORD_TRANSLATE_COLLINS + data!!.words.word
            )
        }
        findViewById<LinearLayout>(R.id.biying).setOnClickListener {
            if (data == null) return@setOnClickListener
            DealActivity.show(
                this,
                data!!.words.word,
                NetWorkUrl.WORD_TRANSLATE_BING + data!!.words.word
            )
        }
        findViewById<LinearLayout>(R.id.niujing).setOnClickListener {
            if (data == null) return@setOnClickListener
            DealActivity.show(
                this,
                data!!.words.word,
                NetWorkUrl.WORD_TRANSLATE_OXFORD + data!!.words.word
            )
        }
        // Sends the fixed status 1 instead of reciteWordsStatus. initBrowseUi hides this view, so
        // it is reachable only when data came from the intent.
        findViewById<TextView>(R.id.tvWordStatus).setOnClickListener {
            mPresenter.setReciteStatus(
                data!!.words.categoryId,
                data!!.words.id.toInt(),
                1
            )
        }
    }

    /**
     * The popup is created once and reused, but its listener is registered again on every open.
     * Only onTranslate has an effect: it shows or hides the English definition for the current
     * view, while initUi reapplies the stored preference for each new word.
     */
    fun showSettingPop(view: View) {
        Log.d("点击", "你点击我了")
        if (settingPop == null) {
            settingPop = WordSettingPop(this)
        }

        settingPop?.let {
            it.setOnWordSettingListener(object : WordSettingPop.OnWordSettingListener {
                override fun onTranslate(isShowTranslate: Boolean) {
                    findViewById<TextView>(R.id.EngExplain).visibility =
                        if (isShowTranslate) View.VISIBLE else View.GONE
                }

                override fun onAutoPlay(isAutoPlay: Boolean) {

                }

                override fun onVoice(voiceType: Int) {
                }


                override fun onWordKeyboardVoice(isShowWordRoot: Boolean) {

                }

                override fun onMark() {

                }

            })
            it.showPop(view)
        }
    }

    /**
     * Hides the status view, relabels the continue button and starts the first fetch at wordIndex
     * 0; the screen fills in only when that asynchronous call succeeds.
     */
    fun initBrowseUi() {
        findViewById<TextView>(R.id.tvWordStatus).visibility = View.GONE
        findViewById<Button>(R.id.btnContinue).text = "下一个"
        getWordData(wordIndex)
    }

    /**
     * Needs idList to be non-null and index to be below its size, which the continue button checks
     * before calling. On success it replaces data, copies the collect flag from the response onto
     * the word, and rebuilds the whole UI.
     */
    fun getWordData(index: Int) {
        WordHttpUtils.getWordDetailInfo(idList!![index])
            .subscribe(object : BaseObserver<BaseResult<ReciteWordData>>() {
                override fun onSuccess(t: BaseResult<ReciteWordData>) {
                    data = t.getData().getWordsInfo()
                    data!!.words.isCollected = t.getData().isCollect()
                    initUi()
                }

            })
    }

    /**
     * When no word is available, this returns before any view or the continue listener is set up.
     */
    fun initUi() {
        if (data == null) return
        // Visibility comes from the stored preference each time, so a toggle made in the settings
        // popup is reapplied for every new word.
        findViewById<TextView>(R.id.EngExplain).visibility =
            if (IdentSPUtil.getWordIsShowTranlate()) View.VISIBLE else View.GONE
        data?.run {
            findViewById<TextView>(R.id.tvWord).text = words.word
            findViewById<TextView>(R.id.tvPhonetic).text = words.phonetic_uk
            findViewById<TextView>(R.id.tvZhExplain).text = words.translate.trim()
            findViewById<RatingBar>(R.id.rat_diff).setStar(words.level.toFloat())
            // The label is prepended, and the span covers only its four characters. For example, a
            // definition "a fruit" gives content of length 11 with the rounded background on
            // offsets 0 to 4.
            if (!TextUtils.isEmpty(wordsEnglish)) {
                var content = "英英释义"
                content += wordsEnglish
                val builder: SpannableString = SpannableString(content)
                val back = Color.parseColor("#5077E0")
                builder.setSpan(
                    RoundBackgroundColorSpan(back, back, 10),
                    0,
                    "英英释义".length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
                )
                findViewById<TextView>(R.id.EngExplain).text = builder
                // Lets clickable spans inside the definition react to taps.
                findViewById<TextView>(R.id.EngExplain).movementMethod =
                    LinkMovementMethod.getInstance()
            } else {
                // An empty or null definition is assigned as is, with no label.
                findViewById<TextView>(R.id.EngExplain).text = wordsEnglish
            }
            if (data!!.words.isCollected) findViewById<ImageView>(R.id.ivCollectWords).setImageResource(
                R.mipmap.ic_collect_pressed
            )
            else findViewById<ImageView>(R.id.ivCollectWords).setImageResource(
                R.mipmap.ic_collect_default
            )

            // Runs on every initUi, so in browse mode each newly fetched word plays when the
            // preference is on.
            if (IdentSPUtil.getWordIsAutoPlay()) playWords()
            // The previous-word row is filled only outside browse mode and only when lastWords
            // exists. A type of 1 picks the remembered icon and any other value picks the red
            // close icon; word and trimmed translation are joined by two tabs.
            if (!isBrowse) {
                if (lastWords != null) {
                    if (lastWords.type == 1) findViewById<ImageView>(R.id.ivLastWord).setImageResource(
                        R.mipmap.ic_word_mark_remeber
                    )
                    else findViewById<ImageView>(R.id.ivLastWord).setImageResource(R.mipmap.ic_close_red)
                    findViewById<TextView>(R.id.tvlastWord).text =
                        lastWords.word + "\t\t" + lastWords.translate.trim()
                }
            }
        }
        // The listener is set again on every initUi. In browse mode it advances through the list;
        // otherwise it disables the button before the status call, so repeat taps cannot send it
        // twice, and a successful call closes the screen.
        findViewById<Button>(R.id.btnContinue).setOnClickListener {
            if (isBrowse) {
                wordIndex++
                if (wordIndex < idList!!.size) getWordData(wordIndex)
                else {
                    LGWToastUtils.showShort("浏览完成")
                    finish()
                }
            } else {
                //防止用户多次点击
                findViewById<Button>(R.id.btnContinue).isEnabled = false
                mPresenter.setReciteStatus(
                    data!!.words.categoryId,
                    data!!.words.id.toInt(),
                    reciteWordsStatus
                )
            }
        }
        initRv()
    }

    /**
     * Does nothing while data is null. Otherwise it builds an audio URL from the word and hands it
     * to the shared player.
     */
    fun playWords() {
        data?.run {
            var playUrl = ""
            playUrl = if (IdentSPUtil.getWordVoice() == 1) {
                "http://dict.youdao.com/dictvoice?audio=" + words.word
            } else {
                "http://dict.youdao.com/dictvoice?audio=" + words.word
            }
            if (playUrl.isNotEmpty()) {
                playAudio(playUrl)
            }
        }
    }

    /**
     * 播放
     */
    private fun playAudio(phoneticUs: String) {
        // MediaPlayerHelp is a shared singleton; this screen releases it in onDestroy.
        MediaPlayerHelp.getInstance().setPath(phoneticUs, true)
    }

    /**
     * 初始化各个recycleView
     */
    fun initRv() {
        initLowSentenceUI()
        initSentenceUI()
        initSynonymsUI()
        initAntonymUI()
        initSimilarUI()
        initNoteUI()
    }

    /**
     * 初始化 短句
     */
    fun initLowSentenceUI() {
        // The adapter and its empty view are built once; later calls in browse mode reuse them and
        // only replace the data.
        if (lowSentenceAdapter == null) {
            lowSentenceAdapter = WordLowSentenceAdapter()
            val emptyView = LayoutInflater.from(this)
                .inflate(R.layout.word_empty_view, null, false)
            lowSentenceAdapter!!.setEmptyView(emptyView)
        }
        findViewById<RecyclerView>(R.id.recyclerShortSentence).run {
            layoutManager = LinearLayoutManager(this@WordDetailActivity)
            setHasFixedSize(true)
            adapter = lowSentenceAdapter
        }

        // Collapse pattern: with more than one item, only the first is shown along with a "more"
        // row. For three short sentences the adapter gets [s0]; tapping the row while unselected
        // shows all three and selects it, and tapping again returns to [s0]. Zero or one item is
        // shown as is, and the row is hidden.
        if (data!!.lowSentence.size > 1) {
            findViewById<LinearLayout>(R.id.llMoreShortSentence).visibility = View.VISIBLE
            val list: MutableList<WordDetailInfo.LowSentence> = ArrayList()
            list.add(data!!.lowSentence[0])
            lowSentenceAdapter!!.replaceData(list)
        } else {
            lowSentenceAdapter!!.replaceData(data!!.lowSentence)
            findViewById<LinearLayout>(R.id.llMoreShortSentence).visibility = View.GONE
        }
        // The row is visible only when the list has more than one item, so indexing element 0 here
        // relies on that.
        findViewById<LinearLayout>(R.id.llMoreShortSentence).setOnClickListener { view: View ->
            if (view.isSelected) {
                val list: MutableList<WordDetailInfo.LowSentence> = ArrayList()
                list.add(data!!.lowSentence[0])
                lowSentenceAdapter?.replaceData(list)
                view.isSelected = false
            } else {
                lowSentenceAdapter?.replaceData(data!!.lowSentence)
                view.isSelected = true
            }
        }
    }

    /**
     * 初始化例句
     */
    fun initSentenceUI() {
        // Unlike the other sections, this one hides its whole container when there are no
        // sentences, and the toggle reads the adapter's current item count rather than the row's
        // selection.
        if (sentenceAdapter == null) {
            sentenceAdapter = WordSentenceAdapter()
            val emptyView = LayoutInflater.from(this)
                .inflate(R.layout.word_empty_view, null, false)
            sentenceAdapter!!.setEmptyView(emptyView)
        }
        findViewById<RecyclerView>(R.id.recyclerSentence).run {
            layoutManager = LinearLayoutManager(this@WordDetailActivity)
            setHasFixedSize(true)
            adapter = sentenceAdapter
        }
        findViewById<LinearLayout>(R.id.llSentence).visibility = View.VISIBLE
        if (data!!.sentence.size > 1) {
            findViewById<LinearLayout>(R.id.llMoreSentence).visibility = View.VISIBLE
            val list: MutableList<WordDetailInfo.Sentence> = ArrayList()
            list.add(data!!.sentence[0])
            sentenceAdapter!!.replaceData(list)
        } else if (data!!.sentence.size == 1) {
            findViewById<LinearLayout>(R.id.llMoreSentence).visibility = View.GONE
            sentenceAdapter!!.replaceData(data!!.sentence)
        } else {
            findViewById<LinearLayout>(R.id.llSentence).visibility = View.GONE
        }
        findViewById<LinearLayout>(R.id.llMoreSentence).setOnClickListener {
            // With four sentences collapsed, the adapter holds one item, so a tap expands the list
            // to all four. When expanded, four is greater than one, so the next tap collapses it
            // back to the first.
            if (sentenceAdapter!!.data.size > 1) {
                val list: MutableList<WordDetailInfo.Sentence> = ArrayList()
                list.add(data!!.sentence[0])
                sentenceAdapter?.replaceData(list)
                findViewById<TextView>(R.id.tvMoreSentence).isSelected = false
            } else {
                sentenceAdapter?.replaceData(data!!.sentence)
                findViewById<TextView>(R.id.tvMoreSentence).isSelected = true
            }
        }
    }

    /**
     * 初始化近义词
     */
    fun initSynonymsUI() {
        // Unlike the first two sections, a new empty view is inflated and set on every call.
        if (synonymsAdapter == null) synonymsAdapter = WordLowSentenceAdapter()
        val emptyView = LayoutInflater.from(this)
            .inflate(R.layout.word_empty_view, null, false)
        synonymsAdapter!!.setEmptyView(emptyView)
        // The synonym list is fed from wordsOpposites, and the shared container is hidden or shown
        // only by that list's size, whatever wordsSimple holds.
        synonymsAdapter!!.replaceData(data!!.wordsOpposites)
        findViewById<RecyclerView>(R.id.recyclerSynonym).run {
            layoutManager =
                LinearLayoutManager(this@WordDetailActivity)
            setHasFixedSize(true)
            adapter = synonymsAdapter
        }
        if (data!!.wordsOpposites.size == 0) findViewById<LinearLayout>(R.id.llSynAndAntContainer).visibility =
            View.GONE
        else findViewById<LinearLayout>(R.id.llSynAndAntContainer).visibility = View.VISIBLE
    }

    /**
     * 初始化反义词
     */
    fun initAntonymUI() {
        if (antonymAdapter == null) antonymAdapter = WordLowSentenceAdapter()
        val emptyView = LayoutInflater.from(this)
            .inflate(R.layout.word_empty_view, null, false)
        antonymAdapter!!.setEmptyView(emptyView)
        findViewById<RecyclerView>(R.id.recyclerAntonym).run {
            layoutManager =
                LinearLayoutManager(this@WordDetailActivity)
            setHasFixedSize(true)
            adapter = antonymAdapter
        }
        // The antonym list is fed from wordsSimple and uses the same one-item collapse as the
        // short sentences.
        if (data!!.wordsSimple.size > 1) {
            val list: MutableList<WordDetailInfo.LowSentence> = ArrayList()
            list.add(data!!.wordsSimple[0])
            antonymAdapter!!.replaceData(list)
            findViewById<LinearLayout>(R.id.llMoreAntonym).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.llMoreAntonym).visibility = View.GONE
            antonymAdapter!!.replaceData(data!!.wordsSimple)
        }
        findViewById<LinearLayout>(R.id.llMoreAntonym).setOnClickListener { view: View ->
            if (view.isSelected) {
                view.isSelected = false
                val list: MutableList<WordDetailInfo.LowSentence> = ArrayList()
                list.add(data!!.wordsSimple[0])
                antonymAdapter?.replaceData(list)
            } else {
                view.isSelected = true
                antonymAdapter?.replaceData(data!!.wordsSimple)
            }
        }
    }

    /**
     * 初始化相似词
     */
    fun initSimilarUI() {
        if (similarAdapter == null || isBrowse) {
            // The list passed here is used only when the adapter is built; in browse mode it is
            // rebuilt for each word, otherwise later calls leave it in place.
            similarAdapter = WordSimilarAdapter(this, data!!.similarWords)
        }
        // Row direction with wrapping makes similar words flow left to right and break onto new
        // lines; a new manager is built on each call.
        val manager = FlexboxLayoutManager(this)
        manager.flexDirection = FlexDirection.ROW
        manager.flexWrap = FlexWrap.WRAP
        manager.alignItems = AlignItems.STRETCH
        findViewById<FABRecyclerView>(R.id.recyclerNearWord).run {
            isNestedScrollingEnabled = false
            layoutManager = manager
            adapter = similarAdapter
        }
        if (data!!.similarWords.size > 0) findViewById<LinearLayout>(R.id.llNearWordContainer).visibility =
            View.VISIBLE
        else findViewById<LinearLayout>(R.id.llNearWordContainer).visibility =
            View.GONE
        // The listener is set again on each call. The tapped position indexes data.similarWords at
        // tap time, and one dialog is created lazily and reused for every tapped word.
        similarAdapter?.setSelectListener(object : WordSimilarAdapter.SelectListener {
            override fun onSelect(position: Int) {
                if (wordShapePop == null) wordShapePop =
                    ShapeWordDialog(this@WordDetailActivity)
                wordShapePop?.run {
                    setKeyWords(this@WordDetailActivity.data!!.similarWords[position])
                    showPop()
                }
            }

        })
    }

    /**
     * 初始化 笔记
     */
    fun initNoteUI() {
        // Notes come from mnemonic and use the same first-item collapse and "more" row as the
        // short sentences.
        if (noteAdapter == null) noteAdapter = WordNetNoteAdapter()
        val emptyView =
            LayoutInflater.from(this).inflate(R.layout.word_empty_view, null, false)
        noteAdapter?.setEmptyView(emptyView)
        findViewById<RecyclerView>(R.id.recyclerNote).run {
            layoutManager =
                LinearLayoutManager(this@WordDetailActivity)
            setHasFixedSize(true)
            adapter = noteAdapter
        }

        if (data!!.mnemonic.size > 1) {
            val list = ArrayList<WordDetailInfo.Mnemonic>()
            list.add(data!!.mnemonic[0])
            noteAdapter!!.replaceData(list)
            findViewById<LinearLayout>(R.id.llMoreNote).visibility = View.VISIBLE
        } else {

            noteAdapter?.replaceData(data!!.mnemonic)
            findViewById<LinearLayout>(R.id.llMoreNote).visibility = View.GONE

        }

        findViewById<LinearLayout>(R.id.llMoreNote).setOnClickListener { view: View ->
            if (view.isSelected) {
                val list = ArrayList<WordDetailInfo.Mnemonic>()
                list.add(data!!.mnemonic[0])
                noteAdapter?.replaceData(list)
                view.isSelected = false
            } else {
                view.isSelected = true
                noteAdapter?.replaceData(data!!.mnemonic)
            }
        }
    }

    /**
     * Left empty because browse mode fetches through WordHttpUtils directly rather than through
     * the presenter.
     */
    override fun wordDetail(wordDetail: ReciteWordData) {}
    /**
     * Reached after either status call succeeds: the status view is marked selected, RESULT_OK
     * goes to the startActivityForResult caller, and the screen closes.
     */
    override fun setReciteStatsuSuccess(status: Int) {
        findViewById<TextView>(R.id.tvWordStatus).isSelected = true

        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Both branches check the local flag. The return after the first branch matters: otherwise the
     * flag, just set to false, would satisfy the second condition and flip straight back to
     * collected. A failed result changes nothing.
     */
    override fun showCollectStatus(it: BaseResult<*>) {
        if (it.isSuccess && data!!.words.isCollected) {
            findViewById<ImageView>(R.id.ivCollectWords).setImageResource(R.mipmap.ic_collect_default)
            LGWToastUtils.showShort("取消收藏成功")
            data!!.words.isCollected = false
            return
        }
        if (it.isSuccess && !data!!.words.isCollected) {
            findViewById<ImageView>(R.id.ivCollectWords).setImageResource(R.mipmap.ic_collect_pressed)
            LGWToastUtils.showShort("收藏成功")
            data!!.words.isCollected = true
        }
    }

    /**
     * Releases the shared media player when the screen is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        MediaPlayerHelp.getInstance().destory()
    }

    companion object {
        /**
         * Opens single-word mode. The context must be an Activity because of the cast, and request
         * code 1000 lets the caller receive RESULT_OK after a status is saved.
         */
        fun show(context: Context, data: WordDetailInfo, reciteWordsStatus: Int) {
            val intent = Intent(context, WordDetailActivity::class.java)
            intent.putExtra("data", data)
            intent.putExtra("Status", reciteWordsStatus)
            (context as Activity).startActivityForResult(intent, 1000)
        }

        /**
         * 浏览
         */
        fun show(context: Context, idList: ArrayList<String>) {
            // Opens browse mode with no result expected. No "Status" extra is sent, so
            // reciteWordsStatus becomes 0, and browse mode never uses it.
            val intent = Intent(context, WordDetailActivity::class.java)
            intent.putExtra("ids", idList)
            (context as Activity).startActivity(intent)
        }
    }
}
