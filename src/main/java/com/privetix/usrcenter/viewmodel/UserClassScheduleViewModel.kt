/*
 * Loads the user's class schedule through the shared launch helper and publishes the list in
 * classModel for observers. The class is open for subclassing.
 */
package com.privetix.usrcenter.viewmodel

import androidx.lifecycle.MutableLiveData
import com.privetix.base.viewmodel.BaseViewModel
import com.privetix.usrcenter.http.UserHttpUtil
import com.privetix.usrcenter.model.ClassScheduleItem

open class UserClassScheduleViewModel : BaseViewModel() {
    private val http = UserHttpUtil.getInstance().service

    var classModel = MutableLiveData<List<ClassScheduleItem>>()

    fun getClassSchedule() {
        launch({ http.getClassSchedule() }, classModel, false)
    }
}
