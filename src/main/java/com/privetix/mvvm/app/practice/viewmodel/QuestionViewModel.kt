/*
 * Fetches the questions for one category of a practice type and turns them into one shared list of
 * PracticeListBean. getData chooses an endpoint by type and passes it to launchUNFormat with one
 * of four private holders. Speaking and writing share SpokenListBean, while listening and reading
 * share PracticeBaseData. observe hooks a converter onto each holder that runs PracticeDataHelper,
 * with a boolean telling the paired types apart, and posts the result into liveData. A screen
 * therefore watches only liveData, whichever type was requested.
 */
package com.privetix.mvvm.app.practice.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.privetix.base.viewmodel.BaseViewModel
import com.privetix.factory.constant.PracticeConstant
import com.privetix.factory.data.practice.PracticeBaseData
import com.privetix.factory.data.practice.PracticeListBean
import com.privetix.factory.data.practice.SpokenListBean
import com.privetix.mvvm.app.http.NewDomainStudyApiService
import com.privetix.mvvm.app.http.NewDomainStudyHttpUtil
import com.privetix.mvvm.app.http.StudyApiService
import com.privetix.mvvm.app.http.StudyHttpUtil
import com.privetix.mvvm.app.practice.PracticeDataHelper

class QuestionViewModel : BaseViewModel() {

    /**
     * 服务类
     */
    val httpUtil: StudyApiService by lazy {
        StudyHttpUtil.getInstance().getService()
    }
    val newDomainHttp: NewDomainStudyApiService by lazy {
        NewDomainStudyHttpUtil.getInstance().getService()
    }
    /**
     * Single output for all four types, so it holds whatever converted list was posted most
     * recently.
     */
    val liveData = MutableLiveData<List<PracticeListBean>>()
    /**
     * One holder per type keeps each raw response apart until its own observer converts it.
     */
    private var spokenData = MutableLiveData<SpokenListBean>()
    private var writeData = MutableLiveData<SpokenListBean>()
    private var listenData = MutableLiveData<PracticeBaseData>()
    private var readData = MutableLiveData<PracticeBaseData>()

    /**
     * 获取题目
     */
    fun getData(type: Int,catId: String) {
        if (type == PracticeConstant.PRACTICE_TYPE_SPEAKING) {
            launchUNFormat(
                { newDomainHttp.getSpeakingList(catId) }, spokenData, false
            )
        }
        else if (type == PracticeConstant.PRACTICE_TYPE_LISTEN) {
            launchUNFormat(
                { newDomainHttp.getListenList(catId) }, listenData, false
            )
        } else if(type == PracticeConstant.PRACTICE_TYPE_READING){
            launchUNFormat(
                { newDomainHttp.getReadingList(catId) }, readData, false
            )
        }
        else{
            launchUNFormat(
                { newDomainHttp.getWriteQuestionList(catId) }, writeData, false
            )
        }
    }

    override fun observe(fragment: Fragment, owner: LifecycleOwner) {
        super.observe(fragment, owner)

        // These observers are bound to the fragment's lifecycle, so conversions stop when that
        // fragment is destroyed.
        spokenData.observe(fragment) {
            // The true flag marks speaking data; the writing observer below passes false to the
            // same helper.
            liveData.postValue(PracticeDataHelper.dealSpokenOrWriteData(it, true))
        }

        writeData.observe(fragment) {
            liveData.postValue(PracticeDataHelper.dealSpokenOrWriteData(it, false))
        }

        listenData.observe(fragment) {
            // Here false marks listening data, and the reading observer passes true to the same
            // helper.
            liveData.postValue(PracticeDataHelper.dealListenOrReadData(it, false))
        }

        readData.observe(fragment) {
            liveData.postValue(PracticeDataHelper.dealListenOrReadData(it, true))
        }
    }
}
