/*
 * Shows a grid of topics above a paged list of notes, and flag picks between the followed-notes
 * feed and the general one. lazyLoadData runs the first load with page 1, and later loads come
 * from pull-to-refresh or the list's load-more. The view model answers through topicModel and
 * noteListModel. createObserver fills topicData from the first of these and passes the notes to
 * noteAdapter. The page field links each request to its reply: resfresh or loadMore sets it, and
 * the notes observer reads it.
 */
package com.privetix.found.fragment.kaoya

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.rxbus.RxBus
import com.privetix.base.network.LikeConstant
import com.privetix.base.ui.fragment.BaseFragment
import com.privetix.factory.constant.PageFlagConstant
import com.privetix.found.R
import com.privetix.found.adapter.NoteContentAdapter
import com.privetix.found.adapter.TopicGridAdapter
import com.privetix.found.bean.NoteData
import com.privetix.found.bean.NoteTopicData
import com.privetix.found.callback.ContentActionCallBack
import com.privetix.found.databinding.FragmentNoteBinding
import com.privetix.found.mobKaoYaAllTopicClick
import com.privetix.found.mobKaoYaTopicTitleClick

class NoteFragment:BaseFragment<NoteViewModel, FragmentNoteBinding>() {

    companion object{
        /**
         * Sets flag on the new instance, in its arguments. initNoteList and loadData read it, so it
         * must be set before the view is created.
         */
        fun getInstance(flag:String):NoteFragment{
            val noteFragment = NoteFragment()
            noteFragment.arguments = Bundle()
            noteFragment.flag = flag
            return noteFragment
        }
    }

    // Kept in the arguments, so a fragment the system makes again keeps it.
    var flag: String
        get() = requireArguments().getString("flag", "")
        set(value) = requireArguments().putString("flag", value)
    val topicAdapter by lazy { TopicGridAdapter() }
    private val noteAdapter by lazy { NoteContentAdapter() }
    /**
     * Holds the full topic list from the latest response; randData picks the shown topics from it,
     * so the refresh icon can reshuffle without a new request.
     */
    var topicData: MutableList<NoteTopicData> = ArrayList()
    /**
     * Starts at 1. It is reset to 1 by resfresh and raised by one in loadMore, always before
     * loadData sends the request.
     */
    var page = 1

    override fun getLayoutId(): Int = R.layout.fragment_note
    /**
     * initNoteList reads flag, so the arguments must already hold it here.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initTopic()
        addClick()
        initNoteList()
        dealLoadMore()
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        resfresh()
    }

    private fun addClick() {
        mViewBind.tvTopicTitle.setOnClickListener {
            mobKaoYaAllTopicClick(flag)
            // Sends a fixed flag to the topic list page, not this fragment's own flag.
            ARouter.getInstance().build("/app/note/topic/list")
                .withString("flag",PageFlagConstant.Flag_KaoYaTopicFragment).navigation()
        }
        mViewBind.ivTopicRefresh.setOnClickListener {
            randData()
        }
    }

    private fun initTopic(){
        val gridLayoutManager = GridLayoutManager(context,2)
        mViewBind.rvTopic.layoutManager = gridLayoutManager
        mViewBind.rvTopic.adapter = topicAdapter
        // The item is looked up in topicAdapter by position, so it matches the four topics now
        // shown.
        topicAdapter.setOnItemClickListener { adapter, view, position ->
            mobKaoYaTopicTitleClick(topicAdapter.getItem(position).name)
            ARouter.getInstance().build("/app/note/topic/detail").withString("id",topicAdapter.getItem(position).id).navigation()
        }
    }

    fun initNoteList(){
        mViewBind.recyclerNote.layoutManager = LinearLayoutManager(context)
        // Only the subscribe feed gets an empty view. Its button posts true under the tag
        // NOTIFY_CHANGE_NOTE on the default RxBus.
        if(flag == PageFlagConstant.Flag_Note_Subscribe){
            val view = LayoutInflater.from(context).inflate(R.layout.lay_empty_note, null)
            view.findViewById<TextView>(R.id.txt_toAction).setOnClickListener {
                RxBus.getDefault().post(true,"NOTIFY_CHANGE_NOTE")
            }
            noteAdapter.setEmptyView(view)
        }
        mViewBind.recyclerNote.adapter = noteAdapter
        noteAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as NoteData
            ARouter.getInstance().build("/app/note/detail").withString("id",item.id).navigation()
        }
        noteAdapter.actionCallBack = object :ContentActionCallBack{
            override fun onLikeAdd(textView: TextView, contentId: Int) {
                // Like and unlike both pass LIKE_NOTE; only the boolean differs.
                mViewModel.addLikeOrCancelLike(true,LikeConstant.LIKE_NOTE,contentId)
            }

            override fun onLikeCancel(textView: TextView, contentId: Int) {
                mViewModel.addLikeOrCancelLike(false,LikeConstant.LIKE_NOTE,contentId)
            }

            override fun onFollowAdd(textView: TextView, followUserId: String) {
                mViewModel.followOrCancelFollow(true,followUserId)
            }

            override fun onFollowCancel(textView: TextView, followUserId: String) {
                mViewModel.followOrCancelFollow(false,followUserId)
            }

        }
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.topicModel.observe(this){
            // In the subscribe feed, a non-empty topic list hides the topic section. Every other
            // case shows it and reshuffles. For example, the subscribe feed with 0 topics shows
            // the section, but randData then leaves the grid empty.
            if(flag == PageFlagConstant.Flag_Note_Subscribe && it.size >0){
                mViewBind.clTopic.visibility = View.GONE
            }else{
                mViewBind.clTopic.visibility = View.VISIBLE
                topicData.clear()
                topicData.addAll(it)
                randData()
            }
        }

        mViewModel.noteListModel.observe(this){
            // Stops the refresh spinner on every reply, whether it came from a refresh or a
            // load-more.
            mViewBind.noteRefresh.isRefreshing = false
            // The page passed here is the one the request was made for, because page changes only
            // in resfresh and loadMore.
            noteAdapter.setReplaceData(it, page)
        }
    }

    private fun dealLoadMore(){
        noteAdapter.loadMoreModule.setOnLoadMoreListener {
            loadMore()
        }
        mViewBind.noteRefresh.setOnRefreshListener {
            resfresh()
        }
    }

    private fun loadMore(){
        // For example, page 1 becomes 2, and page 2 is then requested.
        page++
        loadData()
    }

    private fun resfresh(){
        page = 1
        loadData()
    }
    private fun loadData(){
        // The followed feed is asked for only when flag is the subscribe flag; every other flag
        // gets the general list.
        mViewModel.getNoteList(flag == PageFlagConstant.Flag_Note_Subscribe,page)
    }

    // Shows four random topics, only when more than four are available
    private fun randData(){
        val list = mutableListOf<NoteTopicData>()
        // For example, 6 topics give 4 in random order. With 4 or fewer topics the list stays
        // empty, so setList clears the grid.
        if(topicData.size>4){
            val randomList = topicData.shuffled().take(4)
            randomList.forEach {
                list.add(it)
            }
        }
        topicAdapter.setList(list)
    }

}
