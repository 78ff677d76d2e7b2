/*
 * Binds a package header row with its cover image, its name, and its learned/total progress as
 * both text and a bar. A tap expands or collapses the header's category rows.
 */
package com.privetix.lgwietls.word.adapter

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.privetix.common.utils.LogUtil
import com.privetix.common.utils.glide.GlideUtil
import com.privetix.factory.data.word.WordPackCateBean
import com.privetix.lgwietls.R

class WordPackFirstProvider(override val itemViewType: Int, override val layoutId: Int) :
    BaseNodeProvider() {

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val entity = item as WordPackCateBean
        GlideUtil.load(
            if (entity.image.startsWith("http")) entity.image else "https://words.example" + entity.image,
            helper.getView<ImageView>(R.id.headIv)
        )
        helper.setText(R.id.headTitleTv, entity.name)
        // Example: userWord 12 and total 50 show "(12/50)".
        helper.setText(R.id.headProgressTv, "(${entity.userWord}/${entity.total})")
        val progressBar = helper.getView<ProgressBar>(R.id.headProgress)
        // max is set before progress so the progress is measured against this package's own total.
        progressBar.max = entity.total
        progressBar.progress = entity.userWord
    }

    override fun onClick(
        helper: BaseViewHolder,
        view: View,
        data: BaseNode,
        position: Int
    ) {
        super.onClick(helper, view, data, position)
        LogUtil.logE("点击", "")
        // Toggles this header with animation, notifying with EXPAND_COLLAPSE_PAYLOAD; the !!
        // throws if the provider is not attached to an adapter.
        getAdapter()!!.expandOrCollapse(position, true, true, WordPackAdapter.EXPAND_COLLAPSE_PAYLOAD)
    }
}
