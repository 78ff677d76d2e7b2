/*
 * Runs a multiple-choice word review. It walks a list of word ids, fetches each word through
 * WordHttpUtils, shows the word with shuffled meaning options, and sends the user's pick to the
 * server before moving on. catId picks one of two modes. When catId is null or empty, missed words
 * go to the back of the queue, and a result screen opens after ten distinct words or when a word
 * comes back. Otherwise every answer advances, and a result screen opens once the list runs out.
 * The click handler, the network callbacks and nextWord share ids, curPos, viewedList and data,
 * and pushAnswer reads data, so setWordUI must have loaded a word before an option tap is handled.
 */
package com.privetix.lgwietls.word.content

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.privetix.common.factory.presenter.BaseContract
import com.privetix.common.utils.LGWToastUtils
import com.privetix.common.utils.LogUtil
import com.privetix.factory.base.BaseResult
import com.privetix.factory.data.word.PackInfoBean
import com.privetix.factory.data.word.ReciteWordData
import com.privetix.factory.data.word.WordSelect
import com.privetix.factory.data.word.review.ReviewItemBean
import com.privetix.factory.net.BaseObserver
import com.privetix.factory.net.WordHttpUtils
import com.privetix.lgwietls.R
import com.privetix.lgwietls.base.BaseActivity
import com.privetix.lgwvideo.audio.helper.MediaPlayerHelp
import com.privetix.lgwietls.word.content.adapter.WordReviewDetailAdapter
import kotlin.jvm.JvmStatic

class WordReviewActivity: BaseActivity<BaseContract.Presenter>() {
    /**
     * Queue of word ids to review; in the mode without catId it is reordered while the session
     * runs.
     */
    private var ids: ArrayList<Int>? = null
    /**
     * Index into ids of the word on screen, starting at 0.
     */
    private var curPos = 0
    private val wordReviewAdapter =
        WordReviewDetailAdapter()
    private var data: ReciteWordData? = null
    /**
     * Distinct word ids answered in the mode without catId; pushId fills it and pushAnswer ends
     * the round when it holds 10.
     */
    private val viewedList = ArrayList<Int>()
    private var catId: String? = null

    override fun initArgs(bundle: Bundle?): Boolean {
        // The keys "data" and "catId" match the extras written by show in the companion object.
        ids = intent.getIntegerArrayListExtra("data")
        catId = intent.getStringExtra("catId")
        return super.initArgs(bundle)
    }

    override fun initData() {
        super.initData()
        tv_title.text = "复习"
        // The skip label ("跳过复习") is set only in category mode; setWordUI later shows or hides the
        // button from bean.type.
        if (!catId.isNullOrEmpty()) {
            tv_right.text = "跳过复习"
        }
        findViewById<RecyclerView>(R.id.recycler).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recycler).adapter = this.wordReviewAdapter
        this.wordReviewAdapter.setShowChinese(true)
        this.wordReviewAdapter.setOnItemClickListener { _, _, position: Int ->
            val adapterData = this@WordReviewActivity.wordReviewAdapter.getItem(position) as ReviewItemBean
            // Only one answer is allowed per word: after a tap every option is isChoosed until
            // setSelectData replaces the list for the next word.
            if (adapterData.isChoosed) {
                return@setOnItemClickListener
            }
            var isRight = false
            // Marks every option as chosen so the adapter can reveal the result for all of them,
            // and takes isRight from the tapped one only.
            if (this@WordReviewActivity.wordReviewAdapter.data.size > 0) {
                for (size in 0 until this@WordReviewActivity.wordReviewAdapter.data.size) {
                    val reviewItemBean =
                        this@WordReviewActivity.wordReviewAdapter.data[size] as ReviewItemBean
                    if (position == size) {
                        reviewItemBean.userChoose = true
                        isRight = reviewItemBean.isRight
                    }
                    reviewItemBean.isChoosed = true
                }
            }
            this@WordReviewActivity.wordReviewAdapter.notifyDataSetChanged()

            val item =
                this@WordReviewActivity.wordReviewAdapter.getItem(position) as ReviewItemBean
            if (catId.isNullOrEmpty()) {
                // A miss moves the word to the back of the queue, for example ids [5, 7, 9] with
                // curPos 0 becomes [7, 9] plus the tapped item's wordId appended; curPos stays 0
                // so the next word loads in its place.
                if (!isRight) {
                    LogUtil.logI("reviewIds",ids.toString())
                    this@WordReviewActivity.ids!!.removeAt(curPos)
                    LogUtil.logI("reviewIds",ids.toString())
                    this@WordReviewActivity.ids!!.add(item.wordId)
                    LogUtil.logI("reviewIds",ids.toString())
                }
                // When this word id was already answered, the result screen opens and the answer
                // is not sent to the server.
                if (pushId(item.wordId)) {
                    WordGroupResultActivity.show(
                        this@WordReviewActivity,
                        this@WordReviewActivity.viewedList,
                        "",
                        true
                    )
                    return@setOnItemClickListener
                }
            }
            // The type argument is 0 without catId and 1 with it.
            pushAnswer(
                isRight,
                this@WordReviewActivity.data!!.wordsInfo.words.categoryId,
                if (catId.isNullOrEmpty()) 0 else 1
            )

        }
        findViewById<TextView>(R.id.tv_phonetic)
            .setOnClickListener(View.OnClickListener {
                val us_audio = data?.wordsInfo?.words?.us_audio
                playAudio(us_audio)
            })
        // Loads the first word; this needs ids to be present and non-empty, since index 0 is read
        // directly.
        getWordInfo(catId, this@WordReviewActivity.ids!![this.curPos])
    }

    override fun rightClick() {
        super.rightClick()
        LGWToastUtils.showShort("跳过复习")
        jumpReview()
    }


    /**
     * Does nothing when catId is null or when the response has no recite list; otherwise it opens
     * ReciteWordActivity with the returned word ids and closes this screen.
     */
    private fun jumpReview() {
        catId?.let {
            WordHttpUtils.jumpWordReview(it)
                .subscribe(object : BaseObserver<BaseResult<PackInfoBean.WordReciteInfo>>() {
                    override fun onSuccess(t: BaseResult<PackInfoBean.WordReciteInfo>?) {
                        t?.data?.recite?.let {
                            val list = arrayListOf<Int>()
                            for (status in it) {
                                list.add(status.wordsId)
                            }
                            ReciteWordActivity.show(this@WordReviewActivity, list, catId!!)
                            finish()
                        }

                    }
                })
        }

    }

    private fun playAudio(phoneticUs: String?) {
        MediaPlayerHelp.getInstance().setPath(phoneticUs, true)
    }

    /**
     * Returns true when wordId is already in viewedList; otherwise it records it and returns
     * false.
     */
    private fun pushId(wordId: Int): Boolean {
        if (this.viewedList.contains(wordId)) {
            return true
        }
        this.viewedList.add(wordId)
        return false
    }

    private fun pushAnswer(isRight: Boolean, categoryId: String, type: Int) {
        WordHttpUtils.setReviewStatus(
            categoryId,
            this.data!!.wordsInfo.words.id.toInt(),
            if (isRight) 1 else 0,
            type
        ).subscribe(object : BaseObserver<BaseResult<*>?>() {
            // The next word loads only after the server acknowledges the answer, so a failed
            // request leaves the current word on screen with all its options locked.
            override fun onSuccess(baseResult: BaseResult<*>?) {
                if (catId.isNullOrEmpty()) {
                    // In the mode without catId, the tenth distinct answer opens the result screen
                    // instead of loading another word.
                    if (viewedList.size == 10) {
                        WordGroupResultActivity.show(
                            this@WordReviewActivity,
                            viewedList,
                            "",
                            true
                        )
                    } else {
                        nextWord(isRight)
                    }
                } else {
                    nextWord(true)
                }
            }
        })
    }

    /**
     * Callers pass false after a miss because removeAt has already shifted the next id into
     * curPos; incrementing then would skip a word.
     */
    private fun nextWord(needAddPos: Boolean) {
        if (needAddPos) {
            this.curPos++
        }
        // Past the end of the list, the mode without catId just closes, while category mode opens
        // the result screen with catId first.
        if (this@WordReviewActivity.curPos < this@WordReviewActivity.ids!!.size) {
            this@WordReviewActivity.getWordInfo(catId,this.ids!![this.curPos])
        } else if (catId.isNullOrEmpty()) {
            finish()
        } else {
            WordGroupResultActivity.show(
                this@WordReviewActivity,
                this@WordReviewActivity.viewedList,
                catId!!,
                true
            )
            finish()
        }
    }

    private fun getWordInfo(catId: String?, wordId: Int) {
        if (catId.isNullOrEmpty()) {
            WordHttpUtils.getReviewWordInfo(wordId)
                .subscribe(object : BaseObserver<BaseResult<ReciteWordData>>(this){
                    override fun onSuccess(t: BaseResult<ReciteWordData>) {
                        setWordUI(t.data)
                    }
                })
        } else {
            WordHttpUtils.getReciteReviewWordInfo(catId, wordId)
                .subscribe(object : BaseObserver<BaseResult<ReciteWordData>>(this){
                    override fun onSuccess(t: BaseResult<ReciteWordData>) {
                        setWordUI(t.data)
                    }
                })
        }
    }

    /**
     * A null bean leaves data null and only refreshes the progress bar.
     */
    fun setWordUI(bean: ReciteWordData?) {
        this.data = bean
        if (bean != null) {
            val words =
                bean.wordsInfo.words
            findViewById<TextView>(R.id.tv_word).text = words.word
            // The label shows the UK phonetic, while tapping it plays the US audio from data.
            findViewById<TextView>(R.id.tv_phonetic).text = words.phonetic_uk
            val select = bean.wordsInfo.select
            val id = words.id
            setSelectData(select, id.toInt())
            tv_right.visibility = if (bean.type == 1) View.VISIBLE else View.GONE
        }
        setReviewProgress()
    }

    private fun setSelectData(select: WordSelect?, wordId: Int) {
        val data = ArrayList<ReviewItemBean>()
        select?.let { it ->
            val split = it.select.split("\n")
            for (i in split) {
                val reviewItemBean = ReviewItemBean()
                reviewItemBean.chinese = i
                reviewItemBean.isRight = i == it.answer
                reviewItemBean.wordId = wordId
                data.add(reviewItemBean)
            }
        }
        // Shuffling stops the correct option from always sitting in the same row.
        data.shuffle()
        this.wordReviewAdapter.replaceData(data)
    }

    private fun setReviewProgress() {
        ids?.let {
            // Progress is 1-based, so the first of 12 ids shows "1/12"; after a miss the total
            // stays the same because the list length does not change.
            findViewById<ProgressBar>(R.id.progress).max = it.size
            findViewById<ProgressBar>(R.id.progress).progress = curPos + 1
            findViewById<TextView>(R.id.tv_progress).text = "${curPos + 1}/${it.size}"

        }
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_word_review
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // For request code 1000, result 100 closes the review, and result 101 clears viewedList
        // and reloads the id at curPos without advancing, which starts a fresh round of ten.
        if (requestCode == 1000) {
            when (resultCode) {
                100 -> finish()
                101 -> {
                    viewedList.clear()
                    nextWord(false)
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun show(context: Context, ids: java.util.ArrayList<Int>, catId: String) {
            val intent = Intent(context, WordReviewActivity::class.java)
            intent.putExtra("data", ids)
            intent.putExtra("catId", catId)
            context.startActivity(intent)
        }
    }
}
