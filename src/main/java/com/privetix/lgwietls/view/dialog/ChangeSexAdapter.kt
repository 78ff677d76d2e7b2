/*
 * Binds each string of the sex-choice list to the row text view.
 */
package com.privetix.lgwietls.view.dialog

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.privetix.common.common.widget.adapter.QuikRecyclerAdapter
import com.privetix.lgwietls.R

class ChangeSexAdapter :QuikRecyclerAdapter<String>(R.layout.dialog_item_change_sex_layout) {
    override fun convert(holder: BaseViewHolder?, item: String?) {
        // A null holder skips the row without binding anything.
        holder?.setText(R.id.itemTv,item)
    }

}
