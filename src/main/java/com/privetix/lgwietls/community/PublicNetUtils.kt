/*
 * Sends like, unlike, favorite and unfavorite requests for an item identified by id and type, and
 * reports each outcome to an OnLikeListener. All four methods subscribe to the matching
 * CommunityHttpUtils call with the same observer shape. As a result, the listener hears onSuccess
 * only when the result's isSuccess is true, and onFailed for a rejected result or a thrown error.
 */
package com.privetix.lgwietls.community

import com.privetix.factory.base.BaseResult
import com.privetix.factory.net.BaseObserver
import com.privetix.factory.net.CommunityHttpUtils

object PublicNetUtils {
    val DOWN_DATA = 5
    fun likeForSomeData(id: String, type: Int,listener: OnLikeListener) {
        CommunityHttpUtils.likeForSomeData(id, type).subscribe(object: BaseObserver<BaseResult<Any>>(){

            override fun onSuccess(t: BaseResult<Any>?) {
                if (listener != null) {
                    // A reply with isSuccess false goes to onFailed with the result's message, so
                    // callers handle rejected and failed requests on one path.
                    if (t!!.isSuccess) {
                        listener.onSuccess()
                    } else {

                        listener.onFailed(t.message)
                    }
                }
            }
            override fun onError(e: Throwable) {
                // The base observer's error handling runs first; the listener then receives the
                // exception message, which can be null.
                super.onError(e)
                if (listener != null)
                    listener.onFailed(e.message)
            }
        })
    }

    /**
     * Reverses likeForSomeData for the same id and type, with identical callback handling.
     */
    fun deleteLikeForSomeData(id: String, type: Int,listener: OnLikeListener) {
        CommunityHttpUtils.deleteLikeForSomeData(id, type).subscribe(object: BaseObserver<BaseResult<Any>>(){
            override fun onSuccess(t: BaseResult<Any>?) {
                if (listener != null){
                    if (t!!.isSuccess) {
                        listener.onSuccess()
                    } else {

                        listener.onFailed(t.message)
                    }
                }
            }
            override fun onError(e: Throwable) {
                super.onError(e)
                if (listener != null)
                    listener.onFailed(e.message)
            }
        })
    }

    /**
     * Same callback handling as the like methods, aimed at the favorite call.
     */
    fun addFavorite(id: String, type: Int,listener: OnLikeListener) {
        CommunityHttpUtils.addFavorite(id, type).subscribe(object: BaseObserver<BaseResult<Any>>(){
            override fun onSuccess(t: BaseResult<Any>?) {
                if (listener != null){
                    if (t!!.isSuccess) {
                        listener.onSuccess()
                    } else {

                        listener.onFailed(t.message)
                    }
                }
            }
            override fun onError(e: Throwable) {
                super.onError(e)
                if (listener != null)
                    listener.onFailed(e.message)
            }
        })
    }

    /**
     * Counterpart of addFavorite; outcomes reach the listener exactly as in the other three
     * methods.
     */
    fun deleteFavorite(id: String, type: Int,listener: OnLikeListener) {
        CommunityHttpUtils.deleteFavorite(id, type).subscribe(object: BaseObserver<BaseResult<Any>>(){
            override fun onSuccess(t: BaseResult<Any>?) {
                if (listener != null){
                    if (t!!.isSuccess) {
                        listener.onSuccess()
                    } else {

                        listener.onFailed(t.message)
                    }
                }
            }
            override fun onError(e: Throwable) {
                super.onError(e)
                if (listener != null)
                    listener.onFailed(e.message)
            }
        })
    }
}
