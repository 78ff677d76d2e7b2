/*
 * Binds exam discussion comments: avatar, name, time, content and a like counter that toggles
 * through KaoYaDiscussHelper. The click handler captures this bind's item and view. It changes the
 * item's islike and liked fields only after the helper reports success, so the model stays in step
 * with the server result.
 */
package com.privetix.lgwietls.adapter.course

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.privetix.base.network.LikeConstant
import com.privetix.common.common.widget.adapter.QuikRecyclerAdapter
import com.privetix.common.utils.LGWToastUtils
import com.privetix.common.utils.StringUtil
import com.privetix.common.utils.glide.GlideUtil
import com.privetix.factory.data.kaoya.ExamMemoriesDiscussBean
import com.privetix.lgwietls.R
import com.privetix.lgwietls.kaoya.helper.KaoYaDiscussHelper

class CourseNetDiscussAdapter : QuikRecyclerAdapter<ExamMemoriesDiscussBean>(R.layout.item_course_discuss) {

    override fun convert(holder: BaseViewHolder, item: ExamMemoriesDiscussBean) {
        // The delete control is always hidden for these rows.
        holder.getView<LinearLayout>(R.id.ly_my_discuss_delete).visibility = View.GONE
        val ivHead = holder.getView<ImageView>(R.id.iv_head)
        GlideUtil.load("https://ielts.example" + item.image, ivHead)
        holder.setText(R.id.tv_name, StringUtil.stringIsEmpty(item.nickname, item.userName))
        // createTime is in seconds; multiplying by 1000 gives the milliseconds TimeUtils expects,
        // shown for example as 3-05 14:30.
        holder.setText(R.id.tv_time, TimeUtils.millis2String(item.createTime * 1000, "M-dd HH:mm"))
        val tvLike = holder.getView<TextView>(R.id.tv_like)
        tvLike.text = item.liked.toString()
        tvLike.visibility = View.VISIBLE
        tvLike.isSelected = item.islike == 1
        tvLike.setOnClickListener {
            // islike 1 means the current user already liked the comment, so a tap removes the
            // like; otherwise it adds one.
            if (item.islike == 1) {
                KaoYaDiscussHelper.discussDeleteLike(item.id, LikeConstant.LIKE_DISCCUSS, object : KaoYaDiscussHelper.Companion.DiscussCallBack {
                    override fun onSuccess(t: Any) {
                        tvLike.isSelected = false
                        item.islike = 0
                        // Example: liked 5 becomes 4 and the selected state clears.
                        item.liked--
                        tvLike.text = item.liked.toString()
                    }

                    // On failure the item and view keep their old state and only a toast is shown.
                    override fun onFail() {
                        LGWToastUtils.showShort("取消点赞失败，请重试")
                    }
                })
            } else {
                KaoYaDiscussHelper.discussLike(item.id, LikeConstant.LIKE_DISCCUSS, object : KaoYaDiscussHelper.Companion.DiscussCallBack {
                    override fun onSuccess(t: Any) {
                        tvLike.isSelected = true
                        item.islike = 1
                        item.liked++
                        tvLike.text = item.liked.toString()
                    }

                    override fun onFail() {
                        LGWToastUtils.showShort("点赞失败，请重试")
                    }
                })
            }
        }
        holder.setText(R.id.tv_content, item.comment)
    }
}
