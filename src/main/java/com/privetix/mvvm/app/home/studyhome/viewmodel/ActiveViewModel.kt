/*
 * Loads an activity's details and submits a sign-up through the study API service, posting each
 * response into its own LiveData for observers.
 */
package com.privetix.mvvm.app.home.studyhome.viewmodel

import androidx.lifecycle.MutableLiveData

import com.privetix.base.bean.BaseResult
import com.privetix.base.viewmodel.BaseViewModel
import com.privetix.factory.data.study.ActiveData
import com.privetix.factory.persistence.Account
import com.privetix.mvvm.app.http.NewDomainStudyApiService
import com.privetix.mvvm.app.http.NewDomainStudyHttpUtil

class ActiveViewModel : BaseViewModel() {

    /**
     * by lazy默认是LazyThreadSafetyMode.SYNCHRONIZED的，即带锁的。能保证多线程下变量只被初始化一次。
     */
    private val httpUtil: NewDomainStudyApiService by lazy { NewDomainStudyHttpUtil.getInstance().getService() }


    //活动详情
    var activeData: MutableLiveData<ActiveData> = MutableLiveData()

    //报名结果
    var signUpResult:MutableLiveData<BaseResult<Any>> = MutableLiveData()

    fun getActiveDetail(id:String){
        launch({ httpUtil.getActiveDetail(id)},activeData,false)
    }

    fun signUp(remak:String){
        // Goes through launchUNFormat, and signUpResult holds the whole BaseResult rather than
        // only a payload.
        launchUNFormat({
            // The account is read inside the request block, so it is taken at each call.
            val account = Account.getAccount()
            httpUtil.activeSignUp(account,remak)
        },signUpResult,false)
    }
}
