/*
 * Loads exam venue lists and details and submits a venue message by passing each service call as a
 * lambda to the inherited launch helpers, which deliver results into the public LiveData fields.
 * Venue queries go through newDomainHttp and the message goes through httpUtil. Both services are
 * created lazily on first use.
 */
package com.privetix.found.fragment.guide.videomodel

import androidx.lifecycle.MutableLiveData
import com.privetix.base.bean.BaseResult
import com.privetix.base.viewmodel.BaseViewModel
import com.privetix.found.fragment.guide.bean.ExamPositionData
import com.privetix.found.fragment.guide.bean.ExamPositionModel
import com.privetix.found.http.FoundApiService
import com.privetix.found.http.FoundHttpUtil
import com.privetix.found.http.NewDomainFoundApiService
import com.privetix.found.http.NewDomainFoundHttpUtil

class IELTSGuideViewModel : BaseViewModel() {
    val httpUtil : FoundApiService by lazy {
        FoundHttpUtil.getInstance().getService()
    }

    val newDomainHttp : NewDomainFoundApiService by lazy {
        NewDomainFoundHttpUtil.getInstance().getService()
    }

    /**
     * poModel gets venues grouped by city, while poDetailModel gets flat venue records for a
     * single city.
     */
    var poModel = MutableLiveData<List<ExamPositionModel>>()
    var poDetailModel = MutableLiveData<List<ExamPositionData>>()
    var messageUI = MutableLiveData<BaseResult<*>>()

    /*********************************************雅思考点和留学指南***************************************************/
    fun getExamPositiomList(area: Int) {
        launch(
            { newDomainHttp.getExamPositionList(area) },
            poModel,
            false
        )
    }

    /**
     * 获取雅思考点详情
     */
    fun getExamPositionDetail(city: String) {
        launch(
            { newDomainHttp.getExamPositionDetail(city) },
            poDetailModel,
            true
        )
    }

    /**
     * 提交考点留言
     */
    fun commitExamMessage(phone: String, code: String, id: String) {
        // messageUI is typed BaseResult<*>, so it carries the whole result wrapper rather than an
        // unwrapped payload.
        launchUNFormat(
            { httpUtil.commitExamPositionMessage(phone, code, id) },
            messageUI, true)

    }
}
