/*
 * Loads the category list for one practice type and republishes only its categories for the screen
 * to watch. getCatId picks one of four endpoints by type and passes that call, together with the
 * private baseModel, to launchUNFormat. observe attaches an observer to baseModel that copies each
 * response's category field into catIdModel. So the screen watches catIdModel, and the forwarding
 * runs only after observe has attached that observer to an owner.
 */
package com.privetix.mvvm.app.practice.viewmodel

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.privetix.base.viewmodel.BaseViewModel
import com.privetix.factory.constant.PracticeConstant
import com.privetix.mvvm.app.http.NewDomainStudyApiService
import com.privetix.mvvm.app.http.NewDomainStudyHttpUtil
import com.privetix.mvvm.app.practice.model.PracticeListBaseModel
import com.privetix.mvvm.app.practice.model.QuestionCatIdModel

class CatIdViewModel : BaseViewModel() {
    /**
     * 服务类
     */
    val newDomainHttp: NewDomainStudyApiService by lazy {
        NewDomainStudyHttpUtil.getInstance().getService()
    }

    /**
     * Kept private so that outside code sees only the extracted category list in catIdModel, never
     * the whole response.
     */
    private var baseModel = MutableLiveData<PracticeListBaseModel>()
    var catIdModel = MutableLiveData<MutableList<QuestionCatIdModel>>()

    /**
     * 获取分类ID
     */
    fun getCatId(type: Int) {
        if(type==PracticeConstant.PRACTICE_TYPE_SPEAKING){
            launchUNFormat(
                {
                    newDomainHttp.getSpeakingList()
                }, baseModel, false
            )
        }
        else if(type==PracticeConstant.PRACTICE_TYPE_LISTEN){
            launchUNFormat(
                {
                    newDomainHttp.getListenList()
                }, baseModel, false
            )
        }
        else if(type==PracticeConstant.PRACTICE_TYPE_READING){
            launchUNFormat(
                {
                    newDomainHttp.getReadingList()
                }, baseModel, false
            )
        }
        else{
            // Every type other than speaking, listening and reading lands here, so an unknown type
            // value requests the writing list.
            launchUNFormat(
                {
                    newDomainHttp.getWriteQuestionList()
                }, baseModel, false
            )
        }
    }

    override fun observe(activity: Activity, owner: LifecycleOwner) {
        super.observe(activity, owner)

        baseModel.observe(owner) {
            // postValue queues the update onto the main thread, so catIdModel changes after this
            // callback returns, not during it.
            catIdModel.postValue(it.category)
        }
    }
}
