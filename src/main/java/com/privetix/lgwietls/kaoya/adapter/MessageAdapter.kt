/*
 * Binds one notification row: the sender's name, circular avatar, date, a tip line, an optional
 * subject label and a message text chosen by item.cate. For cate "4" it also shows a follow button
 * styled from item.content.isFollow. Tapping that button calls CommunityHttpUtils.followUser,
 * flips isFollow on success and calls notifyItemChanged, so convert runs again and restyles the
 * row.
 */
package com.privetix.lgwietls.kaoya.adapter

import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.privetix.common.common.widget.adapter.QuikRecyclerAdapter
import com.privetix.common.utils.LGWToastUtils
import com.privetix.common.utils.TimeUtil
import com.privetix.common.utils.glide.GlideUtil
import com.privetix.factory.base.BaseResult
import com.privetix.factory.data.community.MessageData
import com.privetix.factory.net.BaseObserver
import com.privetix.factory.net.CommunityHttpUtils
import com.privetix.lgwietls.R

class MessageAdapter : QuikRecyclerAdapter<MessageData>(R.layout.item_layout_message) {

    override fun convert(holder: BaseViewHolder, item: MessageData) {
        holder.setText(R.id.messageUserName, item.userData.nickname)
        GlideUtil.loadCircleImage(
            holder.getView(R.id.messageUserHead),
            "https://img.example" + item.userData.image
        )
        // createTime is converted from seconds to milliseconds, then formatted as a date only.
        holder.setText(
            R.id.messageTime,
            TimeUtil.longToString(item.createTime.toLong() * 1000, TimeUtil.YYYY_MM_DD)
        )
        holder.setText(R.id.messageTip, item.content.content)
        // The subject label shows only for content type "4". Subjects "1" to "4" each set a fixed
        // label; any other value leaves the text from a previous bind.
        holder.setGone(R.id.tvSubject, item.content.type != "4")
        if (item.content.type == "4") {
            when (item.content.subject) {
                "1" -> holder.setText(R.id.tvSubject, "听力")
                "2" -> holder.setText(R.id.tvSubject, "阅读")
                "3" -> holder.setText(R.id.tvSubject, "口语")
                "4" -> holder.setText(R.id.tvSubject, "写作")
            }
        }
        // Reset to visible on every bind, because cate "4" hides it and recycled views keep that
        // state.
        holder.setGone(R.id.llMessageTip, false)
        // cate "1" to "3" hide the follow button; only "2" shows the comment text. Any other cate
        // leaves messageContent and the button as a previous bind set them.
        when (item.cate) {
            "1" -> {
                holder.setGone(R.id.tvBtnFollow, true)
                holder.setText(R.id.messageContent, "点赞了这条笔记")
            }
            "2" -> {
                holder.setGone(R.id.tvBtnFollow, true)
                holder.setText(R.id.messageContent, item.content.comment)
            }
            "3" -> {
                holder.setGone(R.id.tvBtnFollow, true)
                holder.setText(R.id.messageContent, "分享了这条笔记")
            }
            "4" -> {
                holder.setVisible(R.id.tvBtnFollow, true)
                holder.setGone(R.id.llMessageTip, true)
                holder.setText(R.id.messageContent, "关注了你")
                val btnFollow = holder.getView<TextView>(R.id.tvBtnFollow)
                // Any isFollow other than 1 gets the purple follow-back style; exactly 1 gets the
                // grey followed style.
                if (item.content.isFollow != 1) {
                    btnFollow.setTextColor(context.resources.getColor(R.color.font_purple))
                    btnFollow.setBackgroundResource(R.drawable.shape_big_corner_purple_border)
                    btnFollow.setText("回关")
                } else {
                    btnFollow.setTextColor(context.resources.getColor(R.color.font_white))
                    btnFollow.setBackgroundResource(R.drawable.shape_big_corner_grey_enable_bg)
                    btnFollow.setText("已关注")
                }

                btnFollow.setOnClickListener {
                    // The flag is true only when isFollow is 0, so the same button both follows
                    // and unfollows.
                    CommunityHttpUtils.followUser(item.userData.id, item.content.isFollow == 0)
                        .subscribe(object : BaseObserver<BaseResult<Any>?>() {
                            override fun onSuccess(t: BaseResult<Any>?) {
                                // Nothing changes unless the result is non-null and isSuccess.
                                // Then isFollow flips, so 0 becomes 1 and anything else becomes 0.
                                t?.let {
                                    if (t.isSuccess()) {
                                        if(item.content.isFollow == 0){
                                            item.content.isFollow = 1   //关注
                                        }else{
                                            item.content.isFollow = 0   //取消
                                        }
                                        LGWToastUtils.showShort(t.message)
                                        // getItemPosition finds the row by its bean, so the
                                        // refresh reaches the right position even if the list
                                        // shifted after binding.
                                        notifyItemChanged(getItemPosition(item))
                                    }
                                }
                            }

                            override fun onError(e: Throwable) {
                                super.onError(e)
                                LGWToastUtils.showShort(e.message)
                            }
                        })
                }
            }
        }
    }
}
