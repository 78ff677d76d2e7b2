/*
 * Shows a list of listening sentences in a RecyclerView that fills this layout, with a translation
 * toggle and an empty state. Data flows in two steps: setDataResource only keeps the list, and
 * showPassage hands a copy of it to the shared ListenSentenceAdapter. showTranslate and showEmpty
 * act on the adapter directly. scrollToPosition needs the RecyclerView that every constructor
 * finds during inflation.
 */
package com.privetix.lgwietls.activity.study.listen

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.privetix.factory.data.practice.ListenSentenceDetail
import com.privetix.lgwietls.R

/**
 * 文章&译文视图
 */
class PassageWithTranslateView:RelativeLayout {

    constructor(context: Context):super(context){
        // Inflating with this as root attaches the layout to the view; the RecyclerView is kept
        // for scrollToPosition, and all three constructors repeat this same setup.
        LayoutInflater.from(context).inflate(R.layout.base_recycler_view,this).findViewById<RecyclerView>(R.id.recycler).apply {
            recyclerView = this
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }
        mAdapter.setEmptyView(R.layout.layout_listen_sentence_empty)
        // The translation starts hidden, whichever constructor is used, until showTranslate(true)
        // is called.
        mAdapter.setIsShowChinese(false)
    }

    constructor(context: Context, attrs: AttributeSet):super(context,attrs){
        LayoutInflater.from(context).inflate(R.layout.base_recycler_view,this).findViewById<RecyclerView>(R.id.recycler).apply {
            recyclerView = this
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }
        mAdapter.setEmptyView(R.layout.layout_listen_sentence_empty)
        mAdapter.setIsShowChinese(false)


    }

    constructor(context: Context, attrs: AttributeSet,defStyleAttr:Int):super(context,attrs,defStyleAttr){
        LayoutInflater.from(context).inflate(R.layout.base_recycler_view,this).findViewById<RecyclerView>(R.id.recycler).apply {
            recyclerView = this
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }
        mAdapter.setEmptyView(R.layout.layout_listen_sentence_empty)
        mAdapter.setIsShowChinese(false)
    }

    private val mAdapter:ListenSentenceAdapter by lazy { ListenSentenceAdapter() }
    /**
     * Stays null until setDataResource is called, and showPassage does nothing while it is null.
     */
    private var mData:List<ListenSentenceDetail>? = null
    private lateinit var recyclerView:RecyclerView

    /**
     * 设置数据源
     */
    fun setDataResource(data:List<ListenSentenceDetail>){
        // Only stores the list, so the screen keeps its current content until showPassage is
        // called.
        mData = data
    }

    /**
     * 显示文章
     */
   fun showPassage(){
        mData?.let {
            // toMutableList hands the adapter a new list, so the adapter holds its own copy rather
            // than the stored one.
            mAdapter.setNewInstance(it.toMutableList())
        }
    }

    /**
     * 显示译文
     */
    fun showTranslate(isShow:Boolean){
        mAdapter.setIsShowChinese(isShow)
    }

    /**
     * 显示空视图
     */
    fun showEmpty(){
        // 当设置为null时，默认会使用emptyView
        mAdapter.setNewInstance(null)
    }

    fun scrollToPosition(position:Int){
        // post queues the scroll to run later on the UI thread instead of at once, for example
        // after a list just given to the adapter.
        post{
            recyclerView.scrollToPosition(position)
        }
    }
}
