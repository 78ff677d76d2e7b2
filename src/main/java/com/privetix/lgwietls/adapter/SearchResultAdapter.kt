package com.privetix.lgwietls.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.privetix.factory.data.SearchResultBean
import com.privetix.lgwietls.R

/**
 * des:搜索结果 (the old search screen's result list; a result holds no fields to bind)
 */
class SearchResultAdapter : BaseQuickAdapter<SearchResultBean, BaseViewHolder>(R.layout.item_search_result) {
    override fun convert(holder: BaseViewHolder, item: SearchResultBean) {
    }
}
