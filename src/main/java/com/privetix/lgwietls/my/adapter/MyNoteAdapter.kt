/*
 * Lists the current user's notes with labels, images and counters, plus controls to delete a note
 * or change who can see it. convert binds each row from a NoteListData together with the logged-in
 * account, whose nickname and avatar are used for every row. Deletion and visibility changes go
 * through PersonHttpUtil. A deletion removes the row on success, while a visibility choice updates
 * the label text at once and shows the server's message as a toast.
 */
package com.privetix.lgwietls.my.adapter

import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.privetix.common.common.widget.adapter.QuikRecyclerAdapter
import com.privetix.common.utils.JsonUtil
import com.privetix.common.utils.LGWToastUtils
import com.privetix.common.utils.glide.GlideUtil
import com.privetix.factory.base.BaseResult
import com.privetix.factory.data.community.MultiImageItem
import com.privetix.factory.data.community.NoteListData
import com.privetix.factory.net.BaseObserver
import com.privetix.factory.net.PersonHttpUtil
import com.privetix.factory.persistence.Account
import com.privetix.found.wedgit.image.MultiImageBrowseView
import com.privetix.found.wedgit.label.LabelView
import com.privetix.lgwietls.R
import com.privetix.lgwietls.my.pop.LimitPop

class MyNoteAdapter : QuikRecyclerAdapter<NoteListData>(R.layout.item_topic_list_my_note) {
    var pop: LimitPop? = null
    override fun convert(holder: BaseViewHolder, item: NoteListData) {
        // Author name and avatar come from Account, not from the item, so every row shows the same
        // user.
        holder.setText(R.id.txtName, Account.getUser().nickname)
        holder.setText(R.id.txtTime, item.time)
        GlideUtil.load("https://community.example" + Account.getUser().image, holder.getView(R.id.headImg))
        holder.setText(R.id.txtProblem, item.content)
        // isPublic is compared as a string; only "1" reads as public, and any other value,
        // including null, reads as visible only to oneself.
        holder.setText(R.id.txtLimit, if(item.isPublic == "1") "公开" else "仅自己可见" )
        holder.getView<TextView>(R.id.tpDelete).setOnClickListener {
            PersonHttpUtil.deleteMyNote(item.id)
                .subscribe({ result ->
                    if (result.isSuccess) {
                        // The row is removed only after the server reports success, and
                        // its position is looked up by item at that moment, so rows shifted in the
                        // meantime are still matched.
                        val pos = data.indexOf(item)
                        if (pos >= 0) removeAt(pos) }
                }, { e -> LGWToastUtils.showShort(e.message) })
        }

        // Topic names are gathered and handed to the LabelView only when the note has topics.
        if (item.topic != null) {
            val view: LabelView? = holder.getView(R.id.tpLableRecycler)
            val data: MutableList<String> = ArrayList()
            for (bean in item.topic) {
                data.add(bean.name)
            }
            view?.setDataSource(data)
        }
        try {
            val view: MultiImageBrowseView? = holder.getView(R.id.ivList)
            // image holds a JSON list of relative paths, and each one gets the host prefix. Any
            // parse or cast failure clears the image view for this row.
            val jlist: List<*> = JsonUtil.jsonToList(item.image, String::class.java)
            val data: MutableList<MultiImageItem> = ArrayList()
            for (s in jlist) {
                data.add(MultiImageItem("https://community.example" + s as String, 0))
            }
            view?.setDataSource(data)
        } catch (e: Exception) {
            val view: MultiImageBrowseView? = holder.getView(R.id.ivList)
            view?.setDataSource(ArrayList<MultiImageItem>())
        }
        holder.getView<TextView>(R.id.txtLimit).setOnClickListener {
            showLimitPop(item.id, it as TextView)
        }
        // Counter fields are set directly as text; the like view is marked selected only when
        // islike equals 1.
        holder.setText(R.id.txtAttention, item.shared)
        holder.setText(R.id.txtBrowse, item.viewCount)
        holder.setText(R.id.txtLike, item.liked)
        val txtLike: TextView = holder.getView(R.id.txtLike)
        txtLike.isSelected = if (item.islike == 1) true else false
    }

    /**
     * The popup is kept in the pop field so the selection callback can dismiss it, and each tap
     * builds a new one.
     */
    private fun showLimitPop(noteId: String, view: TextView) {
        pop = LimitPop(object : LimitPop.OnLimitSelectListener {
            override fun onLimit(index: Int, text: String) {
                // The tapped label shows the chosen text before any request is made, and a
                // negative index changes only the text without updating the server.
                view.text = text
                pop?.dismiss()
                if (index >= 0) {
                    PersonHttpUtil.updateNoteLimit(noteId, index)
                        .subscribe(object : BaseObserver<BaseResult<Any?>?>() {
                            override fun onSuccess(t: BaseResult<Any?>?) {
                                LGWToastUtils.showShort(t?.message)
                            }
                        })
                }

            }
        }, context)
        pop?.showPop(view)
    }
}
