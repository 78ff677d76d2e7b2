/*
 * Backs a written-expression practice screen: each public method wraps one call on the lazily
 * built service in a launch or launchUNFormat block and passes it the LiveData meant to receive
 * the outcome. Question loading, collecting, uncollecting, saving and checking each post to their
 * own LiveData field, so one kind of result never replaces another. The service is the only state
 * shared between calls.
 */
package com.privetix.mvvm.app.practice.viewmodel

import androidx.lifecycle.MutableLiveData

import com.privetix.base.bean.BaseResult
import com.privetix.base.viewmodel.BaseViewModel
import com.privetix.factory.constant.PracticeConstant
import com.privetix.factory.data.practice.AnswerParams
import com.privetix.factory.data.practice.WriteQuestionBean
import com.privetix.mvvm.app.http.NewDomainStudyApiService
import com.privetix.mvvm.app.http.NewDomainStudyHttpUtil

/**
 * 书面表达
 */
class WriteViewModel : BaseViewModel() {

    /**
     * Built on first access, so creating the view model does no network setup.
     */
    val httpUtil: NewDomainStudyApiService by lazy { NewDomainStudyHttpUtil.getInstance().getService() } //接口服务

    var writeLiveData: MutableLiveData<WriteQuestionBean> = MutableLiveData()
    var writeSaveResult: MutableLiveData<Any> = MutableLiveData()
    var writeCheckResult: MutableLiveData<Any> = MutableLiveData()
    var collectionRight: MutableLiveData<BaseResult<Any>> = MutableLiveData()//收藏
    var collectionCancel: MutableLiveData<BaseResult<Any>> = MutableLiveData()//取消收藏
      // 获取书面表达数据
    fun getWriteQuestion(id: String,type: Int) {
        // Only type 2 sends the type to the service; every other value uses the one-argument
        // request.
        if (type==2){
            launchUNFormat(block = { httpUtil.getWriteQuestion(id,type) }, liveData = writeLiveData, false)
        }else{
            launchUNFormat(block = { httpUtil.getWriteQuestion(id) }, liveData = writeLiveData, false)
        }
    }
   //收藏
    fun addQuestionCollect(qid: String, catId: String) {
        launchUNFormat(block = { httpUtil.addQuestionCollect(qid, catId, PracticeConstant.PRACTICE_TYPE_WRITING) }, liveData = collectionRight, false)
    }

    //取消收藏
    fun cancelQuestionCollect(qid: String) {
        launchUNFormat(block = { httpUtil.cancelQuestionCollect(qid) }, liveData = collectionCancel, false)
    }
       // 保存答案
    fun saveWriteAnswer(data: AnswerParams) {
        // Numeric fields are converted with toString because the request takes a String map.
        val map = mutableMapOf<String, String>()
        map["testid"] = data.testid
        map["fid"] = data.fid
        map["resultid"] = data.resultid.toString()
        map["newid"] = data.newid.toString()
        map["answer"] = data.answer
        map["pid"] = data.pid
        map["time"] = data.time.toString()
        // Fixed to "3", the same value checkAnswer passes as its second argument.
        map["typeid"] = "3"
        launch(block = { httpUtil.saveSpokenAnswer(map) }, liveData = writeSaveResult, true)
    }
   // 检查答案
    fun checkAnswer(resultid: Int) {
        launch(block = { httpUtil.checkAnswer(resultid, 3) }, liveData = writeCheckResult, false)
    }


}
