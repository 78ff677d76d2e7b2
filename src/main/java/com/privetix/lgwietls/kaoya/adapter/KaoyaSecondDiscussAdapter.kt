/*
 * Binds a nested reply row as one styled span: the nickname and a separator in one color, then the
 * comment in another. Tapping the row opens DiscussPop, and a successful post is appended to this
 * same adapter, which KaoyaNormalDiscussAdapter creates for each parent comment.
 */
package com.privetix.lgwietls.kaoya.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.privetix.common.common.widget.adapter.QuikRecyclerAdapter
import com.privetix.common.utils.LGWToastUtils
import com.privetix.factory.data.kaoya.ExamMemoriesDiscussBean
import com.privetix.lgwietls.R
import com.privetix.lgwietls.kaoya.helper.KaoYaDiscussHelper
import io.dcloud.H58E83894.ui.make.practice.fragment.DiscussPop

class KaoyaSecondDiscussAdapter :
    QuikRecyclerAdapter<ExamMemoriesDiscussBean>(R.layout.item_kaoya_second_discuss) {
    override fun convert(holder: BaseViewHolder, item: ExamMemoriesDiscussBean) {
        holder.setText(
            R.id.tv_reply_comment,
            SpanUtils()
                .append(item.nickname + "：")
                .setForegroundColor(ContextCompat.getColor(context, R.color.font_dark_dark))
                .append(item.comment)
                .setForegroundColor(ContextCompat.getColor(context, R.color.font_black_282828))
                .create()
        )
        val tv_reply_comment = holder.getView<TextView>(R.id.tv_reply_comment)
        tv_reply_comment.setOnClickListener {
            DiscussPop(context, "回复" + item.nickname, object : DiscussPop.OnContentListener {
                override fun onContent(content: String) {
                    // Unlike the top-level adapter, the reply is posted against item.pid rather
                    // than item.id. pid, contentId and type all go through Integer.parseInt and
                    // throw NumberFormatException when not numeric.
                    KaoYaDiscussHelper.addDiscuss(
                        Integer.parseInt(item.pid),
                        content,
                        Integer.parseInt(item.contentId),
                        Integer.parseInt(item.type),
                        item.uid,
                        object : KaoYaDiscussHelper.Companion.DiscussCallBack {
                            override fun onSuccess(data: Any) {
                                LGWToastUtils.showShort("回复成功")
                                // The payload is cast to ExamMemoriesDiscussBean and appended at
                                // the end of this list, so it shows without a refetch.
                                val any = data as ExamMemoriesDiscussBean
                                addData(any)
                            }

                            override fun onFail() {
                            }

                        })
                }

            }).showPop()
        }
    }
}
