/*
 * Submits exam memories and user articles through HttpUtil and loads the spoken tag list for the
 * add screen. Both submit methods follow one pattern. They show loading, call subSuccess when the
 * result reports success and otherwise show a short retry toast. They hide loading on error or
 * completion. Tag loading runs without a loading indicator and updates the view only on success.
 */
package com.privetix.factory.mvp.exammemories

import android.view.Gravity
import com.blankj.utilcode.util.ToastUtils
import com.privetix.common.factory.presenter.BasePresenter
import com.privetix.common.utils.LGWToastUtils
import com.privetix.factory.base.BaseResult
import com.privetix.factory.data.kaoya.ExamSpokeTagModel
import com.privetix.factory.data.kaoya.SubExamMemoriesParams
import com.privetix.factory.net.BaseObserver
import com.privetix.factory.net.HttpUtil

class AddExamMemoriesPresenter(view: AddExamMemoriesContrat.View) :
    BasePresenter<AddExamMemoriesContrat.View>(view),
    AddExamMemoriesContrat.Presenter {

    override fun addExamMemories(params: SubExamMemoriesParams) {
        view.showLoading()
        HttpUtil.addExamMemories(params)
            .subscribe(object : BaseObserver<BaseResult<Any>>() {

                override fun onSuccess(t: BaseResult<Any>) {
                    if (t.isSuccess) {
                        view.subSuccess()
                    } else
                        LGWToastUtils.showShort("提交错误，请重试")
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // Unlike subUserArticle, errors here also show the exception message in a
                    // centered dark toast before loading is hidden.
                    ToastUtils.make().setGravity(Gravity.CENTER, 0, 0)
                        .setMode(ToastUtils.MODE.DARK).show(
                            e.message
                        )
                    view.hideLoading()
                }

                override fun onComplete() {
                    super.onComplete()
                    view.hideLoading()
                }
            })
    }

    /**
     * Success leads to the same subSuccess callback as addExamMemories, so the view cannot tell
     * which submission finished.
     */
    override fun subUserArticle(id: Int, article: String, time: Long) {
        view.showLoading()
        HttpUtil.writeMemoriesAddUserArticle(id, article, time)
            .subscribe(object : BaseObserver<BaseResult<Any>>() {

                override fun onSuccess(t: BaseResult<Any>) {
                    if (t.isSuccess) {
                        view.subSuccess()
                    } else
                        LGWToastUtils.showShort("提交错误，请重试")
                }

                // Errors only hide loading here; no message is shown to the user.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    view.hideLoading()
                }

                override fun onComplete() {
                    super.onComplete()
                    view.hideLoading()
                }
            })
    }

    override fun getSpokenTag() {
        HttpUtil.getExamMemoriesTag()
            .subscribe(object : BaseObserver<BaseResult<ExamSpokeTagModel>>() {
                override fun onSuccess(t: BaseResult<ExamSpokeTagModel>?) {
                    // A null or unsuccessful result is ignored, leaving the tags unset.
                    if (t?.isSuccess == true)
                        view?.onTagResult(t.data)
                }
            })
    }
}
