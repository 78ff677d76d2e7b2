/*
 * Binds one user answer per row: the name, an owner tag, the like state and count, an audio player
 * and an avatar. The adapter reads answerBelong against the shared SPOKEN_ANSWER_* constants to
 * pick the tag.
 */
package com.privetix.mvvm.app.practice.adapter

import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.privetix.common.utils.glide.GlideUtil
import com.privetix.mvvm.app.R
import com.privetix.mvvm.app.practice.model.SPOKEN_ANSWER_STU
import com.privetix.mvvm.app.practice.model.SPOKEN_ANSWER_TEACHER
import com.privetix.mvvm.app.practice.model.UserAnswer
import com.privetix.video.view.LGAudioView

class SpokenAnswerItemAdapter : BaseQuickAdapter<UserAnswer, BaseViewHolder>(R.layout.layout_spoken_topic_practice_answer) {

    override fun convert(holder: BaseViewHolder, item: UserAnswer) {
        // The placeholder name is written into the item itself, so the model keeps it after this
        // bind.
        if (TextUtils.isEmpty(item.userName)) {
            item.userName = "用户名"
        }
        holder.setText(R.id.item_username, item.userName)
        val tag = holder.getView<TextView>(R.id.item_username_tag)
        // The tag is hidden only when answerBelong is 0. SPOKEN_ANSWER_TEACHER (2) gives the
        // teacher label and shape, and SPOKEN_ANSWER_STU (1) gives the own-answer label and shape.
        holder.setVisible(R.id.item_username_tag, item.answerBelong != 0)
        if (item.answerBelong == SPOKEN_ANSWER_TEACHER) {
            tag.text = "老师"
            tag.setBackgroundResource(R.drawable.shape_tag_teacher)
        } else if (item.answerBelong == SPOKEN_ANSWER_STU) {
            tag.text = "我的"
            tag.setBackgroundResource(R.drawable.shape_tag_stu)
        }
        holder.getView<LGAudioView>(R.id.item_audio_view).showGreyBg()
        // The selected state gives the liked look, and it is set only when isLike is exactly 1.
        holder.getView<TextView>(R.id.item_answer_like_count).isSelected = item.isLike == 1
        holder.setText(R.id.item_answer_like_count, item.like)
        // user_answer is joined straight onto a fixed host prefix with no separator added, so it
        // must carry its own leading path.
        holder.getView<LGAudioView>(R.id.item_audio_view).setUrl("https://media.example" + item.user_answer)
        GlideUtil.loadUserHead(holder.getView<ImageView>(R.id.imageView4), item.image)
    }
}
