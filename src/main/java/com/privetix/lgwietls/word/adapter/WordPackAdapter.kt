/*
 * Node adapter that renders packages as header rows and their categories as child rows, choosing a
 * provider by each node's class.
 */
package com.privetix.lgwietls.word.adapter

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.privetix.factory.data.word.WordPackCatChild
import com.privetix.factory.data.word.WordPackCateBean
import com.privetix.lgwietls.R

class WordPackAdapter(nodeList: MutableList<BaseNode>?, onWordPackageListener: OnWordPackageListener) :
    BaseNodeAdapter(nodeList) {

    companion object {
        /**
         * Passed to expandOrCollapse by header clicks in WordPackFirstProvider.
         */
        const val EXPAND_COLLAPSE_PAYLOAD = 110
    }

    init {
        // The view types 1 and 2 registered here must match the numbers getItemType returns.
        addNodeProvider(WordPackFirstProvider(1, R.layout.item_wordpackage_type_one_layout))
        addNodeProvider(
            WordPackSecondProvider(
                2,
                R.layout.item_wordpackage_type_two_layout,
                onWordPackageListener
            )
        )

    }

    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        val node = data[position]
        // Example: a WordPackCateBean maps to 1 and uses the header layout, while any other node
        // class yields -1, for which no provider is registered.
        return when (node) {
            is WordPackCateBean -> {
                1
            }
            is WordPackCatChild -> {
                2
            }
            else -> -1
        }
    }

}
