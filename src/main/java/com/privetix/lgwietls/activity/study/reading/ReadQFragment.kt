/*
 * A fragment that finds the ReadPracticeView in its layout and forwards the question data and
 * clear requests to it.
 */
package com.privetix.lgwietls.activity.study.reading

import android.view.View
import com.privetix.common.factory.presenter.BaseContract
import com.privetix.factory.data.practice.ReadQuestionData
import com.privetix.factory.data.practice.TopicBean
import com.privetix.lgwietls.R
import com.privetix.lgwietls.base.BaseFragment

class ReadQFragment : BaseFragment<BaseContract.Presenter>() {
    lateinit var practiceView: ReadPracticeView

    override fun initWidget(root: View?) {
        super.initWidget(root)
        practiceView = root!!.findViewById(R.id.practiceView)
    }

    override fun getContentLayoutId(): Int {
        return R.layout.fragment_read_practice
    }

    /**
     * Drops every topic whose parent numbering is "8" and writes the shorter list back into the
     * caller's data object, so the view's indexes refer to the filtered list. Topics numbered 3, 8
     * and 6, for example, become 3 and 6.
     */
    fun setDataSource(data: ReadQuestionData,type:Int){
        val optionlists = ArrayList<TopicBean>()
        for (topicBean in data.topic) {
            if (topicBean.parent.numbering != "8")
                optionlists.add(topicBean)
        }
        data.topic = optionlists
        practiceView.setDataSource(data,type)
    }

    fun clearContent(){
        practiceView.clearContent()
    }
}
