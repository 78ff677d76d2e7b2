/*
 * Loads exam information lists, an information detail, an activity list and pages of downloadable
 * material into LiveData for the discovery screen. Each getter passes a request lambda and a
 * target LiveData to launch or launchUNFormat, inherited from the base class. Download results go
 * first to a private holder, and observe relays their data list into downData, so downData only
 * updates after observe has run.
 */
package com.privetix.found.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import com.privetix.found.bean.DownBaseData
import com.privetix.found.bean.DownData
import com.privetix.found.bean.IeltsActivityModel
import com.privetix.found.bean.IeltsInfoBase
import com.privetix.found.bean.IeltsInfoModel

/**
 * 发现页面ViewModel
 */
class FoundViewModel : ContentLikeViewModel() {

    var infoData: MutableLiveData<MutableList<IeltsInfoModel>> = MutableLiveData()
    var infoDetailData: MutableLiveData<IeltsInfoBase> = MutableLiveData()
    var downData: MutableLiveData<MutableList<DownData>> = MutableLiveData()
    private var downBaseData: MutableLiveData<DownBaseData> = MutableLiveData()
    var activityData: MutableLiveData<IeltsActivityModel> = MutableLiveData()

    /**
     * The arguments reach getIeltsInfo as (cate, page), the reverse of this method's parameter
     * order.
     */
    fun getIeltsInfoData(page: Int, cate: Int) {
        launch({ newDomainHttpUtil.getIeltsInfo(cate, page) }, infoData, false)
    }

    fun getIeltsInfoDetail(id:String){
        launchUNFormat({newDomainHttpUtil.getIeltsInfoDetail(id)},infoDetailData, false)
    }

    fun getIeltsActivityData(page: Int) {
        launch({ newDomainHttpUtil.getIeltsActivityList(page) }, activityData, false)
    }

    fun getIeltsdDownData(order:Int, subject:Int, page:Int){
        launch({httpUtil.getIeltsDownData(order, subject,page)},downBaseData, false)
    }

    override fun observe(fragment: Fragment, owner: LifecycleOwner) {
        super.observe(fragment, owner)
        // The relay is tied to the fragment's lifecycle, and each result replaces downData's value
        // with that result's data list.
        downBaseData.observe(fragment) { it ->
            downData.value = it.data
        }
    }
}
