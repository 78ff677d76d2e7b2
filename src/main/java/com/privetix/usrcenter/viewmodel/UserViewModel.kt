/*
 * Base view model for the user center: it holds one service instance that subclasses reuse, plus
 * two LiveData fields filled by the user-info and banner requests.
 */
package com.privetix.usrcenter.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.privetix.base.viewmodel.BaseViewModel
import com.privetix.factory.data.BannerBean
import com.privetix.usrcenter.http.UserApiService
import com.privetix.usrcenter.http.UserHttpUtil
import com.privetix.usrcenter.model.CenterUserModel

open class UserViewModel : BaseViewModel() {

    val http: UserApiService = UserHttpUtil.getInstance().service

    var userModel = MutableLiveData<CenterUserModel>()
    var bannerModel = MutableLiveData<List<BannerBean>>()

    //查询用户数据
    fun getUserData() {
        launchUNFormat({ http.getCenterUserInfo() }, userModel, false)
    }

    fun getCenterBanner() {
        launch({ http.getCenterBanner() }, bannerModel, false)
    }

    /**
     * Only delegates to the parent, so this class adds no observers of its own.
     */
    override fun observe(fragment: Fragment, owner: LifecycleOwner) {
        super.observe(fragment, owner)

    }


}
