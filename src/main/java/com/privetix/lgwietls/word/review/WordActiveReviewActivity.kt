/*
 * Runs a review session over the word ids handed to show, fetching one word's details at a time
 * through WordHttpUtils and presenting it in one of four modes picked by the reviewModel code. In
 * mode 101 the word and phonetic are shown with Chinese options, in 100 the translation is shown
 * with English options, in 102 the user rebuilds the word from split pieces, and in 103 a sound
 * button is shown with Chinese options. initView reads the extras and wires both adapters,
 * initData loads the word at mIndex, and setUI renders it for the mode. Each answer goes through
 * pushAnswer, and only a server reply with code 1 advances mIndex through getNextWordInfo, which
 * loads the next id or shows the completion popup.
 */
package com.privetix.lgwietls.word.review

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.privetix.base.ui.activity.BaseActivity
import com.privetix.base.view.CommonTextTipAndClickPop
import com.privetix.base.viewmodel.BaseViewModel
import com.privetix.factory.base.BaseResult
import com.privetix.factory.data.word.WordDetailInfo
import com.privetix.factory.data.word.review.ReviewItemBean
import com.privetix.factory.data.word.review.ReviewSpellBean
import com.privetix.factory.net.BaseObserver
import com.privetix.factory.net.exception.ResponseThrowable
import com.privetix.factory.net.WordHttpUtils
import com.privetix.lgwietls.R
import com.privetix.lgwietls.databinding.ActivityWordActiveReviewBinding
import com.privetix.lgwvideo.audio.helper.MediaPlayerHelp
import com.privetix.lgwietls.word.content.WordDetailActivity
import com.privetix.lgwietls.word.content.adapter.WordReviewDetailAdapter
import com.privetix.lgwietls.word.review.adpter.WordSpellAdapter
import com.privetix.usrcenter.ext.initTitle
import java.util.Collections

/**
 * Uses the plain BaseViewModel, so all network calls are made directly from the activity through
 * WordHttpUtils observers.
 */
class WordActiveReviewActivity : BaseActivity<BaseViewModel, ActivityWordActiveReviewBinding>() {

    companion object {
        /**
         * Callers must always pass ids, because initView reads it back with a non-null assertion;
         * a reviewModel outside 100 to 103 gives no title and renders no word.
         */
        fun show(context: Context, reviewModel: Int, ids: ArrayList<String>) {
            val intent = Intent(context, WordActiveReviewActivity::class.java)
            intent.putStringArrayListExtra("ids", ids)
            intent.putExtra("reviewModel", reviewModel)
            context.startActivity(intent)
        }
    }

    /**
     * Word ids in review order; mIndex points at the one being shown and only moves after the
     * server accepts an answer.
     */
    private lateinit var mWordIds: ArrayList<String>
    private var mIndex: Int = 0
    private var mReviewModel: Int = 0
    /**
     * Details of the word on screen, replaced on each successful fetch; click handlers return
     * early while it is null.
     */
    private var mData: WordDetailInfo? = null
    /**
     * Pieces of the current word in spelling mode; the same list backs mWordSpellAdapter and sets
     * how many blanks addUpWordView creates.
     */
    private var mWordSpellList: MutableList<ReviewSpellBean>? = null
    private var mWordId: String = ""
    /**
     * Set to mData once a complete spelling is submitted, so more taps on the same word send
     * nothing; cleared when a submit is rejected or fails, so the user can try again.
     */
    private var mAnsweredData: WordDetailInfo? = null
    /**
     * One blank TextView per spelling piece, in display order; a piece's postion is an index into
     * this list.
     */
    private val texts: MutableList<TextView> = ArrayList()
    private val mReviewOptionAdapter: WordReviewDetailAdapter by lazy { WordReviewDetailAdapter() }
    private val mWordSpellAdapter: WordSpellAdapter by lazy { WordSpellAdapter() }


    override fun initView(savedInstanceState: Bundle?) {
        mWordIds = intent.getStringArrayListExtra("ids")!!
        mReviewModel = intent.getIntExtra("reviewModel", 0)
        initUI()
        // Runs before any word arrives, so the bar already reads 1 of N while the first fetch is
        // pending.
        resetProgress()
        initReviewOption()
        initWrite()
    }

    override fun createObserver() {}

    override fun initData() {
        // Only the first word is loaded here; later words come through getNextWordInfo after each
        // accepted answer.
        mWordId = mWordIds[mIndex]
        getWordDetailByid(mWordId)
    }

    private fun initUI() {
        if (mWordIds.isEmpty()) {
            return
        }
        when (mReviewModel) {
            101 -> {
                initTitle(mViewBind.includeTitle.titleToolbar, "英中辩意")
            }
            100 -> {
                initTitle(mViewBind.includeTitle.titleToolbar, "中英辩意")
            }
            102 -> {
                initTitle(mViewBind.includeTitle.titleToolbar, "听写")
            }
            103 -> {
                initTitle(mViewBind.includeTitle.titleToolbar, "听音辩意")
            }
        }
    }

    private fun resetProgress() {
        // Progress counts from 1: with five ids and mIndex 0 the label reads 1/5, and at mIndex 4
        // it reads 5/5.
        mViewBind.progress.max = mWordIds.size
        mViewBind.progress.progress = mIndex + 1
        mViewBind.tvProgress.text = mViewBind.progress.progress.toString() + "/" + mWordIds.size
    }

    private fun initWrite() {
        // Pieces are laid out three to a row, apart from the blanks they fill in
        // llWordSpellContainer.
        mViewBind.layoutWrite.wordRecycler.layoutManager = GridLayoutManager(this, 3)
        mViewBind.layoutWrite.wordRecycler.adapter = mWordSpellAdapter
        mWordSpellList = ArrayList()
        mWordSpellAdapter.addChildClickViewIds(R.id.word_spilt)
        // Toggles a piece: selecting it drops its content into the first empty blank and records
        // that blank's index in postion, and deselecting it clears the blank at postion and sets
        // postion back to -1.
        mWordSpellAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (mData == null) {
                return@setOnItemChildClickListener
            }
            val item: ReviewSpellBean = adapter.getItem(position) as ReviewSpellBean
            item.isSelect = !item.isSelect
            mWordSpellAdapter.notifyItemChanged(position)
            if (item.isSelect) {
                if (texts != null) {
                    var i = 0
                    val len = texts.size
                    while (i < len) {
                        val textView = texts[i]
                        i++
                        val isEmpty = TextUtils.isEmpty(textView.text.toString())
                        if (isEmpty) {
                            textView.text = item.content
                            item.postion = i - 1
                            break
                        }
                    }
                }
            } else {
                texts[item.postion].text = ""
                item.postion = -1
            }
            // Blanks are read in display order and each is trimmed before joining, so the joined
            // string follows blank order, not tap order.
            var isComplete = true
            val buffer = StringBuilder()
            if (texts != null) {
                for (textView in texts) {
                    if (!TextUtils.isEmpty(textView.text.toString())) {
                        buffer.append(textView.text.toString().trim { it <= ' ' })
                    } else {
                        isComplete = false
                    }
                }
            }
            if (mData == null || mData!!.words == null) return@setOnItemChildClickListener
            // Spaces are removed because the blanks are joined with no separator: for the word ice
            // cream, blanks holding ice and cream join to icecream and match.
            val word: String = mData!!.words.word.replace(" ", "")
            //所有的框框都填满了才进行比较
            if (isComplete && mAnsweredData !== mData) {
                mAnsweredData = mData
                if (buffer.toString() != word) {
                    //答错了。重置
                    resetWriteAnwser()
                    // A wrong spelling is still reported, and if the server answers with code 1
                    // the session moves on just as it does for a right one.
                    pushAnswer(mWordId, false)
                } else {
                    //答对了。
                    pushAnswer(mWordId, true)
                }
            }
        }
    }


    private fun initReviewOption() {
        mViewBind.recycler.layoutManager = LinearLayoutManager(this)
        mViewBind.recycler.adapter = mReviewOptionAdapter
        mReviewOptionAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Once any option is picked every item is marked isChoosed, so this return blocks
                // a second answer for the same word.
                if ((mReviewOptionAdapter.getItem(position) as ReviewItemBean).isChoosed) {
                    return
                }
                var isRight: Boolean = false
                if (mReviewOptionAdapter.data.size > 0) {
                    for (i in mReviewOptionAdapter.data.indices) {
                        val item: ReviewItemBean = mReviewOptionAdapter.data[i] as ReviewItemBean
                        if (position == i) {
                            item.isUserChoose = true
                            isRight = item.isRight
                        }
                        item.isChoosed = true
                    }
                }
                mReviewOptionAdapter.notifyDataSetChanged()
                if (!isRight) {
                    // A wrong pick opens the detail page for the current word, and the answer is
                    // still reported.
                    WordDetailActivity.show(this@WordActiveReviewActivity, arrayListOf(mWordId))
                }
                pushAnswer(mWordId, isRight)
            }
        })
    }

    /**
     * Clears every blank and deselects the adapter item at the same position, relying on
     * addUpWordView having made exactly one blank per piece.
     */
    private fun resetWriteAnwser() {
        if (texts != null) {
            var i = 0
            val len = texts.size
            while (i < len) {
                val item: ReviewSpellBean = mWordSpellAdapter.getItem(i) as ReviewSpellBean
                item.isSelect = false
                item.postion = -1
                texts[i].text = ""
                i++
            }
        }
        mWordSpellAdapter.notifyDataSetChanged()
    }


    private fun pushAnswer(id: String, isCorrect: Boolean) {
        // The server receives 1 for a right answer and 0 for a wrong one.
        val pushReviewAnswer = WordHttpUtils.pushReviewAnswer(id, if (isCorrect) 1 else 0)
        pushReviewAnswer.subscribe(object : BaseObserver<BaseResult<*>>() {
            override fun onSuccess(bean: BaseResult<*>?) {
                bean?.let {
                    // Only code 1 moves to the next word; any other code keeps the current word on
                    // screen and shows the server's message.
                    if (bean.code == 1) {
                        getNextWordInfo()
                    } else {
                        mAnsweredData = null
                        ToastUtils.showShort(bean.message)
                    }
                }

            }

            override fun onFail(e: ResponseThrowable) {
                // Clearing the guard lets a full spelling be submitted again after a failed
                // request.
                mAnsweredData = null
                super.onFail(e)
            }
        })
    }


    private fun getWordDetailByid(id: String) {
        // mWordId is set before the request, so an answer is reported against the id being loaded
        // even before its details arrive.
        mWordId = id
        val wordInfoById = WordHttpUtils.getWordInfoById(mWordId)
        wordInfoById.subscribe(object : BaseObserver<WordDetailInfo>() {
            override fun onSuccess(been: WordDetailInfo?) {
                // A null result leaves the previous word's data and views in place.
                been?.let { setUI(been) }
            }
        })
    }

    /**
     * 获取下一个单词的详情
     */
    private fun getNextWordInfo() {
        // With three ids, answering the word at index 2 raises mIndex to 3, which is past the last
        // index, so the completion popup is shown instead of a fetch.
        mIndex++
        if (mIndex > mWordIds.size - 1) {
            //完成
            showComplete()
        } else {
            getWordDetailByid(mWordIds[mIndex])
        }
    }

    private fun showComplete() {
        val pop = CommonTextTipAndClickPop(this)
        pop.setLeftText("取消")
        pop.setTitleAndContent("提示", "复习完成")
        // Only the right button closes the screen; the left button gets a label but no listener
        // here.
        pop.setRightListener("知道了") { finish() }
        pop.showPop()
    }


    private fun setUI(been: WordDetailInfo?) {
        // The word is stored before rendering so click handlers see it; codes other than 100 to
        // 103 render nothing.
        mData = been
        if (been == null) {
            return
        }
        when (mReviewModel) {
            101 -> {
                setEnToZH()
            }
            100 -> {
                setZhToEn(been)
            }
            102 -> {
                setWrite()
            }
            103 -> {
                setListen()
            }
        }
    }

    /**
     * 设置听音辨意
     */
    private fun setListen() {
        mViewBind.llWriteAndListenContainer.visibility = View.VISIBLE
        mViewBind.ivPlaySound.visibility = View.VISIBLE
        mViewBind.recycler.visibility = View.VISIBLE
        // Called again for every word; setOnClickListener replaces the earlier listeners rather
        // than adding to them.
        addClick()
        resetProgress()
        mReviewOptionAdapter.setShowChinese(true)
        if (mData != null) {
            dealSelectData(mData!!)
        }
    }


    private fun setWrite() {
        mViewBind.llWriteAndListenContainer.visibility = View.VISIBLE
        mViewBind.ivPlaySound.visibility = View.VISIBLE
        mViewBind.llWriteContainer.visibility = View.VISIBLE
        mViewBind.layoutWrite.layoutWriteParent.visibility = View.VISIBLE
        // Both explanations start hidden in spelling mode and are revealed by the tip button.
        mViewBind.llEnExplain.visibility = View.INVISIBLE
        mViewBind.llZhExplain.visibility = View.INVISIBLE
        resetProgress()
        if (mData != null) {
            dealListenAndWrite(mData!!)
        }
        addClick()
    }

    private fun addClick() {
        // The sound icon and the phonetic text both play the current word's us_audio.
        mViewBind.ivPlaySound.setOnClickListener {
            if (mData == null || mData!!.words == null) {
                return@setOnClickListener
            }
            MediaPlayerHelp.getInstance().setPath(mData!!.words.us_audio, true)
        }
        mViewBind.tvPhonetic.setOnClickListener {
            if (mData == null || mData!!.words == null) {
                return@setOnClickListener
            }
            MediaPlayerHelp.getInstance().setPath(mData!!.words.us_audio, true)
        }
        // Reveals each hidden explanation that has text, then opens the detail page for the
        // current word.
        mViewBind.layoutWrite.tvTip.setOnClickListener {
            if (!TextUtils.isEmpty(mViewBind.tvZhExplain.text.toString()) && mViewBind.llZhExplain.visibility == View.INVISIBLE) {
                mViewBind.llZhExplain.visibility = View.VISIBLE
            }
            if (!TextUtils.isEmpty(mViewBind.tvEnExplain.text.toString()) && mViewBind.llEnExplain.visibility == View.INVISIBLE) {
                mViewBind.llEnExplain.visibility = View.VISIBLE
            }
            WordDetailActivity.show(this, arrayListOf(mWordId))
        }
    }

    private fun dealListenAndWrite(been: WordDetailInfo) {
        mViewBind.tvEnExplain.text = been.wordsEnglish
        mViewBind.tvZhExplain.text = been.words.translate
        // The same list object is cleared and refilled, so the adapter and addUpWordView both see
        // the new pieces.
        if (mWordSpellList != null && mWordSpellList!!.isNotEmpty()) {
            mWordSpellList!!.clear()
        }
        val strings = ReviewStringUtil.splitString(been.words.word)
        if (strings != null) {
            var i = 0
            val len = strings.size
            while (i < len) {
                val spellBean = ReviewSpellBean()
                spellBean.content = strings[i]
                mWordSpellList?.add(spellBean)
                i++
            }
            mWordSpellList?.let {
                mWordSpellAdapter.setList(it)
            }
        }
        // Runs even when splitString returns null, in which case the cleared list gives no blanks.
        addUpWordView()
    }

    private fun addUpWordView() {
        // Old blanks are dropped from both the list and the layout so that indices in texts match
        // the new pieces.
        texts.clear()
        mViewBind.layoutWrite.llWordSpellContainer.removeAllViews()
        if (mWordSpellList != null) {
            var i = 0
            val len = mWordSpellList!!.size
            while (i < len) {
                val lparams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                lparams.gravity = Gravity.BOTTOM
                lparams.setMargins(SizeUtils.dp2px(10f), 0, 0, 0)
                val textView = TextView(this)
                textView.layoutParams = lparams
                // Each blank is 48dp by 30dp with a 10dp left margin, and blanks are
                // bottom-aligned in a row.
                textView.width = SizeUtils.dp2px(48f)
                textView.height = SizeUtils.dp2px(30f)
                textView.gravity = Gravity.CENTER_HORIZONTAL
                textView.setBackgroundResource(R.drawable.text_bottom)
                texts.add(textView)
                mViewBind.layoutWrite.llWordSpellContainer.addView(textView)
                i++
            }
        }
    }

    private fun setEnToZH() {
        mViewBind.llEnToZhContainer.visibility = View.VISIBLE
        mViewBind.recycler.visibility = View.VISIBLE
        resetProgress()
        if (mData != null) {
            val words = mData!!.words
            mViewBind.tvWord.text = words.word
            val phonetic_us = words.phonetic_us
            val phonetic_uk = words.phonetic_uk
            mViewBind.tvPhonetic.visibility = View.VISIBLE
            // The US phonetic is preferred, the UK one is the fallback, and the field is hidden
            // when both are empty.
            if (!TextUtils.isEmpty(phonetic_us)) {
                mViewBind.tvPhonetic.text = phonetic_us
            } else if (!TextUtils.isEmpty(phonetic_uk)) {
                mViewBind.tvPhonetic.text = phonetic_uk
            } else {
                mViewBind.tvPhonetic.visibility = View.GONE
            }
            mReviewOptionAdapter.setShowChinese(true)
            dealSelectData(mData!!)
        }
    }


    private fun setZhToEn(been: WordDetailInfo) {
        mViewBind.tvZhToEn.visibility = View.VISIBLE
        mViewBind.recycler.visibility = View.VISIBLE
        resetProgress()
        mViewBind.tvZhToEn.text = been.words.translate
        mReviewOptionAdapter.setShowChinese(false)
        dealEngSelectData(been)
    }

    private fun dealEngSelectData(been: WordDetailInfo) {
        // With no distractor words, only the right word is offered.
        val wrong: List<String> = been.otherWords ?: emptyList()
        val list = ArrayList<ReviewItemBean>()
        var i = 0
        val len = wrong.size
        while (i < len) {
            val reviewItemBean = ReviewItemBean()
            reviewItemBean.english = wrong[i]
            list.add(reviewItemBean)
            i++
        }
        val reviewItemBean = ReviewItemBean()
        reviewItemBean.english = been.words.word
        reviewItemBean.isRight = true
        list.add(reviewItemBean)
        // Shuffled so the right word is not always the last option.
        Collections.shuffle(list) //打乱次序
        mReviewOptionAdapter.replaceData(list)
    }

    private fun dealSelectData(been: WordDetailInfo) {
        val all_select = been.select
        val list = ArrayList<ReviewItemBean>()
        // With no prepared select text, one right option built from the translation is mixed with
        // three random wrong Chinese answers; otherwise the select text supplies every option.
        if (TextUtils.isEmpty(all_select.select)) {
            //生成随机答案
            val rightAnswer: String = been.words.translate
            if (TextUtils.isEmpty(rightAnswer)) {
                ToastUtils.showShort(been.words.word + "该单词没有翻译")
                mReviewOptionAdapter.replaceData(list)
                return
            }
            //去除中间的\n
            val answer: String = rightAnswer.replace("\n", "")
            val reviewItemBean = ReviewItemBean()
            reviewItemBean.chinese = answer
            reviewItemBean.isRight = true
            list.add(reviewItemBean)
            val wrong = getRandomAnswer(3)
            for (wrongWord in wrong) {
                val bean = ReviewItemBean()
                bean.chinese = wrongWord
                list.add(bean)
            }
        } else {
            //一词多义
            val select = all_select.select
            if (TextUtils.isEmpty(select)) {
                ToastUtils.showShort(been.words.word + "该单词没有翻译")
                return
            }
            val rightAnswer: String = select
            // Each line becomes one option and the last line is the right one: for A, B and C on
            // three lines, three options are made and only C is marked right before shuffling.
            val all = rightAnswer.split("\n").toTypedArray()
            for (i in all.indices) {
                val bean = ReviewItemBean()
                if (i == all.size - 1) {
                    bean.isRight = true
                    bean.chinese = all[i]
                } else {
                    bean.chinese = all[i]
                }
                list.add(bean)
            }
        }
        Collections.shuffle(list) //打乱次序
        mReviewOptionAdapter.replaceData(list)
    }


    private fun getRandomAnswer(num: Int): List<String> {
        val list = ArrayList<String>()
        val wrong: Array<String> = resources.getStringArray(R.array.chinese_wrong_anwser)
        val wrongList: ArrayList<String> = ArrayList(wrong.toList())
        //取3个
        var index = (Math.random() * wrong.size).toInt()
        list.add(wrong[index])
        wrongList.removeAt(index)
        index = (Math.random() * wrongList.size).toInt()
        list.add(wrongList[index])
        wrongList.removeAt(index)
        list.add(wrongList.get((Math.random() * wrongList.size).toInt()))
        return list
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_word_active_review
    }
}
