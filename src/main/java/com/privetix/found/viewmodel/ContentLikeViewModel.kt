/*
 * Gives subclasses like, unlike, follow and unfollow requests and turns successful replies into UI
 * state. Each request runs through launchUNFormat and lands in its own private MutableLiveData. An
 * observe overload must be called to attach listeners, which map a reply with code 1 to state 1
 * (added) or 2 (removed) on likeStateUI or followStateUI. The Activity overload wires only the
 * like results, so follow replies reach followStateUI only through the Fragment overload.
 */
package com.privetix.found.viewmodel

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.privetix.base.bean.BaseResult
import com.privetix.base.viewmodel.BaseViewModel
import com.privetix.found.bean.ContentFollowModel
import com.privetix.found.bean.ContentLikeModel
import com.privetix.found.http.FoundApiService
import com.privetix.found.http.FoundHttpUtil
import com.privetix.found.http.NewDomainFoundApiService
import com.privetix.found.http.NewDomainFoundHttpUtil

/**
 * 点赞与关注的业务实现，供子类继承
 */

open class ContentLikeViewModel:BaseViewModel() {
    //获取点赞与关注的接口
    val httpUtil:FoundApiService by lazy {
        FoundHttpUtil.getInstance().getService()
    }
    val newDomainHttpUtil:NewDomainFoundApiService by lazy {
        NewDomainFoundHttpUtil.getInstance().getService()
    }
    /**
     * Gets 1 after a successful add and 2 after a successful removal; replies with any other code
     * post nothing.
     */
    var likeStateUI = MutableLiveData<ContentLikeModel>()
    var followStateUI = MutableLiveData<ContentFollowModel>()
    /**
     * There is one holder per request kind, so observe knows which action a BaseResult answers.
     */
    private var likeResult = MutableLiveData<BaseResult<*>>()
    private var cancelLikeResult = MutableLiveData<BaseResult<*>>()
    private var followResult = MutableLiveData<BaseResult<*>>()
    private var followCancelResult = MutableLiveData<BaseResult<*>>()

    /**
     * 添加点赞与删除点赞
     * @param isAddLike true：点赞，false：取消点赞
     * @param type 点赞类型
     * @param id   点赞的id
     */
    fun addLikeOrCancelLike(isAddLike:Boolean, type:Int, id:Int){
        if(isAddLike) launchUNFormat({
            httpUtil.likeForSomeData(id,type)
        },likeResult,false)
        else launchUNFormat({
            httpUtil.deleteLikeForSomeData(id,type)
        },cancelLikeResult,false)
    }
    /**
     * 添加关注与删除关注
     * @param isFollow true：关注，false：取消关注
     * @param userId   关注的用户id
     */
    fun followOrCancelFollow(isFollow:Boolean, userId:String){
        if(isFollow) launchUNFormat({
            httpUtil.followUer(userId)
        },followResult,false)
        else launchUNFormat({
            httpUtil.cancelFollowUer(userId)
        },followCancelResult,false)
    }

    /**
     * Each call adds new observers for owner, so calling observe twice on the same view model
     * makes one reply post twice.
     */
    override fun observe(fragment: Fragment, owner: LifecycleOwner) {
        super.observe(fragment, owner)
        // Example: likeForSomeData returns code 1, so likeStateUI receives ContentLikeModel(1); a
        // reply with code 0 is ignored and the UI keeps its old state.
        likeResult.observe(owner){
            if(it.code == 1) likeStateUI.postValue(ContentLikeModel(1))
        }
        cancelLikeResult.observe(owner){
            if(it.code == 1) likeStateUI.postValue(ContentLikeModel(2))
        }
        followResult.observe(owner){
            if(it.code == 1) followStateUI.postValue(ContentFollowModel(1))
        }
        followCancelResult.observe(owner){
            if(it.code == 1) followStateUI.postValue(ContentFollowModel(2))
        }
    }

    override fun observe(activity: Activity, owner: LifecycleOwner) {
        super.observe(activity, owner)
        likeResult.observe(owner){
            if(it.code == 1) likeStateUI.postValue(ContentLikeModel(1))
        }
        cancelLikeResult.observe(owner){
            if(it.code == 1) likeStateUI.postValue(ContentLikeModel(2))
        }

    }
}
