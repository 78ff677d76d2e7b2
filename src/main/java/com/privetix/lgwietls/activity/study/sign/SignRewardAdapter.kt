/*
 * Binds each reward record row to the date it was created.
 */
package com.privetix.lgwietls.activity.study.sign

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.privetix.common.common.widget.adapter.QuikRecyclerAdapter
import com.privetix.common.utils.TimeUtil
import com.privetix.factory.data.SignRewardBean
import com.privetix.lgwietls.R

class SignRewardAdapter : QuikRecyclerAdapter<SignRewardBean>(R.layout.item_sign_reward) {
    override fun convert(holder: BaseViewHolder, item: SignRewardBean) {
        val createTime = item.createTime

        // createTime is treated as seconds and scaled by 1000 before it is formatted as
        // year-month-day; a non-numeric value makes toLong throw NumberFormatException.
        holder.setText(
            R.id.tvRewardTime,
            TimeUtil.longToString(createTime.toLong() * 1000, TimeUtil.YYYY_MM_DD)
        )
    }
}
