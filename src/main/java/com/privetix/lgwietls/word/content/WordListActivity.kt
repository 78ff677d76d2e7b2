/*
 * Shows the word list for one category, fetched through WordHttpUtils.getReviewList and filtered
 * by a familiarity type from a four-column grid and by a study day from a popup. Every filter
 * change refetches with the current type and day, and each reply replaces or clears the list
 * adapter's data. The day popup is built once, from the days in the first type-0 reply, so tapping
 * the title does nothing until that reply arrives. The listed word ids are passed on to the
 * read-aloud and review screens.
 */
package com.privetix.lgwietls.word.content

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.privetix.common.factory.presenter.BaseContract
import com.privetix.common.utils.LGWToastUtils
import com.privetix.common.utils.MeasureUtil
import com.privetix.common.utils.ViewUtil
import com.privetix.factory.base.BaseResult
import com.privetix.factory.data.word.DaysBean
import com.privetix.factory.data.word.SelectOriginBean
import com.privetix.factory.data.word.WordListData
import com.privetix.factory.net.BaseObserver
import com.privetix.factory.net.WordHttpUtils
import com.privetix.gmat.activity.word.adapter.WordListAdapter
import com.privetix.lgwietls.R
import com.privetix.lgwietls.base.BaseActivity
import com.privetix.lgwvideo.audio.helper.MediaPlayerHelp
import com.privetix.lgwietls.word.content.adapter.SingleOriginSelectAdapter
import com.privetix.lgwietls.word.pop.WordSelectDaysPop
import kotlinx.android.synthetic.main.activity_word_list.*

class WordListActivity : BaseActivity<BaseContract.Presenter>() {


    private val selectAdapter = SingleOriginSelectAdapter()
    private val wordListAdapter = WordListAdapter()

    // Replaced in initArgs by the "catId" extra, and getStringExtra gives null when that extra is
    // missing.
    private var catId: String? = "null"

    override fun initArgs(extras: Bundle): Boolean {
        catId = intent.getStringExtra("catId")
        return super.initArgs(extras)
    }

    override fun initWidget() {
        super.initWidget()

        recyclerCat.layoutManager = GridLayoutManager(this, 4)
        recyclerCat.adapter = selectAdapter
        selectAdapter.setList(getData())
        // Marks only the tapped filter as selected and stores its type. It then refetches with the
        // day last chosen in the popup, which is still the initial empty value of curDay until a
        // day is picked.
        selectAdapter.setOnItemClickListener { adapter, view, position ->
            selectAdapter.data.forEachIndexed { index, bean ->
                bean.isSelect = index == position
            }
            curType = selectAdapter.data[position].type
            getWordData(curType, curDay!!)
            selectAdapter.notifyDataSetChanged()
        }

        recyclerWordList.layoutManager = LinearLayoutManager(this)
        recyclerWordList.adapter = wordListAdapter
        wordListAdapter.addChildClickViewIds(R.id.ivPlay)
        // The play icon on each row plays that word's us_audio through the shared MediaPlayerHelp
        // instance.
        wordListAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = wordListAdapter.getItem(position)
            playAudio(item?.us_audio)

        }
        // Opens the read-aloud screen with the current rows' ids as strings, even when the list is
        // empty.
        tvRead.setOnClickListener {
            val ids = arrayListOf<String>()
            wordListAdapter.data.map {
                ids.add(it.id.toString())
            }
            ReadAloudActivity.show(this, ids)
        }

        // The review screen takes the ids as Ints. An empty list shows a toast saying there are no
        // words to review, and the screen is not opened.
        tvReview.setOnClickListener {
            val ids = arrayListOf<Int>()
            wordListAdapter.data.map {
                ids.add(it.id.toInt())
            }
            if (ids.isEmpty()) {
                LGWToastUtils.showShort("没有需要复习的单词")
            } else {
                WordReviewActivity.show(this,ids,"")
            }


        }

        // The first fetch uses type 0, which also supplies the days for the popup.
        getWordData(curType, "")
        tv_title.setOnClickListener { showSelectDayPop() }
        // The title starts at Day 1 before any day has been chosen.
        tv_title.text = "Day 1"
        ViewUtil.setDrawableRight(tv_title, R.mipmap.recover_more, MeasureUtil.dp2px(this, 6F))


    }

    private fun playAudio(phoneticUs: String?) {
        MediaPlayerHelp.getInstance().setPath(phoneticUs, true)
    }

    companion object {
        fun show(context: Context, catId: String) {
            val intent = Intent(context, WordListActivity::class.java)
            intent.putExtra("catId", catId)
            context.startActivity(intent)
        }
    }

    var selectPop: WordSelectDaysPop? = null
    private var curType = 0
    private var curDay: String? = ""

    // Fetches the words for the given type and day. Error handling is left to BaseObserver, so a
    // failed call leaves the list unchanged.
    private fun getWordData(type: Int, creatDay: String) {
        WordHttpUtils.getReviewList(catId, type, creatDay).subscribe(object :
            BaseObserver<BaseResult<WordListData>>() {
            override fun onSuccess(t: BaseResult<WordListData>) {
                if (!t.data.words.isNullOrEmpty()) {
                    wordListAdapter.replaceData(t.data.words)
                }else {
                    wordListAdapter.data.clear()
                    wordListAdapter.notifyDataSetChanged()
                }


                //初始选择所有的时候需要设置天数
                if (type == 0 && t.data.days != null) {
                    setDays(t.data.days)
                }
            }
        })
    }

    // Only the first call builds the popup, so day lists from later type-0 replies are ignored.
    // The chosen index is shown 1-based: for example, i = 2 sets the title to "Day 3".
    private fun setDays(createDay: List<DaysBean>) {
        if (selectPop == null) {
            selectPop = WordSelectDaysPop(this, createDay)
            selectPop!!.setOnChooseListener { day, i ->
                curDay=day;
                tv_title.text = "Day ${i + 1}"
                getWordData(curType, curDay!!)

            }
        }

    }

    private fun showSelectDayPop() {
        selectPop?.showPop()
    }

    // The filters have types 0, 2, 3 and 4, labelled all, known, unknown and unsure. "All" starts
    // out selected, which matches the initial value of curType.
    private fun getData(): Collection<SelectOriginBean> {

        val data = arrayListOf<SelectOriginBean>()
        SelectOriginBean(0, "全部", true).apply {
            data.add(this)
        }
        SelectOriginBean(2, "认识").apply {
            data.add(this)
        }
        SelectOriginBean(3, "不认识").apply {
            data.add(this)
        }
        SelectOriginBean(4, "模糊").apply {
            data.add(this)
        }


        return data
    }

    override fun getContentLayoutId(): Int = R.layout.activity_word_list

}
