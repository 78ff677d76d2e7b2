/*
 * Shows the user's paged message list and sends a tapped message to its detail screen.
 * BaseListActivity drives the paging: it asks bindData for a page number, and the data field of
 * the HTTP result is shown through MessageAdapter in a vertical list. The toolbar's right action
 * deletes messages on the server and reloads the list only after success. A tapped item whose
 * content is missing or marked disappear "1" opens an empty screen and closes this one; otherwise
 * its type picks the note, exam-memory or library detail screen.
 */
package com.privetix.lgwietls.kaoya

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.privetix.common.common.widget.adapter.QuikRecyclerAdapter
import com.privetix.factory.base.BaseResult
import com.privetix.factory.data.community.MessageData
import com.privetix.factory.net.BaseObserver
import com.privetix.factory.net.CommunityHttpUtils
import com.privetix.lgwietls.R
import com.privetix.lgwietls.base.BaseListActivity
import com.privetix.lgwietls.community.activity.DownDataDetailActivity
import com.privetix.lgwietls.kaoya.adapter.MessageAdapter
import com.privetix.lgwietls.kaoya.exammemories.activity.ExamMemoriesDetailActivity
import com.privetix.lgwietls.kaoya.note.EmptyMessageActivty
import com.privetix.lgwietls.kaoya.note.NoteDetailActivity

import io.reactivex.Observable

class KaoYaMessageActivity : BaseListActivity<MessageData>() {
    override fun getBaseAdapter(): QuikRecyclerAdapter<MessageData> {
        return MessageAdapter()
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(this)
    }

    override fun bindData(page: Int): Observable<List<MessageData>> {
        // Only the response's data list reaches the base list.
        return CommunityHttpUtils.getMessage(page).map {
            it.data
        }
    }

    override fun initToolbar() {
        super.initToolbar()
        tv_title.text = "消息"
        tv_right.text = "清空"
        tv_right.setTextColor(resources.getColor(R.color.font_purple))
    }

    override fun rightClick() {
        super.rightClick()
        // Nothing here handles a failed delete, so on error the list stays as it is.
        CommunityHttpUtils.deleteMessage().subscribe(object : BaseObserver<BaseResult<Any>>() {
            override fun onSuccess(t: BaseResult<Any>) {
                setBaseListRefresh()
            }
        })
    }

    override fun setOnListItemClickListener(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        super.setOnListItemClickListener(adapter, view, position)
        if (adapter == null) return
        val messageData = adapter.getItem(position) as MessageData?
        //"null"的不跳
        if (messageData!!.content == null || messageData.content.disappear == "1") {
            show(this, EmptyMessageActivty::class.java)
            // finish also closes the message list, so going back from the empty screen does not
            // return here.
            finish()
            return
        }
        // Types other than 3, 4 and 5 do nothing; type 4 converts contentId with toInt before
        // opening.
        when (messageData.content.type) {
            //新笔记
            "3" -> NoteDetailActivity.show(this, messageData.content.contentId)
            //考情
            "4" -> ExamMemoriesDetailActivity.show(this, messageData.content.contentId.toInt())
            //资料库
            "5" -> DownDataDetailActivity.start(this, messageData.content.contentId, 0)
        }

    }
}
