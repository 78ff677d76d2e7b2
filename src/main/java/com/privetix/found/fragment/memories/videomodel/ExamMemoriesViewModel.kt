/*
 * Fetches one page of exam memories for a source, 15 items per page, into baseData through launch.
 * Loaded lists reach memoriesData only through the forwarder that observe registers on baseData
 * for the given owner.
 */
package com.privetix.found.fragment.memories.videomodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import com.privetix.found.bean.ExamMemoriesBaseData
import com.privetix.found.bean.ExamMemoriesData
import com.privetix.found.viewmodel.ContentLikeViewModel

class ExamMemoriesViewModel : ContentLikeViewModel() {

    private val baseData = MutableLiveData<ExamMemoriesBaseData>()

    var memoriesData = MutableLiveData<List<ExamMemoriesData>>()

    fun getExamMemories(source: Int, page: Int) {
        launch({ httpUtil.getExamMemoriesListBySubject(source, page, 15) }, baseData, false)
    }

    override fun observe(fragment: Fragment, owner: LifecycleOwner) {
        super.observe(fragment, owner)
        baseData.observe(owner) {
            memoriesData.postValue(it.data)
        }
    }
}
