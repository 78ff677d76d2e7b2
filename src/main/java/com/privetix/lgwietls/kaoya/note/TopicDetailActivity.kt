/*
 * Shows one topic, with a header giving its name, note count and view count above a
 * NoteListFragment of the topic's notes. The topic id comes in the "id" extra. initWidget hands it
 * to the fragment, and initData fetches the header data that setUI displays and stores as a local
 * topic record.
 */
package com.privetix.lgwietls.kaoya.note

import android.content.Context
import android.content.Intent
import android.widget.TextView

import com.privetix.factory.data.community.NoteBean
import com.privetix.factory.data.community.TopicData
import com.privetix.factory.net.BaseObserver
import com.privetix.factory.net.CommunityHttpUtils
import com.privetix.lgwietls.R
import com.privetix.lgwietls.base.BaseActivity
import com.privetix.lgwietls.greendao.bean.TopicRecordData
import com.privetix.lgwietls.greendao.manger.DaoManager

import com.privetix.common.factory.presenter.BaseContract

class TopicDetailActivity:BaseActivity<BaseContract.Presenter>() {
    companion object{
        @JvmStatic
        fun show(context: Context?, topicId: String) {
            val intent = Intent(context, TopicDetailActivity::class.java)
            intent.putExtra("id",topicId)
            context!!.startActivity(intent)
        }
    }

    @JvmField
    var topicId: String="";

    override fun getContentLayoutId(): Int {
        return R.layout.activity_topic_detail
    }

    override fun initBefore() {
        super.initBefore()
        // A missing extra becomes the string "null" through Kotlin's toString on null.
        topicId=intent.getStringExtra("id").toString()
    }

    override fun initWidget() {
        super.initWidget()
        val topicFragment=NoteListFragment()
        // topicId must be set before the fragment is added, and flag is left empty.
        topicFragment.topicId=topicId
        topicFragment.flag=""
        supportFragmentManager.beginTransaction().add(R.id.fragmentNote,topicFragment)
                .commitNowAllowingStateLoss()
        findViewById<TextView>(R.id.flSubNote).setOnClickListener {
            show(this, SubNoteActivity::class.java)
        }
    }

    override fun initData() {
        super.initData()
        // Page 1 is requested here only for its title field; a null result or title throws at the
        // !!.
        CommunityHttpUtils.getNote(topicId,1).subscribe(object : BaseObserver<NoteBean>() {
            override fun onSuccess(t: NoteBean?) {
                setUI(t?.title!!)
            }
        })
    }

    private fun setUI(item: TopicData) {
        findViewById<TextView>(R.id.tvTopicTitle).text="#${item.name}"
        findViewById<TextView>(R.id.tvTopicNoteNum).text="${item.num}条笔记"

        findViewById<TextView>(R.id.tvTopicSeeNum).text="${item.viewCount}浏览"

        // insertOrReplace replaces any stored row with the same key, so reopening a topic
        // refreshes its record with the latest counts.
        DaoManager.getInstance(this).getDaoSession(this).getTopicRecordDataDao().insertOrReplace(TopicRecordData(item.id,item.name,item.createTime,item.viewCount,item.num))
    }
}
