/*
 * Renders community note rows with author, date, check-in label, avatar, text, topic labels, an
 * image grid, and share, comment and like counts. convert binds a row and attaches the like button
 * to addLike. addLike calls HttpUtil.addOrCancelLike and, only on success, flips item.islike and
 * moves the shown count by one. The new state is written back into the same NoteListData, so a row
 * that is rebound later shows it too.
 */
package com.privetix.lgwietls.kaoya.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.privetix.base.network.LikeConstant
import com.privetix.common.common.widget.adapter.QuikRecyclerAdapter
import com.privetix.common.utils.JsonUtil
import com.privetix.common.utils.TimeUtil
import com.privetix.common.utils.glide.GlideUtil
import com.privetix.factory.base.BaseResult
import com.privetix.factory.data.community.MultiImageItem
import com.privetix.factory.data.community.NoteListData
import com.privetix.factory.net.BaseObserver
import com.privetix.factory.net.HttpUtil
import com.privetix.found.wedgit.image.MultiImageBrowseView
import com.privetix.found.wedgit.label.LabelView
import com.privetix.lgwietls.R

class NoteListAdapter : QuikRecyclerAdapter<NoteListData>(R.layout.item_topic_list_detail) {
    override fun convert(holder: BaseViewHolder, item: NoteListData) {

        holder.setText(R.id.tpNameTv, item.nickname)
        holder.setText(R.id.tpDayTv, TimeUtil.longToString(item.createTime.toLong() * 1000, TimeUtil.YYYY_MM_DD))
        // The label is hidden when markDay is 0, but its text is still set.
        holder.setVisible(R.id.tpSignLabel,item.markDay != 0)
        holder.setText(R.id.tpSignLabel, "已打卡" + item.markDay + "天")
        // The avatar path is appended to a fixed host prefix before loading.
        GlideUtil.load("https://media.example" + (item.userImage), holder.getView<ImageView>(R.id.tpHeadIv))
        holder.setText(R.id.tpDescTv, item.content)
        holder.getView<LabelView>(R.id.tpLableRecycler)?.setDataSource(item.topic.map { it.name })

        // item.image holds a JSON array of path strings, and each path gets the same host prefix
        // with 0 as the second MultiImageItem argument.
        holder.getView<MultiImageBrowseView>(R.id.multiImageView)
                ?.setDataSource(JsonUtil.jsonToList<String>(item.image, String::class.java).map { MultiImageItem("https://media.example" + it, 0) }.toMutableList())

        holder.setText(R.id.tpShareTv, item.shared)
        holder.setText(R.id.tpCommentTv, item.discussCount.toString())
        holder.setText(R.id.tpLikeTv, item.liked)
        // The button shows as selected only when islike is exactly 1.
        holder.getView<TextView>(R.id.tpLikeTv).isSelected = item.islike == 1

        // The listener is replaced on every bind, so a recycled view acts on the item it currently
        // shows.
        holder.getView<TextView>(R.id.tpLikeTv).setOnClickListener { addLike(item.id.toInt(), it as TextView, item) }
    }

    private fun addLike(noteId: Int, view: TextView, item: NoteListData) {
        // Passes true to request a like when the note is not liked yet, and false to cancel an
        // existing like.
        HttpUtil.addOrCancelLike(noteId, LikeConstant.LIKE_NOTE, item.islike != 1).subscribe(object : BaseObserver<BaseResult<Any>>() {
            override fun onSuccess(t: BaseResult<Any>) {
                // Any islike value other than 0 becomes 0 here.
                item.islike = if (item.islike == 0) 1 else 0
                view.isSelected = item.islike == 1
                // The count is read back from the view's text, so "12" becomes 13 after a like and
                // 11 after a cancel.
                val viewText = view.text.toString().toInt()
                view.text = (if (item.islike == 1) viewText + 1 else viewText - 1).toString()
                item.liked = view.text.toString()

            }
        })
    }

}
