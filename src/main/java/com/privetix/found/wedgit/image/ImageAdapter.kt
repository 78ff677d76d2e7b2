/*
 * Binds each MultiImageItem into item_img, loading its picture into ivImage through GlideUtil.
 */
package com.privetix.found.wedgit.image

import android.text.TextUtils
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.privetix.common.utils.glide.GlideUtil
import com.privetix.factory.data.community.MultiImageItem
import com.privetix.found.R

class ImageAdapter : BaseQuickAdapter<MultiImageItem, BaseViewHolder>(R.layout.item_img) {
    override fun convert(holder: BaseViewHolder, item: MultiImageItem) {
        // TextUtils.isEmpty is true for null or empty, so the drawable resource is used only when
        // no path is set.
        var path: Any? = if (TextUtils.isEmpty(item.imagePath)) item.resDrawble else item.imagePath
        GlideUtil.loadImageFormCache(path, holder.getView<ImageView>(R.id.ivImage))
    }

}
