/*
 * Requests the share data for written-correction invitations and hands it to the view, bracketing
 * the request with showLoading and hideLoading.
 */
package com.privetix.factory.mvp.currectinvite

import com.privetix.common.factory.presenter.BasePresenter
import com.privetix.factory.data.WriteCorrectShareBean
import com.privetix.factory.net.BaseObserver
import com.privetix.factory.net.CorrectInviteHttpUtils

class WriteCorrectSharePresenter(view: WriteCorrectShareConstruct.View) :
    BasePresenter<WriteCorrectShareConstruct.View>(view), WriteCorrectShareConstruct.Presenter {

    override fun getData() {
        view.showLoading()
        CorrectInviteHttpUtils.inviteShare().subscribe(object : BaseObserver<WriteCorrectShareBean>(){
            // The parameter is non-null here, so the body goes straight to setData before loading
            // is hidden; errors skip setData and only hide loading.
            override fun onSuccess(t: WriteCorrectShareBean) {
                view.setData(t)
                view.hideLoading()
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view.hideLoading()
            }
        })
    }
}
