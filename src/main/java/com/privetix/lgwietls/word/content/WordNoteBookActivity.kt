/*
 * Shows a list of notebook words, lets the user sort them by time and select them, and sends the
 * chosen ids to the detail, read-aloud and review screens or to a delete request. initData wires
 * the RecyclerView, empty view and adapter before getData asks the presenter for rows, and those
 * rows come back through getDataResult. Selection is kept in two places: each row's isSelect flag
 * and the activity-wide isChooseAll flag, which getSelectIds checks first. Whenever the adapter
 * reports a data change, the selected-count label is recomputed from getSelectIds.
 */
package com.privetix.lgwietls.word.content

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.privetix.common.utils.LGWToastUtils
import com.privetix.common.utils.StringUtil
import com.privetix.factory.base.BaseResult
import com.privetix.factory.data.word.WordNoteBookData
import com.privetix.factory.net.BaseObserver
import com.privetix.factory.net.WordHttpUtils
import com.privetix.lgwietls.R
import com.privetix.lgwietls.base.BaseActivity
import com.privetix.lgwietls.word.content.adapter.WordNoteBookAdapter
import com.privetix.lgwietls.word.mvp.WordNoteBookContract
import com.privetix.lgwietls.word.mvp.WordNoteBookPresenter
import com.privetix.common.common.widget.EmptyView

/**
 * Acts as the contract's View, so the presenter created in initPresenter delivers its list results
 * to getDataResult.
 */
class WordNoteBookActivity : BaseActivity<WordNoteBookContract.Presenter>(), WordNoteBookContract.View {

    /**
     * This is a val, so every request from getData asks for page 1, and getDataResult always takes
     * its page-1 branches.
     */
    private val curPage = 1//当前页数
    /**
     * Used both as the request size in getData and as the threshold in getDataResult, where a
     * shorter batch ends load-more.
     */
    private val pageSize = 5 //每页数目
    private val isFirst=true
    /**
     * Stays 0 until the sort label is tapped, after which it alternates between 2 and 1.
     */
    private var order= 0//排序方式
    /**
     * When true, getSelectIds returns every row's ids whether or not the row is marked selected,
     * and getData passes the flag on to the presenter.
     */
    private var isChooseAll = false

    var adapter: WordNoteBookAdapter? = null
    /**
     * Backing list for page-1 rows; it must be created in initData before initAdapter hands it to
     * the adapter.
     */
    private var des: MutableList<WordNoteBookData>? = null

    companion object{
    /**
     * Opens the screen with an explicit intent that carries no extras.
     */
    fun show(context: Context){
        context.startActivity(Intent(context, WordNoteBookActivity::class.java))
    }
}
    override fun initPresenter(): WordNoteBookContract.Presenter {
        return WordNoteBookPresenter(this)
    }

    override fun initWidget() {
        super.initWidget()
        tv_title.text="生词本"
        val findViewById = findViewById<TextView>(com.privetix.lgwietls.R.id.tv_time_total_select)
        // Starting unselected means the first tap on the sort label sets order to 2.
        findViewById.isSelected=false
    }

    override fun initData() {
        super.initData()
        des = ArrayList()
        // The order matters: the RecyclerView needs its layout manager and empty-view binding, and
        // des must exist before initAdapter, addClick and finally getData run.
        findViewById<RecyclerView>(R.id.recyclerNoteWord).layoutManager= LinearLayoutManager(this)
        findViewById<EmptyView>(R.id.empty_view).bind(findViewById<RecyclerView>(R.id.recyclerNoteWord))

        initAdapter()
        addClick()
        getData()
    }

    fun getData(){
        if (mPresenter ==null) return
        mPresenter.getDataList(curPage,pageSize,order,isChooseAll)
    }

    override fun getDataResult(list: List<WordNoteBookData>?) {
        // An empty or null result ends load-more; on page 1 it also clears the rows and the
        // selected count and shows the empty view.
        if (list.isNullOrEmpty()){
            if (curPage == 1){
                des?.clear()
                adapter?.setList(des)
                adapter?.notifyDataChanged()
                findViewById<EmptyView>(R.id.empty_view).triggerOkOrEmpty(false)
            }
            adapter?.loadMoreModule?.loadMoreEnd()
            return
        }
        if (curPage == 1){
            des?.clear()
        }
        if (curPage == 1){
            des?.addAll(list)
            adapter?.setList(des)
            loadFinish()
        }else{
            adapter?.addData(list)
            if (list.size <pageSize){
                adapter?.loadMoreModule?.loadMoreEnd()
            }else{
                adapter?.loadMoreModule?.loadMoreComplete()
            }
        }
        findViewById<EmptyView>(R.id.empty_view).triggerOkOrEmpty(adapter?.data?.size != 0)
    }

    private fun initAdapter(){
        adapter= WordNoteBookAdapter()
        findViewById<RecyclerView>(R.id.recyclerNoteWord).adapter=adapter
        //单个事件
        adapter?.addChildClickViewIds(R.id.iv_time_total_select)

        //监听选中数据
        adapter?.setOnDataChangeListener (){
            // The count is of ids, not rows: two selected rows whose allIds hold 2 and 3 ids show
            // "已选：5个".
            val i = getSelectIds()
            val size = i.size
            findViewById<TextView>(R.id.tv_choose_info).text ="已选："+size+"个"
        }

        adapter?.setList(des)
    }

    private fun loadFinish(){
        adapter?.loadMoreModule?.loadMoreComplete()
    }

    fun addClick(){

        // Toggles manage mode: when selected, the label reads "完成", the delete bar shows and the
        // bottom action bar hides, and the reverse happens on the next tap.
        findViewById<TextView>(R.id.tv_manage_btn).setOnClickListener {
            findViewById<TextView>(R.id.tv_manage_btn).isSelected=!findViewById<TextView>(R.id.tv_manage_btn).isSelected
            findViewById<TextView>(R.id.tv_manage_btn).text= if (findViewById<TextView>(R.id.tv_manage_btn).isSelected) "完成" else "管理"
            findViewById<LinearLayout>(R.id.ll_delete_btn).visibility= if (findViewById<TextView>(R.id.tv_manage_btn).isSelected) View.VISIBLE else View.GONE
            findViewById<LinearLayout>(R.id.ll_bottom_manage_btn).visibility= if (findViewById<TextView>(R.id.tv_manage_btn).isSelected) View.GONE else View.VISIBLE
       }

        findViewById<TextView>(R.id.tv_time_total_select).setOnClickListener {
            // The label is set from the state before the toggle, so from unselected a tap shows
            // "时间正序" and sets order to 2, and the next tap shows "时间倒序" and sets order 1.
            findViewById<TextView>(R.id.tv_time_total_select).text= if (findViewById<TextView>(R.id.tv_time_total_select).isSelected) "时间倒序" else "时间正序"
            findViewById<TextView>(R.id.tv_time_total_select).isSelected=!findViewById<TextView>(R.id.tv_time_total_select).isSelected
            order = if(findViewById<TextView>(R.id.tv_time_total_select).isSelected)2 else 1
            // Requests page 1 with 20 rows and passes true, rather than the pageSize and
            // isChooseAll fields that getData uses.
            mPresenter.getDataList(1,20, order,true)
        }
        //全选
        findViewById<TextView>(R.id.tv_choose_all).setOnClickListener {
            if(findViewById<TextView>(R.id.tv_choose_opposite).isSelected){
                findViewById<TextView>(R.id.tv_choose_opposite).isSelected=false
            }
            // Passing the negated button state makes each tap toggle select-all on or off.
            chooseAll(!findViewById<TextView>(R.id.tv_choose_all).isSelected)
        }
        //反选
        findViewById<TextView>(R.id.tv_choose_opposite).setOnClickListener {
            // Leaving select-all mode clears only the flag and the button, so rows keep their
            // isSelect marks and the inversion below applies to them.
            if (isChooseAll){
                findViewById<TextView>(R.id.tv_choose_all).isSelected=false
                isChooseAll=false
            }
            chooseOpposite(findViewById<TextView>(R.id.tv_choose_opposite).isSelected)
        }

        findViewById<Button>(R.id.btn_look).setOnClickListener{
            val selects = getSelectIds()
            if (judgeSelectData(selects)){
                // The cast holds because getSelectIds builds its list with mutableListOf, which
                // is an ArrayList on the JVM.
                WordDetailActivity.show(this, selects as ArrayList<String>)
            }
        }
        findViewById<Button>(R.id.btn_read).setOnClickListener {
            val selects = getSelectIds()
            if (judgeSelectData(selects)){
                ReadAloudActivity.show(this, selects as ArrayList<String>)
            }
        }
        findViewById<Button>(R.id.btn_review).setOnClickListener {
            val selects = getSelectIds()
            if (judgeSelectData(selects)){
                // Ids are converted one by one with StringUtil.StringToInt because the review
                // screen takes a list of Ints.
                val tempList = arrayListOf<Int>()
                selects.forEach {
                    tempList.add(StringUtil.StringToInt(it))
                }
                WordReviewActivity.show(this, tempList,"")
            }
        }

        findViewById<TextView>(R.id.tv_delete).setOnClickListener {
            deleteSelect()
        }
    }

    /**
     * Null and empty selections are both refused with the same toast, so callers only act on a
     * non-empty list.
     */
    private fun judgeSelectData(selects: MutableList<String>?): Boolean {
        if (selects.isNullOrEmpty()){
            LGWToastUtils.showShort("请选择单词")
            return false
        }
        return true
    }

    private fun deleteSelect(){
        val selects = getSelectIds()
        if (selects.isNullOrEmpty()){
            LGWToastUtils.showShort("请选中需要删除的单词")
            return
        }
        val temp = StringBuilder()
        // Joins the ids with commas and no trailing separator, so ["3","7","9"] becomes "3,7,9".
        selects.forEachIndexed { index, it ->
            if (index>0){
                temp.append(",")
            }
            temp.append(it)
        }
        val str = temp.toString()
        LGWToastUtils.showShort(str)
        WordHttpUtils.deleteWordNoteBook(str).subscribe(object : BaseObserver<BaseResult<*>>(this){
            // Only onSuccess is overridden, so selection and list are reset only after a
            // successful delete: chooseAll(false) clears the flag and every row, then getData
            // reloads page 1.
            override fun onSuccess(t: BaseResult<*>) {
                LGWToastUtils.showShort("删除成功")
                chooseAll(false)
                getData()
            }
        })
    }

    /**
     * Needs initAdapter to have run, because adapter is dereferenced with !!; each selected row
     * adds all of its allIds entries, not a single id.
     */
    private fun getSelectIds(): MutableList<String>{
        return if (isChooseAll){
            getAllSelectIds()
        }else{
            adapter?.data!!.filter { it.isSelect }.flatMapTo(mutableListOf()) { it.allIds }
        }
    }

    private  fun getAllSelectIds(): MutableList<String>{
        val tempList = mutableListOf<String>()
        adapter?.data!!.forEach {
            tempList.addAll(it.allIds)
        }
        return tempList
    }

    /**
     * Keeps the flag, the button and every row's isSelect in step, then refreshes the adapter so
     * the count label updates.
     */
    private fun chooseAll(isAll: Boolean){
        isChooseAll = isAll
        findViewById<TextView>(R.id.tv_choose_all).isSelected=isAll
        adapter?.data!!.forEach {
            it.isSelect = isAll
        }
        adapter?.notifyDataChanged()
    }

    private fun chooseOpposite(isChoose: Boolean){
        // Flips the button's state; the isChoose argument affects only the button, not which rows
        // change.
        findViewById<TextView>(R.id.tv_choose_opposite).isSelected=!isChoose
        adapter?.data!!.forEach {
            if (it.isSelect){
                it.isSelect = false
            }else{
                // Selected rows are simply deselected; for unselected rows, the value returned by
                // toggle() is what gets passed to setSelectNoSetData.
                if (it.toggle()){
                    it.setSelectNoSetData(true)
                }else{
                    it.setSelectNoSetData(false)
                }
            }
        }
        adapter?.notifyDataChanged()
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_word_note_book
    }
}
