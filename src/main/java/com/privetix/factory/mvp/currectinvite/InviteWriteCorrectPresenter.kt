/*
 * Fetches the written-correction invitation from CorrectInviteHttpUtils, showing the loading
 * indicator first and hiding it on success or error.
 */
package com.privetix.factory.mvp.currectinvite

import com.privetix.common.factory.presenter.BasePresenter
import com.privetix.factory.data.InviteWriteCorrectBean
import com.privetix.factory.net.BaseObserver
import com.privetix.factory.net.CorrectInviteHttpUtils

class InviteWriteCorrectPresenter(view: InviteWriteCorrectConstruct.View) :
    BasePresenter<InviteWriteCorrectConstruct.View>(view), InviteWriteCorrectConstruct.Presenter {

    override fun getData() {
        view.showLoading()
        CorrectInviteHttpUtils.invite().subscribe(object : BaseObserver<InviteWriteCorrectBean>(){
            override fun onSuccess(t: InviteWriteCorrectBean?) {
                t?.let {
                    view.setData(it)
                }
                // Hidden even when the body is null, so a null result ends loading without calling
                // setData.
                view.hideLoading()
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view.hideLoading()
            }

        })
    }
}
