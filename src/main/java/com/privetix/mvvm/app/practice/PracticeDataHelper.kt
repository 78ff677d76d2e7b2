/*
 * Turns practice API responses into the flat lists the practice list adapter renders, and into
 * per-question answer records for evaluation. For lists, every source item is tagged itemViewType
 * 1, and a header bean tagged 2 is inserted before it where a group begins. Listening items also
 * get isDownloaded from a cache lookup keyed by an MD5 of a fixed host prefix plus the
 * tag-stripped first audio path. The answer converters walk topics and then their son entries,
 * giving one inner list per topic with right set to 1 or 0. The object holds no state.
 */
package com.privetix.mvvm.app.practice

import com.privetix.common.utils.FileUtil
import com.privetix.common.utils.HtmlUtil
import com.privetix.factory.data.practice.H5ContactData
import com.privetix.factory.data.practice.ListenQuestionModel
import com.privetix.factory.data.practice.PracticeBaseData
import com.privetix.factory.data.practice.PracticeListBean
import com.privetix.factory.data.practice.ReadQuestionData
import com.privetix.factory.data.practice.SpokenListBean

object PracticeDataHelper {


    /**
     *   按固定数量分组并插入标题：阅读每3个一组，听力每4个一组
     */
    fun dealListenOrReadData(it: PracticeBaseData,isRead:Boolean): MutableList<PracticeListBean> {
        // With isRead, headers go before items 0, 3, 6 and so on, so 7 items give 3 headers and 10
        // entries. Listening groups start at 0, 4, 8. Each header's title is the nameTest of the
        // first item in its group.
        val num = if(isRead) 3 else 4 //  阅读3个一组，听力4个一组

        val datas:MutableList<PracticeListBean> = ArrayList()
        // a counts the items already emitted, so a%num==0 is true for the very first item. Empty
        // data returns an empty list.
        var a=0
        for (item in it.data){
            //处理标题
            if(a%num==0){
                val itemTitle= PracticeListBean()
                itemTitle.itemViewType = 2
                itemTitle.name = item.nameTest
                datas.add(itemTitle)
            }
            //处理内立表
            if(!isRead){
                // Only the first audio path is checked, so listeningFile must be non-null and
                // non-empty for listening items.
                item.isDownloaded = isDownloaded(HtmlUtil.delHTMLTag(item.listeningFile!![0]))
            }
            item.itemViewType = 1
            datas.add(item)
            a++
        }
        return datas
    }

    private  fun isDownloaded(url:String):Boolean{
       // The name must match the one the adapter's download writes: the MD5 of the same prefix
       // plus the tag-stripped path. Changing only one side makes downloaded items look missing.
       return FileUtil.isListenFileExist(FileUtil.stringToMD5("https://practice.example" + url))
    }

    /**
     *   口语和写作：每组数据前插入一个标题
     */

    fun dealSpokenOrWriteData(it: SpokenListBean,isSpoken:Boolean): MutableList<PracticeListBean> {
        val datas:MutableList<PracticeListBean> = ArrayList()
        // Each inner list is one group titled from its first element, so an inner list must not be
        // empty.
        for (item in it.data){
           val itemTitle= PracticeListBean()
           itemTitle.itemViewType = 2
           itemTitle.name = if(isSpoken)  item[0].test_name else item[0].nameTest
           datas.add(itemTitle)
            var a=0
           for(i in item){
               a++
               i.itemViewType = 1
               //数据兼容 外面接口赋值暂未名 ，所以要转变下
               i.test_name = i.name
               i.name = if(isSpoken) i.part_name else "Task$a"
               datas.add(i)
           }
        }
        return datas
    }


    /**
     *   获取 string A-K M
     */
    fun getA_IString():MutableList<String>{
       // Twelve letters, A through K and then M, with no L.
       return mutableListOf("A","B","C","D","E","F","G","H","I","J","K","M")
    }

    /**
     *   吧线上的数据转换成评测的数据格式
     */
    fun dealH5Data(data: ReadQuestionData): MutableList<MutableList<H5ContactData>> {
        val datas:MutableList<MutableList<H5ContactData>> = ArrayList()
        data.topic.forEach {
            val inDatas:MutableList<H5ContactData> = ArrayList()
            it.son.forEach { son ->
                val inData= H5ContactData()
                inData.trueAnswer =son.answer
                inData.answer =son.userAnswer
                inData.id =son.id.toString()
                // Scored correct only on exact string equality, spaces included.
                inData.right =if(son.answer==son.userAnswer) 1 else 0
                inDatas.add(inData)
            }
            datas.add(inDatas)
        }

        return datas
    }

    fun dealH5DataListen(data: ListenQuestionModel): MutableList<MutableList<H5ContactData>> {
        val datas:MutableList<MutableList<H5ContactData>> = ArrayList()
        data.topic.forEach {
            val inDatas:MutableList<H5ContactData> = ArrayList()
            it.son.forEach { son ->
                val inData= H5ContactData()
                inData.trueAnswer =son.alternatives
                inData.answer =son.userAnswer
                inData.id =son.id
                // Spaces are removed before comparing. An answer is correct if it matches the
                // whole alternatives string or any comma-separated part of it, and an empty answer
                // is always wrong. Example: alternatives "a, b" becomes "a,b", user " b" becomes
                // "b", which is in the split list, so right is 1.
                val alternatives = son.alternatives.replace(" ","")
                val userAnswer = son.userAnswer.replace(" ","")
                inData.right =if(userAnswer.isNotEmpty() && (alternatives == userAnswer || alternatives.split(",").contains(userAnswer))) 1 else 0
                inDatas.add(inData)
            }
            datas.add(inDatas)
        }
        return datas
    }



    /**
     *  A B C D 转换成相对的答案
     */
    fun coverA2True(data:String,answers:List<String>):String{
        // "A" maps to answers[0] and "B" to answers[1]; any other value, "C" or empty included,
        // maps to answers[2]. A list too short for the chosen index throws, and the catch returns
        // "".
        try {
            return if (data.equals("A"))answers[0]
            else if (data.equals("B"))answers[1]
            else answers[2]
        }catch (e: Exception){
            return ""
        }
    }
}
