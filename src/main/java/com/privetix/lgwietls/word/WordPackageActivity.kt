/*
 * Shows the word-package catalogue as a two-level expandable list. On start, initData fetches
 * WordPackageData, turns each top-level package into a collapsed node whose children become its
 * sub-nodes, and hands the list to WordPackAdapter. A tap on a child row comes back through
 * OnWordPackageListener and opens PackwordListActivity for that category id.
 */
package com.privetix.lgwietls.word

import android.content.Context
import android.content.Intent

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.entity.node.BaseNode
import com.privetix.common.factory.presenter.BaseContract
import com.privetix.factory.data.word.WordPackageData
import com.privetix.factory.net.BaseObserver
import com.privetix.factory.net.WordHttpUtils
import com.privetix.lgwietls.R
import com.privetix.lgwietls.base.BaseActivity
import com.privetix.lgwietls.word.adapter.OnWordPackageListener
import com.privetix.lgwietls.word.adapter.WordPackAdapter
import com.privetix.lgwietls.word.content.PackwordListActivity
import kotlinx.android.synthetic.main.layout_word_package.*

import java.util.ArrayList

/**
 * 单词学习包页面
 */
class WordPackageActivity : BaseActivity<BaseContract.Presenter>() {

    /**
     * Null until the package request succeeds, and replaced with a new adapter on each successful
     * load.
     */
    var packAdapter: WordPackAdapter? = null

    companion object {
        fun start(c: Context) {
            c.startActivity(Intent(c, WordPackageActivity::class.java))
        }
    }

    override fun getContentLayoutId(): Int {
        return R.layout.layout_word_package
    }

    override fun initWidget() {
        super.initWidget()
        wordPackRv.layoutManager = LinearLayoutManager(this)
    }

    override fun initData() {
        super.initData()
        // The RecyclerView gets no adapter if the request fails or returns null, because the
        // adapter is only set inside onSuccess.
        WordHttpUtils.getWordPackage().subscribe(object : BaseObserver<WordPackageData>() {
            override fun onSuccess(t: WordPackageData?) {
                t?.let {
                    val list = ArrayList<BaseNode>()
                    t.packageX.forEach { itemData ->
                        itemData.baseNodes = itemData.child// 这里进行转换
                        // Every package starts collapsed, so only header rows are visible at
                        // first.
                        itemData.isExpanded = false
                        list.add(itemData)
                    }
                    packAdapter = WordPackAdapter(
                        list,
                        object : OnWordPackageListener {
                            override fun selectWordPackage(catId: String, type: String) {
                                // catId must be a numeric string; a non-numeric id throws
                                // NumberFormatException here before any navigation.
                                addWordPack(catId.toInt(), type)
                            }
                        })
                    wordPackRv.adapter = packAdapter
                }
            }
        })
    }

    private fun addWordPack(catId: Int, type: String) {
        PackwordListActivity.show(this, catId.toString())
    }

}
