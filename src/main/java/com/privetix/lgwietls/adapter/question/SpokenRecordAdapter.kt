/*
 * Binds recorded spoken answers with user name, length, avatar, a play row and a like counter.
 * Playback is handed to an OnSpokenPlayListener together with the row's AnimationDrawable, so the
 * listener drives the animation. Likes go through HttpUtil.addSpokenLike and are remembered in
 * likedIds, so rebinding a recycled row keeps the selected state.
 */
package com.privetix.lgwietls.adapter.question

import android.graphics.drawable.AnimationDrawable
import android.text.TextUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.privetix.common.utils.TimeUtil
import com.privetix.common.utils.glide.GlideUtil
import com.privetix.factory.base.BaseResult
import com.privetix.factory.data.practice.SpokenQuestionData
import com.privetix.factory.net.BaseObserver
import com.privetix.factory.net.HttpUtil
import com.privetix.lgwietls.R

class SpokenRecordAdapter : BaseQuickAdapter<SpokenQuestionData.QuestionBean, BaseViewHolder>(R.layout.item_record_voice) {

    /**
     * Ids liked during this adapter's lifetime; nothing here clears it when the data changes.
     */
    private val likedIds = mutableSetOf<Any?>()


    override fun convert(helper: BaseViewHolder, item: SpokenQuestionData.QuestionBean) {

        helper.setText(R.id.tvUserName, item.userName)

        helper.setText(R.id.tvRecordLike, item.like)

        if (!TextUtils.isEmpty(item.time)) {
            val time = item.time
            helper.setText(R.id.tvRecordLitTime, TimeUtil.getSecondToMinEn(time.toLong()))
        }
        val itemUserHeader = helper.getView<ImageView>(R.id.item_user_header)
        val userHearder = "https://ielts.example" + item.image
        GlideUtil.loadUserHead(itemUserHeader, userHearder)
        val gif = helper.getView<ImageView>(R.id.item_palying_gif)
        // The layout must give this view an animation-list background, or the cast throws.
        val mAnimationDrawable = gif.background as AnimationDrawable

        //播放录音
        helper.getView<LinearLayout>(R.id.ll_record_voice).setOnClickListener({
            // With no listener set, tapping does nothing.
            if (onSpokenPlayListener!=null){
                onSpokenPlayListener?.onPlay(mAnimationDrawable,  "https://ielts.example" + item.answer)
            }

        })
        helper.getView<LinearLayout>(R.id.ll_record_voice).setBackgroundResource(R.drawable.shape_big_corner_white_bg)

        //点赞
        val view = helper.getView<TextView>(R.id.tvRecordLike)
        // The tag marks which item the view currently shows, so the async like result can tell
        // whether the row was recycled.
        view.tag = item.id
        view.isSelected = likedIds.contains(item.id)
        view.setOnClickListener {
            HttpUtil.addSpokenLike(item.id).subscribe(object : BaseObserver<BaseResult<Any>>() {
                override fun onSuccess(baseResult: BaseResult<Any>) {
                    var content = item.like
                    // Empty text counts as 0, so "12" becomes "13" and "" becomes "1". The count
                    // is read from item.like, not from the view.
                    content = if (TextUtils.isEmpty(content)) "0" else content
                    item.like = (Integer.valueOf(content) + 1).toString()
                    likedIds.add(item.id)
                    // The count and likedIds are updated even if the view now shows another item;
                    // only the view update is skipped then.
                    if (view.tag == item.id) {
                        view.isSelected = true
                        view.text = item.like
                    }
                }
            })
        }

    }




    interface OnSpokenPlayListener {
        fun onPlay(mAnimationDrawable: AnimationDrawable, playFilePath: String)
    }

   var onSpokenPlayListener:OnSpokenPlayListener?=null

    /**
     * Same as assigning onSpokenPlayListener directly, but takes a non-null listener.
     */
    fun setItemOnSpokenPlayListener(onSpokenPlayListener: OnSpokenPlayListener) {
        this.onSpokenPlayListener = onSpokenPlayListener
    }

}
