/*
 * Sends four writing-exercise requests and publishes each result through its own LiveData field.
 * Each public method passes a lambda that calls the shared NewDomainStudyApiService, plus the
 * LiveData for that call, to the inherited launchUNFormat. The UI observes the matching field to
 * get list, detail, submit or delete results.
 */
package com.privetix.mvvm.app.machine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.privetix.base.bean.BaseResult
import com.privetix.base.viewmodel.BaseViewModel
import com.privetix.mvvm.app.http.NewDomainStudyApiService
import com.privetix.mvvm.app.http.NewDomainStudyHttpUtil
import com.privetix.mvvm.app.machine.model.WriteMachineBaseModel
import com.privetix.mvvm.app.machine.model.WriteMachineDetailModel

class WriteMachineViewModel :  BaseViewModel(){
    /**
     * The service is taken from the NewDomainStudyHttpUtil singleton on the first request, not
     * when the view model is built.
     */
    private val httpUtil: NewDomainStudyApiService by lazy {
        NewDomainStudyHttpUtil.getInstance().getService()
    }

    var mContentLiveData: MutableLiveData<WriteMachineBaseModel> = MutableLiveData()
    var writeDetailData: MutableLiveData<WriteMachineDetailModel> = MutableLiveData()
    var deleteResultData:MutableLiveData<BaseResult<Any>> = MutableLiveData()
    var commitResultData: MutableLiveData<BaseResult<Any>> =MutableLiveData()


    fun getList(year:String,page:Int){
        launchUNFormat({ httpUtil.getWriteMachineList(year,page) }, mContentLiveData, false)
    }

    fun getDetail(id:String){
        launchUNFormat({ httpUtil.getWriteMachineDetail(id) }, writeDetailData, false)
    }

    /**
     * The last argument is true for the two writing calls, submit and delete, and false for the
     * two reads above.
     */
    fun commitAnswer(id:String,answer:String){
        launchUNFormat({httpUtil.submitWriteMachineAnswer(id,answer)}, commitResultData, true)
    }

    fun deleteAnswer(id:String){
        launchUNFormat({httpUtil.deleteWriteMachineAnswer(id)}, deleteResultData, true)
    }

}
