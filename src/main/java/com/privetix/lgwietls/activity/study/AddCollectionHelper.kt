/*
 * Wires a question's collect icon so each tap adds or removes it from the collection, picking the
 * request by the view's selected state. The selected flag and icon change only inside the success
 * callbacks, and only when the result reports success, so a failed request leaves the icon
 * unchanged and the next tap repeats the same action.
 */
package com.privetix.lgwietls.activity.study

import android.content.Context
import android.widget.ImageView
import com.privetix.base.view.CommonTipPop
import com.privetix.factory.base.BaseResult
import com.privetix.factory.net.BaseObserver
import com.privetix.factory.net.HttpUtil
import com.privetix.lgwietls.R

/**
 * 收藏按钮：点击时根据选中状态添加或取消题目收藏
 */
object AddCollectionHelper {
    fun initImageView(qid: String, catId: String, typeid: Int, collectView: ImageView) {
        collectView.setOnClickListener {
            // The selected state is the only record of whether the question is collected, so it
            // must already match before the first tap.
            if (!collectView.isSelected) {
                HttpUtil.addQuestionCollect(qid, catId, typeid)
                    .subscribe(object : BaseObserver<BaseResult<Any>>() {
                        override fun onSuccess(t: BaseResult<Any>?) {
                            if (t?.isSuccess == true) {
                                collectView.isSelected = true
                                collectView.setImageResource(R.mipmap.ic_collect_pressed)
                                CommonTipPop(collectView.context, "收藏成功").showPop()

                            }
                        }
                    })
            } else {
                // Cancelling sends only qid, while adding also sends catId and typeid.
                HttpUtil.cancelQuestionCollect(qid)
                    .subscribe(object : BaseObserver<BaseResult<Any>>() {
                        override fun onSuccess(t: BaseResult<Any>?) {
                            if (t?.isSuccess == true) {
                                CommonTipPop(collectView.context, "取消收藏").showPop()
                                collectView.isSelected = false
                                collectView.setImageResource(R.mipmap.ic_collect_default)
                            }
                        }
                    })
            }
        }
    }

}
