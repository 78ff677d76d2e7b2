/*
 * Handles a tap on a practice row according to the adapter's typeQ. For speaking, it shows a
 * confirmation pop, and PracticeListItemDeleteListener, which reads adapter and item from this
 * object, opens the speaking screen when the user confirms. For reading, it navigates by route.
 * For listening, it opens the listening screen directly. Any other typeQ value does nothing.
 */
package com.privetix.lgwietls.adapter.question

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.privetix.factory.constant.PracticeConstant
import com.privetix.factory.data.practice.PracticeListBean
import com.privetix.lgwietls.activity.study.listen.ListenActivity
import com.privetix.lgwietls.wedgit.recordvoice.MyRecordDeletePop
import com.privetix.mvvm.app.practice.PracticeListAdapter

internal class PracticeListItemClickListener(internal val adapter: PracticeListAdapter, internal val item: PracticeListBean) : View.OnClickListener {

    override fun onClick(v: View?) {

        if (adapter.typeQ==PracticeConstant.PRACTICE_TYPE_SPEAKING){
            val recordDeletePop = MyRecordDeletePop(adapter.context)
            recordDeletePop.setTipText("亲，您确定要删除自己的做题记录，重新做题吗？","我再想想","考虑好了")
            recordDeletePop.mOnDeleteListener = PracticeListItemDeleteListener(this)
            recordDeletePop.showPop()
        }else if (adapter.typeQ==PracticeConstant.PRACTICE_TYPE_READING){//阅读

            // Reading passes the item's catId under the key "id", while listening passes item.id.
            // Both pass 2 as the type.
            ARouter.getInstance().build("/app/practice/read")
                .withString("title",item.name)
                .withString("id",item.catId)
                .withInt("type",2)
                .navigation(adapter.context)

        }else if (adapter.typeQ==PracticeConstant.PRACTICE_TYPE_LISTEN){//听力

            ListenActivity.show(adapter.context,item.name,item.id,2)
        }

    }
}
