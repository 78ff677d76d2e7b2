/*
 * Binds a category row under a package with its name, a purple or grey state dot, and a progress
 * label whose learned count is coloured. A tap forwards the category id and type to the
 * OnWordPackageListener supplied by WordPackAdapter.
 */
package com.privetix.lgwietls.word.adapter

import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.privetix.factory.data.word.WordPackCatChild
import com.privetix.lgwietls.R

class WordPackSecondProvider(
    override val itemViewType: Int,
    override val layoutId: Int,
    onWordPackageListener: OnWordPackageListener
) :
    BaseNodeProvider() {

    /**
     * Nullable, so onClick does nothing when it is cleared.
     */
    var mOnWordPackageListener: OnWordPackageListener? = onWordPackageListener

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val entity = item as WordPackCatChild
        helper.setText(R.id.childNameTv, entity.name)
        helper.setImageResource(
            R.id.childStateIv,
            if (entity.`is`.equals("1")) R.drawable.shape_circle_purple else R.drawable.shape_circle_grey
        )
        // setSpans colours only the most recently appended piece, so with userWords 8 and total 20
        // the label reads "(8/20)" with just the 8 in font_purple.
        helper.getView<TextView>(R.id.childProgressTv).text = SpanUtils()
            .append("(")
            .append(entity.userWords)
            .setSpans(ForegroundColorSpan(context.resources.getColor(R.color.font_purple)))
            .append("/")
            .append(entity.total)
            .append(")")
            .create()
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        super.onClick(helper, view, data, position)
        val entity = data as WordPackCatChild
        mOnWordPackageListener?.selectWordPackage(entity.id, entity.type)
    }
}
