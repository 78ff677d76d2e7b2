/*
 * Requests teacher lists and single teacher details over the network and exposes them to observers
 * through two LiveData fields.
 */
package com.privetix.found.fragment.teacher.viewmodel

import androidx.lifecycle.MutableLiveData

import com.privetix.found.fragment.teacher.FoundTeacherModel
import com.privetix.found.viewmodel.ContentLikeViewModel

class TeachViewModel : ContentLikeViewModel() {
    var teachModel = MutableLiveData<List<FoundTeacherModel>>()
    var teachModelDetail = MutableLiveData<FoundTeacherModel>()

    /**
     * Passes page, seniority and subject straight to getTeacherList, with list results aimed at
     * teachModel.
     */
    fun getTeacherList(page: Int,seniority:Int,subject:String) {
        launch({
            newDomainHttpUtil.getTeacherList(page,seniority,subject)
        }, teachModel,false)
    }

    fun getTeacherDetail(id:Int){
        launch({
            newDomainHttpUtil.getTeacherDetail(id)
        }, teachModelDetail,false)
    }

}
