/*
 * Holds one course-factory LiveData that both loaders write into, so an observer sees whichever
 * request finished last. Each loader passes a type code to getCourseFactory: getPaidCourse sends 1
 * and getFreeCourse sends 2.
 */
package com.privetix.mvvm.app.course.factory

import androidx.lifecycle.MutableLiveData
import com.privetix.base.viewmodel.BaseViewModel
import com.privetix.mvvm.app.home.studyhome.model.CourseFactoryData
import com.privetix.mvvm.app.http.NewDomainStudyApiService
import com.privetix.mvvm.app.http.NewDomainStudyHttpUtil

class CourseViewModel : BaseViewModel() {

    private val newIeltsHttpUtil: NewDomainStudyApiService by lazy { NewDomainStudyHttpUtil.getInstance().getService() }

    var mCourseData: MutableLiveData<CourseFactoryData> = MutableLiveData()

    fun getPaidCourse() {

        launchUNFormat({ newIeltsHttpUtil.getCourseFactory(1) }, mCourseData, true)
    }


    fun getFreeCourse() {

        launchUNFormat({ newIeltsHttpUtil.getCourseFactory(2) }, mCourseData, true)
    }
}
