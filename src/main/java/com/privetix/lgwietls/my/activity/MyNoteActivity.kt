/*
 * Lists the user's own notes page by page on top of BaseListActivity. The subclass supplies three
 * things: an adapter with a custom empty view, a linear layout manager, and an Observable per page
 * from PersonHttpUtil.getMyNote. The right toolbar button opens SubNoteActivity. onResume asks the
 * base list to refresh each time the screen comes back.
 */
package com.privetix.lgwietls.my.activity

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.privetix.common.common.widget.adapter.QuikRecyclerAdapter
import com.privetix.factory.data.community.NoteListData
import com.privetix.factory.net.PersonHttpUtil
import com.privetix.lgwietls.R
import com.privetix.lgwietls.base.BaseListActivity
import com.privetix.lgwietls.kaoya.note.SubNoteActivity
import com.privetix.lgwietls.my.adapter.MyNoteAdapter

import io.reactivex.Observable

class MyNoteActivity : BaseListActivity<NoteListData>() {

    override fun getBaseAdapter(): QuikRecyclerAdapter<NoteListData> {
        val baseAdapter = MyNoteAdapter()
        // Inflated with a null root, so layout params declared on the empty layout's root view are
        // not applied here.
        val emptyView = LayoutInflater.from(this).inflate(R.layout.lay_empty, null)
        val textView = emptyView.findViewById<TextView>(R.id.txt_empty)
        val imageView = emptyView.findViewById<ImageView>(R.id.iv_empty)
        textView.text = "目前还没有动态哦"
        imageView.setImageResource(R.mipmap.icon_empty_my_note)
        // The hint text and image are set before the view is handed to the adapter, which shows it
        // when the list has no items.
        baseAdapter.setEmptyView(emptyView)
        return baseAdapter
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(this)
    }

    override fun bindData(page: Int): Observable<List<NoteListData>> {
        // map unwraps each page response to its data field, so the list emitted for a page is
        // exactly what data holds.
        return PersonHttpUtil.getMyNote(page).map {
            it.data
        }
    }

    override fun setOnListItemChildClickListener(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        super.setOnListItemChildClickListener(adapter, view, position)
        when (view?.getId()) {

        }

    }

    override fun initToolbar() {
        super.initToolbar()
        tv_title.text = "我的动态"
        tv_right.text = "去发布"
        tv_right.setTextColor(resources.getColor(R.color.font_purple))
        // The right button shows both the "去发布" text in purple and an icon.
        setRightBtnIcon(R.mipmap.icon_my_note_sub)
    }

    override fun rightClick() {
        super.rightClick()
        show(this, SubNoteActivity::class.java)
    }

    override fun onResume() {
        super.onResume()
        // onResume also runs after the first creation, so the list refreshes on first display and
        // again after returning from SubNoteActivity.
        setBaseListRefresh()
    }

}
