/*
 * Loads a note's detail through CommunityHttpUtils and follows or unfollows a user, reporting to
 * the NoteDetailContract view. The showLoading flag passed to getNote decides whether loading is
 * shown before the request and hidden after it.
 */
package com.privetix.factory.mvp.read

import com.privetix.common.factory.presenter.BasePresenter
import com.privetix.factory.base.BaseResult
import com.privetix.factory.data.community.NoteDetailBean
import com.privetix.factory.net.BaseObserver
import com.privetix.factory.net.CommunityHttpUtils

class NoteDetailPresenter(view: NoteDetailContract.View) :
    BasePresenter<NoteDetailContract.View>(view), NoteDetailContract.Presenter {
    override fun getNote(noteId: String, showLoading: Boolean) {
        if (showLoading) {
            view?.showLoading()
        }
        CommunityHttpUtils
            .getNoteDetail(noteId)
            .subscribe(object : BaseObserver<NoteDetailBean>() {
                override fun onSuccess(t: NoteDetailBean) {
                    // hideLoading is also called from onComplete, so the flag is checked in both
                    // places.
                    if (showLoading) {
                        view?.hideLoading()
                    }
                    view.showNoteData(t)
                }

                override fun onComplete() {
                    super.onComplete()
                    if (showLoading) {
                        view.hideLoading()
                    }
                }
            })
    }

    override fun followOrCancelUser(userId: String, isFollow: Boolean) {
        CommunityHttpUtils.followUser(userId, isFollow)
            .subscribe(object : BaseObserver<BaseResult<Any>>() {
                override fun onSuccess(t: BaseResult<Any>?) {
                    // The isFollow value that was sent is passed back to the view only when the
                    // reply reports success.
                    if (t?.isSuccess!!) {
                        view?.showFollowOrCancelScuccess(isFollow)
                    }
                }
            })
    }

}
