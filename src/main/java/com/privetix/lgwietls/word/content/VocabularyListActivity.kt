/*
 * Shows the word list of one category (catId) as four tabbed pages. Each page is a
 * VocabularyListFragment built for catId and one type, with types and titles kept index-aligned.
 * The read button passes the id list of the visible page to ReadAloudActivity.
 */
package com.privetix.lgwietls.word.content

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.privetix.common.factory.presenter.BaseContract
import com.privetix.gmat.activity.word.fragment.VocabularyListFragment
import com.privetix.lgwietls.R
import com.privetix.lgwietls.base.BaseTabActivity
import com.privetix.lgwietls.word.WordConstant

/**
 * 词汇表：当前词包的单词，按背词状态分页（全部、认识、不认识、模糊），可朗读当前页的单词。
 */
class VocabularyListActivity : BaseTabActivity<BaseContract.Presenter?>() {

    /**
     * Must be set before fragments is first read, because the lazy list copies its value then.
     */
    private var catId: String = ""

    /**
     * The type each page asks the word list for, in tab order: 0 for all, else the word status.
     */
    private val types = listOf(
        0,
        WordConstant.LGWordStatusKnow,
        WordConstant.LGWordStatusIncoginzance,
        WordConstant.LGWordStatusVague
    )
    /**
     * Same order as types, so tab i's title matches page i's filter.
     */
    private val titles = mutableListOf("全部", "认识", "不认识", "模糊")
    /**
     * Lazy, so the fragments are built on first use in initWidget, after initArgs has read catId.
     */
    private val fragments by lazy { types.map { VocabularyListFragment.instance(catId, it) } }

    override fun initArgs(extras: Bundle?): Boolean {
        catId = intent.getStringExtra("catId") ?: ""
        return super.initArgs(extras)
    }

    override fun initWidget() {
        super.initWidget()
        tv_title.text = "词汇表"
        setTabLayout(findViewById(R.id.vocabularyTabLayout))
        setViewPager(findViewById(R.id.vocabularyViewPager))
        initViewPager(fragments, titles)
        findViewById<TextView>(R.id.tvRead).setOnClickListener {
            // currentItem indexes fragments because initViewPager was given this same list.
            ReadAloudActivity.show(this, fragments[viewPager.currentItem].getIdList())
        }
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_vocabulary_list
    }

    companion object {
        fun show(context: Context, catId: String) {
            val intent = Intent(context, VocabularyListActivity::class.java)
            intent.putExtra("catId", catId)
            context.startActivity(intent)
        }
    }
}
