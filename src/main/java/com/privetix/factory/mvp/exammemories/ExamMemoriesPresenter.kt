/*
 * Loads one exam memory detail by id through HttpUtil and hands it to the view, with loading shown
 * before the request.
 */
package com.privetix.factory.mvp.exammemories

import com.privetix.common.factory.presenter.BasePresenter
import com.privetix.common.utils.LGWToastUtils
import com.privetix.factory.base.BaseResult
import com.privetix.factory.data.kaoya.ExamMemoriesDetailBean
import com.privetix.factory.net.BaseObserver
import com.privetix.factory.net.HttpUtil
import com.privetix.factory.net.exception.ResponseThrowable

class ExamMemoriesPresenter(view: ExamMemoriesConstruct.View) :
    BasePresenter<ExamMemoriesConstruct.View>(view), ExamMemoriesConstruct.Presenter {

    override fun getData(id: Int) {
        view.showLoading()
        HttpUtil.getExamMemoriesDetailById(id)
            .subscribe(object :
                BaseObserver<BaseResult<BaseResult<ExamMemoriesDetailBean>>>() {
                override fun onSuccess(t: BaseResult<BaseResult<ExamMemoriesDetailBean>>) {
                    // Only the outer success flag is checked, and the inner result's data is
                    // passed on as it is. A failed outer result shows its message as a toast.
                    if (t.isSuccess)
                        view.setData(t.data.data)
                    else
                        LGWToastUtils.showShort(t.message)
                }

                // Loading is hidden from onFail and onComplete; this observer does not override
                // onError.
                override fun onFail(responseThrowable: ResponseThrowable?) {
                    super.onFail(responseThrowable)
                    view.hideLoading()
                }

                override fun onComplete() {
                    super.onComplete()
                    view.hideLoading()
                }
            })
    }
}
