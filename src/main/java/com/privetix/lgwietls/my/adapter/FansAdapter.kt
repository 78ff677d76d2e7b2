/*
 * Renders a follower or following list and lets the user follow or unfollow someone from each row.
 * The isFansRole flag set at construction decides which user id a row targets and how its button
 * looks. A tap opens a confirmation dialog, and the follow request is sent only after OK. A
 * successful response asks the optional refreshItemListener to reload the list, since rows are
 * never updated locally.
 */
package com.privetix.lgwietls.my.adapter

import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.privetix.common.common.widget.adapter.QuikRecyclerAdapter
import com.privetix.common.utils.glide.GlideUtil
import com.privetix.factory.base.BaseResult
import com.privetix.factory.data.person.FansBean
import com.privetix.factory.net.BaseObserver
import com.privetix.factory.net.CommunityHttpUtils
import com.privetix.lgwietls.R
import com.privetix.lgwietls.view.dialog.CommonTextTipDialog
import com.privetix.lgwietls.view.listener.onClickDialogListener

class FansAdapter(var isFansRole: Boolean) :
    QuikRecyclerAdapter<FansBean>(R.layout.item_fans) {
    var refreshItemListener: OnRefreshItemListener? = null


    override fun convert(holder: BaseViewHolder, item: FansBean) {
        holder.setText(R.id.tvFansName, item.nickname)
        GlideUtil.loadCircleImage(
            holder.getView(R.id.ivFansHead),
            "https://community.example" + item.image
        )
        val textFollow = holder.getView<TextView>(R.id.tvBtnFollow)
        // In the fans list, a fan not yet followed back (isBooleanX false) gets the purple
        // follow-back button; every other case, including the whole following list, shows the grey
        // already-followed state.
        if (isFansRole && !item.isBooleanX) {
            textFollow.setTextColor(context.resources.getColor(R.color.font_purple))
            textFollow.setBackgroundResource(R.drawable.shape_big_corner_purple_border)
            textFollow.text = "回关"
        } else {
            textFollow.setTextColor(context.resources.getColor(R.color.font_white))
            textFollow.setBackgroundResource(R.drawable.shape_big_corner_grey_enable_bg)
            textFollow.text = "已关注"
        }
        textFollow.setOnClickListener {
            // Example: in the fans list with isBooleanX false, isFollow is true and item.userId is
            // followed back; in the fans list with isBooleanX true, or in the following list,
            // isFollow is false and userId or followUser is unfollowed.
            var isFollow = isFansRole
            if (isFansRole && item.isBooleanX) {
                isFollow = false
            }
            showTipPop(isFollow, if (isFansRole) item.userId else item.followUser)
        }

    }

    private fun showTipPop(isFollow: Boolean, userId: String) {
        val urlDialog = CommonTextTipDialog(context, object : onClickDialogListener {

            override fun clickOk(value: String?) {
                subscribeUser(userId, isFollow)
            }

            override fun clickCancel() {

            }
        })
        urlDialog.tipConent = if (isFollow) "确定关注该用户" else "确定不再关注该用户"
        urlDialog.leftText = "取消"
        urlDialog.rightText = "确定"
        urlDialog.showPop()
    }

    private fun subscribeUser(userId: String, isFollow: Boolean) {
        CommunityHttpUtils.followUser(userId, isFollow).subscribe(object : BaseObserver<BaseResult<Any>>() {
            override fun onSuccess(t: BaseResult<Any>?) {
                refreshItemListener?.refresh()
            }
        })
    }

    interface OnRefreshItemListener {
        //添加或取消关注时，刷新关注列表
        fun refresh()
    }
}
