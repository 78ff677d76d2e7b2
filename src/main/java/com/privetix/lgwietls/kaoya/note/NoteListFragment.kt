/*
 * Shows a paged list of notes in a linear RecyclerView, loading each page either from the
 * followed-notes endpoint or from one topic's notes depending on flag. The same flag decides
 * whether the adapter gets the lay_empty_note empty view, and tapping an item opens its detail
 * screen by id.
 */
package com.privetix.lgwietls.kaoya.note

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.privetix.common.common.widget.adapter.QuikRecyclerAdapter
import com.privetix.factory.constant.PageFlagConstant
import com.privetix.factory.data.community.NoteListData
import com.privetix.factory.net.CommunityHttpUtils
import com.privetix.lgwietls.R
import com.privetix.lgwietls.base.BaseListFragment
import com.privetix.lgwietls.kaoya.adapter.NoteListAdapter
import io.reactivex.Observable

/**
 * 文件描述：笔记列表
 */
class NoteListFragment: BaseListFragment<NoteListData>() {

    /**
     * Topic filter passed to getNote; it is ignored whenever flag selects followed notes.
     */
    var topicId: String=""

    var flag=""
        set(value) {
            // Every assignment, even of an unchanged value, calls setBaseListRefresh.
            field = value
            setBaseListRefresh()
        }

    override fun getBaseAdapter(): QuikRecyclerAdapter<NoteListData> {
       val adapter= NoteListAdapter()
        if (flag==PageFlagConstant.Flag_Note_Subscribe){
            val view= LayoutInflater.from(context).inflate(R.layout.lay_empty_note,null)
            adapter.setEmptyView(view)
        }
        return adapter
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(context)
    }

    override fun bindData(page: Int): Observable<List<NoteListData>> {
     // Both branches unwrap the response to its data list, so the base list only ever sees the
     // notes of the requested page.
     return if (flag==PageFlagConstant.Flag_Note_Subscribe){
         CommunityHttpUtils.getFollowNote(page).map { it.data }
     }else{
         CommunityHttpUtils.getNote(topicId,page).map { it.data }
     }
    }

    override fun setOnListItemClickListener(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        super.setOnListItemClickListener(adapter, view, position)
      //详情页面
        val item=adapter.getItem(position) as NoteListData
          val id=item.id
        NoteDetailActivity.show(context,id)
    }
}
