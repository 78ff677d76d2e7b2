/*
 * Shows a vertical list of other users' answers and lets the user toggle a like on each one. Every
 * constructor inflates the same layout into this FrameLayout, puts a SpokenAnswerItemAdapter on
 * the list with a LinearLayoutManager, and registers the like counter as a child click target. A
 * tap on the counter flips its selected state and moves the shown number by one. It then reports
 * the row position, the answer's id and its answerBelong value to mItemAudioClickCallBack.
 * setDataSource hands a new list to the adapter. The callback is read at click time, so it may be
 * set before or after data arrives.
 */
package com.privetix.mvvm.app.practice.spoken.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.privetix.mvvm.app.R
import com.privetix.mvvm.app.practice.adapter.SpokenAnswerItemAdapter
import com.privetix.mvvm.app.practice.model.UserAnswer

class SpokenTopicAnswerView : FrameLayout {

    /**
     * Found inside the inflated layout and assigned in every constructor before anything reads it.
     */
    private lateinit var mRVOtherAudio: RecyclerView
    /**
     * Receives like taps. While null, taps still change the counter on screen but nothing is
     * reported.
     */
    var mItemAudioClickCallBack: ItemAudioClickCallBack? = null
    /**
     * 适配器
     */
    private val mAdapter: SpokenAnswerItemAdapter = SpokenAnswerItemAdapter()

    constructor(context: Context) : super(context) {
        val rootLayout =
            LayoutInflater.from(context).inflate(R.layout.layout_spoken_topic_practice_other_answer, this)
        mRVOtherAudio = rootLayout.findViewById(R.id.rv_other_audio)
        mRVOtherAudio.layoutManager = LinearLayoutManager(context)
        mRVOtherAudio.adapter = mAdapter

        //点赞
        mAdapter.addChildClickViewIds(R.id.item_answer_like_count)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.item_answer_like_count -> {
                    val tvLikeCount = view as TextView
                    // The counter's text must parse as a whole number. For example, "12" on an
                    // unselected counter becomes "13" and the counter turns selected, and a second
                    // tap brings it back to "12".
                    var likeCount = tvLikeCount.text.toString().toInt()
                    // The selected flag records whether this user has already liked the row, and
                    // it decides whether the count goes down or up.
                    if (tvLikeCount.isSelected) {
                        likeCount -= 1
                    } else {
                        likeCount += 1
                    }
                    tvLikeCount.text = likeCount.toString()
                    // Flipped after the count changes, so the next tap moves the number the other
                    // way.
                    tvLikeCount.isSelected = !tvLikeCount.isSelected

                    // The screen is updated before the caller hears of the like. The row's
                    // answerBelong is passed as the type argument.
                    mItemAudioClickCallBack?.clickLike(
                        position,
                        mAdapter.getItem(position).id,
                        mAdapter.getItem(position).answerBelong
                    )
                }
            }
        }
    }

    /**
     * Same setup as the single-argument constructor, for inflation from XML attributes.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val rootLayout =
            LayoutInflater.from(context).inflate(R.layout.layout_spoken_topic_practice_other_answer, this)
        mRVOtherAudio = rootLayout.findViewById(R.id.rv_other_audio)
        mRVOtherAudio.layoutManager = LinearLayoutManager(context)
        mRVOtherAudio.adapter = mAdapter
        mAdapter.addChildClickViewIds(R.id.item_answer_like_count)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.item_answer_like_count -> {
                    val tvLikeCount = view as TextView
                    var likeCount = tvLikeCount.text.toString().toInt()
                    if (tvLikeCount.isSelected) {
                        likeCount -= 1
                    } else {
                        likeCount += 1
                    }
                    tvLikeCount.text = likeCount.toString()
                    tvLikeCount.isSelected = !tvLikeCount.isSelected

                    mItemAudioClickCallBack?.clickLike(
                        position,
                        mAdapter.getItem(position).id,
                        mAdapter.getItem(position).answerBelong
                    )
                }
            }
        }

    }

    /**
     * Same setup again, for inflation with a default style attribute.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val rootLayout =
            LayoutInflater.from(context).inflate(R.layout.layout_spoken_topic_practice_other_answer, this)
        mRVOtherAudio = rootLayout.findViewById(R.id.rv_other_audio)
        mRVOtherAudio.layoutManager = LinearLayoutManager(context)
        mRVOtherAudio.adapter = mAdapter

        mAdapter.addChildClickViewIds(R.id.item_answer_like_count)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.item_answer_like_count -> {
                    val tvLikeCount = view as TextView
                    var likeCount = tvLikeCount.text.toString().toInt()
                    if (tvLikeCount.isSelected) {
                        likeCount -= 1
                    } else {
                        likeCount += 1
                    }
                    tvLikeCount.text = likeCount.toString()
                    tvLikeCount.isSelected = !tvLikeCount.isSelected

                    mItemAudioClickCallBack?.clickLike(
                        position,
                        mAdapter.getItem(position).id,
                        mAdapter.getItem(position).answerBelong
                    )
                }
            }
        }
    }

    /**
     * 设置数据
     */
    fun setDataSource(data: MutableList<UserAnswer>?) {
        // A null list leaves whatever rows are already shown.
        if (data == null) return
        mAdapter.setNewInstance(data)
    }

    /**
     * Implemented by the host to act on a like; position is the adapter row and type carries the
     * answer's answerBelong.
     */
    interface ItemAudioClickCallBack {
        fun clickLike(position: Int, id: String, type: Int)
    }
}
