/*
 * Uploads a list of note images one at a time, then submits the note. upload starts a chain at
 * index 0. Each successful upload reports its returned file path to the view and starts the next,
 * so requests never overlap and paths arrive in list order. subNote posts the note text, topic id
 * and image value, reports the success flag, then toasts any message the server sends back.
 */
package com.privetix.factory.mvp.read

import com.privetix.common.factory.presenter.BasePresenter
import com.privetix.common.utils.LGWToastUtils
import com.privetix.factory.base.BaseResult
import com.privetix.factory.data.person.UpHeaderImgResult
import com.privetix.factory.net.BaseObserver
import com.privetix.factory.net.CommunityHttpUtils

/**
 * Description: 提交笔记的p
 */
class SubNotePresenter(view: SubNoteContract.View) : BasePresenter<SubNoteContract.View>(view), SubNoteContract.Presenter {

    /**
     * For three paths, indexes 0 and 1 report with false and recurse with the next index; index 2
     * reaches the last position and reports with true, which marks the final path.
     */
    private fun uploadImg(index: Int,path:List<String>) {
        var indexCount = index
        CommunityHttpUtils.upNoteImage(path[index])
                .subscribe(object : BaseObserver<UpHeaderImgResult>() {

                    override fun onSuccess(t: UpHeaderImgResult?) {
                        if (index >= path.size - 1) {
                            getView().showUpImagePath(true,t?.file!!)
                        } else {
                            indexCount += 1
                            getView().showUpImagePath(false,t?.file!!)
                            uploadImg(indexCount,path)
                        }

                    }
                })
    }

    override fun upload(path: MutableList<String>) {
        uploadImg(0,path)
    }


    override fun subNote(content: String, topicId: String, image: String) {
        CommunityHttpUtils.subNote(content, topicId, image)
                .subscribe(object : BaseObserver<BaseResult<Any>>() {
                    override fun onSuccess(t: BaseResult<Any>?) {
                        getView().showSubNoteResult(t?.isSuccess!!)
                        if (!t?.message.isNullOrEmpty()){
                            LGWToastUtils.showShort(t?.message)
                        }

                    }
                })
    }
}
