/*
 * Binds each top-level discussion comment: avatar, name, like count, relative time and text, plus
 * a like toggle, a reply popup and a nested list of replies driven by a new
 * KaoyaSecondDiscussAdapter. KaoYaDiscussHelper does all network work through callbacks, which
 * update the bound ExamMemoriesDiscussBean first and then the views. The nested list starts from
 * item.sonData. The tv_more control either offers a refetch of the full reply list or is hidden,
 * and vw_location is shown only while the row has replies on show.
 */
package com.privetix.lgwietls.kaoya.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.privetix.base.network.LikeConstant
import com.privetix.common.common.widget.adapter.QuikRecyclerAdapter
import com.privetix.common.utils.LGWToastUtils
import com.privetix.common.utils.glide.GlideUtil
import com.privetix.factory.base.BaseResult
import com.privetix.factory.data.kaoya.ExamMemoriesDiscussBean
import com.privetix.lgwietls.R
import com.privetix.lgwietls.kaoya.helper.KaoYaDiscussHelper
import io.dcloud.H58E83894.ui.make.practice.fragment.DiscussPop

class KaoyaNormalDiscussAdapter() :
    QuikRecyclerAdapter<ExamMemoriesDiscussBean>(R.layout.item_kaoya_normal_discuss) {
    override fun convert(holder: BaseViewHolder, item: ExamMemoriesDiscussBean) {
        // item.image is appended to a fixed host prefix to form the avatar address.
        GlideUtil.loadUserHead(holder.getView(R.id.iv_icon), "https://img.example" + item.image)
        holder.setText(R.id.tv_name, item.nickname)
        holder.setText(R.id.tv_like, item.liked.toString())
        // createTime is in seconds, hence the multiply by 1000. If the friendly span text is
        // longer than 10 characters, a fixed label is shown instead. The span is computed once for
        // the test and again for display.
        holder.setText(
            R.id.tv_time,
            if (TimeUtils.getFriendlyTimeSpanByNow(item.createTime * 1000).length > 10
            ) "刚刚"
            else TimeUtils.getFriendlyTimeSpanByNow(item.createTime * 1000)
        )
        holder.setText(R.id.tv_content, item.comment)
        val tvLike = holder.getView<TextView>(R.id.tv_like)
        // The tag records which bean this recycled view currently shows, so the async like
        // callbacks can compare identity before touching the view.
        tvLike.tag = item
        tvLike.isSelected = item.islike == 1
        tvLike.setOnClickListener {
            // islike picks the request: 0 sends a like and 1 removes it. Any other value makes the
            // click do nothing, and a failed request changes nothing.
            when (item.islike) {
                0 -> {//点赞
                    KaoYaDiscussHelper.discussLike(item.id, LikeConstant.LIKE_DISCCUSS, object : KaoYaDiscussHelper.Companion.DiscussCallBack {
                        override fun onSuccess(data: Any) {
                            // The bean is updated even if the row was rebound meanwhile, so the
                            // count is right when it scrolls back (liked 5 becomes 6). The view is
                            // refreshed only while its tag is still this bean.
                            item.islike = 1
                            item.liked++
                            if (tvLike.tag === item) {
                                tvLike.isSelected = true
                                tvLike.text = item.liked.toString()
                            }
                        }

                        override fun onFail() {

                        }

                    })
                }
                1 -> {
                    KaoYaDiscussHelper.discussDeleteLike(item.id, LikeConstant.LIKE_DISCCUSS, object : KaoYaDiscussHelper.Companion.DiscussCallBack {
                        override fun onSuccess(data: Any) {
                            item.islike = 0
                            item.liked--
                            if (tvLike.tag === item) {
                                tvLike.isSelected = false
                                tvLike.text = item.liked.toString()
                            }
                        }

                        override fun onFail() {

                        }

                    })
                }
            }
        }
        val iv_reply = holder.getView<ImageView>(R.id.iv_reply)
        // A new nested adapter is made on every bind. The reply and tv_more handlers below close
        // over this instance.
        val adapter = KaoyaSecondDiscussAdapter()
        iv_reply.setOnClickListener {
            DiscussPop(context, "回复" + item.nickname, object : DiscussPop.OnContentListener {
                override fun onContent(content: String) {
                    // The reply is posted against item.id. contentId and type are strings parsed
                    // with Integer.parseInt, which throws NumberFormatException for non-numeric
                    // text.
                    KaoYaDiscussHelper.addDiscuss(
                        item.id,
                        content,
                        Integer.parseInt(item.contentId),
                        Integer.parseInt(item.type),
                        item.uid,
                        object : KaoYaDiscussHelper.Companion.DiscussCallBack {
                            override fun onSuccess(data: Any) {
                                LGWToastUtils.showShort("回复成功")
                                // The success payload is cast straight to ExamMemoriesDiscussBean;
                                // any other type throws ClassCastException.
                                val any = data as ExamMemoriesDiscussBean
                                // Clicking tv_more starts a full refetch of the replies, while
                                // addData shows the new reply at once. When the refetch returns,
                                // its setList replaces the whole list.
                                holder.getView<TextView>(R.id.tv_more).performClick()
                                adapter.addData(any)
                                holder.getView<View>(R.id.vw_location).visibility = View.VISIBLE
                            }

                            override fun onFail() {
                            }

                        })
                }

            }).showPop()
        }
        val recyclerView = holder.getView<RecyclerView>(R.id.recyclerview)
        val manager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerView.layoutManager = manager
        recyclerView.adapter = adapter
        adapter.data = item.sonData
        val more = holder.getView<TextView>(R.id.tv_more)
        // With sonCount above 2 (e.g. 5), the button shows the total and vw_location stays hidden
        // until the full list loads. Otherwise vw_location shows only when sonData is non-empty.
        if (item.sonCount > 2) {
            more.visibility = View.VISIBLE
            holder.getView<View>(R.id.vw_location).visibility = View.GONE
            more.text = "查看全部${item.sonCount}条评论"
        } else {
            more.visibility = View.GONE
            if (adapter.data.size <= 0)
                holder.getView<View>(R.id.vw_location).visibility = View.GONE
            else
                holder.getView<View>(R.id.vw_location).visibility = View.VISIBLE
        }
        holder.getView<TextView>(R.id.tv_more).setOnClickListener {
            // Requests replies for item.id, passing the parsed contentId and type and the fixed
            // values 1 and 10.
            KaoYaDiscussHelper.getDiscuss(
                Integer.parseInt(item.contentId),
                1,
                Integer.parseInt(item.type), item.id, 10, object : KaoYaDiscussHelper.Companion.DiscussCallBack {
                    override fun onSuccess(data: Any) {
                        data as BaseResult<*>
                        // data.data is cast unchecked to a list of beans and replaces the nested
                        // adapter's contents; tv_more is then hidden.
                        adapter.setList(data.data as MutableList<ExamMemoriesDiscussBean>)
                        more.visibility = View.GONE
                        holder.getView<View>(R.id.vw_location).visibility = View.VISIBLE
                    }

                    override fun onFail() {

                    }

                })
        }
    }
}
