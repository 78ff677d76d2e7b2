/*
 * Shows the topic list in one request, in two modes set by the "flag" extra. With
 * PageFlagConstant.Flag_SubNoteActivity the toolbar gets a confirm button, and the adapter is
 * built to select topics. The confirm button then returns the chosen topic names and ids through
 * setResult. A row tap opens TopicDetailActivity.
 */
package com.privetix.lgwietls.kaoya.note

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.privetix.common.common.app.Activity
import com.privetix.common.common.widget.adapter.QuikRecyclerAdapter
import com.privetix.factory.constant.PageFlagConstant
import com.privetix.factory.data.community.TopicData
import com.privetix.factory.net.CommunityHttpUtils
import com.privetix.found.mobKaoYaTopicTitleClick
import com.privetix.lgwietls.R
import com.privetix.lgwietls.base.BaseListActivity
import com.privetix.lgwietls.kaoya.adapter.TopicListAdapter
import io.reactivex.Observable

class TopicListActivity : BaseListActivity<TopicData>() {

    @JvmField
    var flag: String? = ""

    var mAdapter: TopicListAdapter? = null

    override fun initBefore() {
        super.initBefore()
        // With no "flag" extra, toString on null gives the text "null". That matches no flag
        // constant, so the page shows the plain title and an adapter that does not select.
        flag = intent.getStringExtra("flag").toString()
    }

    override fun initToolbar() {
        super.initToolbar()
        if (flag == PageFlagConstant.Flag_SubNoteActivity) {
            tv_title.text = "添加话题"
            tv_right.text = "确定"
            tv_right.setTextColor(resources.getColor(R.color.font_purple))
        } else {
            tv_title.text = "话题"
        }
    }

    override fun rightClick() {
        super.rightClick()
        // With no selection, or no adapter yet, the page closes without setResult, so the caller
        // gets the default cancelled result.
        if (mAdapter?.getSelectTopic().isNullOrEmpty()) {
            finish()
        } else {
            val intent = Intent()
            intent.putStringArrayListExtra("label", mAdapter?.getSelectTopic()!!)
            intent.putExtra("topicIds", mAdapter?.getSelectTopicId())
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(this)
    }

    /**
     * The page number is ignored; since isLoadMore returns false, the whole topic list arrives at
     * once.
     */
    override fun bindData(page: Int): Observable<List<TopicData>> {
        return CommunityHttpUtils.getTopicList().map { it.data }
    }

    override fun getBaseAdapter(): QuikRecyclerAdapter<TopicData> {
        // Kept in mAdapter because rightClick and the row click read selections and items from it.
        mAdapter = TopicListAdapter(flag == PageFlagConstant.Flag_SubNoteActivity)
        return mAdapter!!
    }

    override fun setOnListItemClickListener(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        super.setOnListItemClickListener(adapter, view, position)
        mAdapter?.getItem(position)?.name?.let { mobKaoYaTopicTitleClick(it) }
        // The !! throws if the row has no item or no id.
        TopicDetailActivity.show(this, mAdapter?.getItem(position)?.id!!)
    }

    override fun isLoadMore(): Boolean {
        return false
    }

    companion object {
        @JvmStatic
        fun show(context: Context?, flag: String) {
            val intent = Intent(context, TopicListActivity::class.java)
            intent.putExtra("flag", flag)
            context!!.startActivity(intent)
        }

        /**
         * This overload suits callers that want the topic names and ids rightClick sends back
         * under requestCode.
         */
        fun show(context: Activity?, flag: String, requestCode: Int) {
            val intent = Intent(context, TopicListActivity::class.java)
            intent.putExtra("flag", flag)
            context!!.startActivityForResult(intent, requestCode)
        }
    }
}
