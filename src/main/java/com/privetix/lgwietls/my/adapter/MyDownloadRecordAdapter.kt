/*
 * Shows download records with like counts and lets the user toggle a like on each one. convert
 * binds the row and wires the like view to addLike. addLike sends the request and, on success,
 * updates both the item and the displayed count in place without rebinding the row.
 */
package com.privetix.lgwietls.my.adapter

import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.privetix.base.network.LikeConstant
import com.privetix.common.common.widget.RoundImageView
import com.privetix.common.common.widget.adapter.QuikRecyclerAdapter
import com.privetix.common.utils.HtmlUtil
import com.privetix.factory.base.BaseResult
import com.privetix.factory.net.BaseObserver
import com.privetix.factory.net.HttpUtil
import com.privetix.lgwietls.R
import com.privetix.lgwietls.greendao.bean.DownloadRecordData

class MyDownloadRecordAdapter : QuikRecyclerAdapter<DownloadRecordData>(R.layout.item_download_record) {

    override fun convert(holder: BaseViewHolder, item: DownloadRecordData) {
        // isItemIsCollect switches the row layout: collected records show the collect block and
        // hide the image, and other records do the reverse.
        holder.setGone(R.id.llCollect, !item.isItemIsCollect)
        holder.setText(R.id.tvDLTiltle, item.title)
        holder.setText(R.id.tvDLContent, HtmlUtil.fromHtml(item.content))
        holder.setText(R.id.tvLabel, item.label)
        holder.setText(R.id.tvLike, item.likeNum)
        holder.setText(R.id.tvDownload, item.downloadNum.toString())
        val imageView = holder.getView<RoundImageView>(R.id.ivDLImage)
        imageView.setImageResource(R.mipmap.icon_subject_default)
        holder.setGone(R.id.ivDLImage, item.isItemIsCollect)

        val likeView = holder.getView<TextView>(R.id.tvLike)
        likeView.isSelected = item.isLike == 1
        likeView.setOnClickListener {
            addLike(likeView, item)
        }

    }

    private fun addLike(view: TextView, item: DownloadRecordData) {
        // The third argument is true when the record is not yet liked, so the call adds a like,
        // and otherwise cancels it.
        HttpUtil.addOrCancelLike(item.id.toInt(), LikeConstant.LIKE_RESOURCE_DOWNLOAD, item.isLike != 1).subscribe(object : BaseObserver<BaseResult<Any>>() {
            override fun onSuccess(t: BaseResult<Any>?) {
                item.isLike = if (item.isLike == 0) 1 else 0
                view.isSelected = item.isLike == 1
                // The count is read back from the view text and adjusted by one, e.g. "5" becomes
                // "6" after liking and "4" after unliking.
                var likeNum = Integer.parseInt(view.text.toString())
                likeNum += if (item.isLike == 1) 1 else -1
                view.text = likeNum.toString()
            }
        })
    }
}
