/*
 * Passage tab of the reading practice screen. PracticeReadingActivity fills it through
 * setDataSource and empties it through clearContent, and both calls go to the ReadPracticeView
 * that initWidget finds.
 */
package com.privetix.lgwietls.activity.study.reading

import android.view.View

import com.privetix.common.factory.presenter.BaseContract
import com.privetix.factory.data.practice.ReadQuestionData
import com.privetix.factory.data.practice.TopicBean
import com.privetix.lgwietls.R
import com.privetix.lgwietls.base.BaseFragment

class ReadPFragment : BaseFragment<BaseContract.Presenter>() {

    lateinit var practiceView: ReadPracticeView

    override fun getContentLayoutId(): Int {
        return R.layout.fragment_read_practice
    }

    override fun initWidget(root: View?) {
        super.initWidget(root)
        practiceView = root!!.findViewById(R.id.practiceView)
    }


    /**
     * practiceView must already be set by initWidget; otherwise accessing it throws.
     */
    fun setDataSource(data: ReadQuestionData, type: Int) {
        //是否有配图题
        val picTypeTopicList = mutableListOf<TopicBean>()
        data.topic.forEach {
            if (it.parent.numbering == "8"){//配图类型特殊处理
                picTypeTopicList.add(it)
            }
        }
        // If any such topic exists, data.topic keeps only those and the view gets the data and
        // type. For example, topics numbered "1" and "8" leave only the "8" one. With none, the
        // view gets just the article description.
        if (picTypeTopicList.size>0){
            data.topic = picTypeTopicList
            practiceView.setDataSource(data,type)
        }else{
            practiceView.setDataSource(data.article.description)
        }

    }

    fun clearContent() {
        practiceView.clearContent()
    }
}
