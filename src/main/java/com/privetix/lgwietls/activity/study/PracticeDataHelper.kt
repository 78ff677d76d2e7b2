/*
 * Turns practice API responses into flat row lists for a list adapter, and turns answered question
 * sets into per-topic answer records for an H5 page. The list builders mark each row with
 * itemViewType: 2 for a section header created here, 1 for a reading, listening or speaking item,
 * and 3 for a writing item. The helpers change the beans they are given in place and add them to a
 * new list. The two H5 builders have the same shape and differ only in which field counts as the
 * correct answer.
 */
package com.privetix.lgwietls.activity.study

import com.privetix.factory.data.practice.H5ContactData
import com.privetix.factory.data.practice.ListenQuestionModel
import com.privetix.factory.data.practice.PracticeBaseData
import com.privetix.factory.data.practice.PracticeListBean
import com.privetix.factory.data.practice.ReadQuestionData
import com.privetix.factory.data.practice.SpokenListBean

object PracticeDataHelper {
    /**
     * Inserts a header before every group of four items, named from that group's first item's
     * nameTest. Example: six items give header, items 0–3, header, items 4–5, so eight rows.
     */
    fun dealData(it: PracticeBaseData): List<PracticeListBean> {
        val list = mutableListOf<PracticeListBean>()
        it.data.forEachIndexed { index, practiceListBean ->
            if (index % 4 == 0) {
                val newData = PracticeListBean()
                newData.itemViewType = 2
                newData.name = practiceListBean.nameTest
                list.add(newData)
            }
            practiceListBean.itemViewType = 1
            list.add(practiceListBean)
        }
        return list
    }

    /**
     * Each inner list of the response becomes one section: a header, then its items renamed part1,
     * part2 and so on by their position. An empty inner list throws IndexOutOfBoundsException at
     * listItem[0].
     */
    fun dealSpokenData(it: SpokenListBean): List<PracticeListBean> {
        val list = mutableListOf<PracticeListBean>()
        it.data.forEach { listItem ->
            val title = PracticeListBean()
            title.itemViewType = 2
            title.name = listItem[0].nameTest
            list.add(title)

            listItem.forEachIndexed { index, practiceListBean ->
                practiceListBean.itemViewType = 1
                practiceListBean.name = "part${index + 1}"
                list.add(practiceListBean)
            }
        }
        return list
    }

    /**
     * Writing items get no headers; every item becomes type 3 and the order is kept.
     */
    fun dealWriteData(it: PracticeBaseData): List<PracticeListBean> {
        val list = mutableListOf<PracticeListBean>()
        it.data.forEachIndexed { index, practiceListBean ->
            practiceListBean.itemViewType = 3
            list.add(practiceListBean)
        }
        return list
    }

    /**
     * Builds a new mutable list on each call, so a caller may change it without affecting later
     * calls.
     */
    fun getA_IString():MutableList<String>{
        val stringList = mutableListOf<String>()
        stringList.add("A")
        stringList.add("B")
        stringList.add("C")
        stringList.add("D")
        stringList.add("E")
        stringList.add("F")
        stringList.add("G")
        stringList.add("H")
        stringList.add("I")
        stringList.add("J")
        stringList.add("K")
        stringList.add("M")
        return stringList
    }

    /**
     * Gives one inner list per topic, one record per sub-question in order; right is 1 when the
     * stored answer equals the user's answer and 0 otherwise.
     */
    fun dealH5Data(data: ReadQuestionData): MutableList<MutableList<H5ContactData>> {
        val dataList = mutableListOf<MutableList<H5ContactData>>()
        data.topic.forEachIndexed { index, topicBean ->
            val list = mutableListOf<H5ContactData>()
            topicBean.son.forEachIndexed { index, sonBean ->
                val dataItem = H5ContactData()
                dataItem.trueAnswer = sonBean.answer
                dataItem.answer = sonBean.userAnswer
                dataItem.id = sonBean.id
                dataItem.right = if (sonBean.answer == sonBean.userAnswer) 1 else 0
                list.add(dataItem)
            }
            dataList.add(list)
        }
        return dataList
    }

    /**
     * Maps an option letter to a judgement label; any value other than "A" or "B" gives "NOT
     * GIVEN".
     */
    fun coverA2True(data: String): String = when (data) {
        "A" -> "TRUE"
        "B" -> "FALSE"
        else -> "NOT GIVEN"
    }

    /**
     * Same as dealH5Data, but the correct answer comes from alternatives rather than answer.
     */
    fun dealH5DataListen(data: ListenQuestionModel): MutableList<MutableList<H5ContactData>> {
        val dataList = mutableListOf<MutableList<H5ContactData>>()
        data.topic.forEachIndexed { index, topicBean ->
            val list = mutableListOf<H5ContactData>()
            topicBean.son.forEachIndexed { index, sonBean ->
                val dataItem = H5ContactData()
                dataItem.trueAnswer = sonBean.alternatives
                dataItem.answer = sonBean.userAnswer
                dataItem.id = sonBean.id
                dataItem.right = if (sonBean.userAnswer==sonBean.alternatives) 1 else 0
                list.add(dataItem)
            }
            dataList.add(list)
        }
        return dataList
    }
}
