/*
 * MVP contract for posting a note: the presenter publishes content with a topic id and image and
 * uploads image paths, and the view gets both results.
 */
package com.privetix.factory.mvp.read

import com.privetix.common.factory.presenter.BaseContract

interface SubNoteContract {
    interface View : BaseContract.View<Presenter> {
        //提交结果
        fun showSubNoteResult(isSuccess: Boolean)

        //上传图片结果
        fun showUpImagePath(isUploadDone: Boolean, imagePath: String)
    }

    interface Presenter : BaseContract.Presenter {
        //发布笔记
        fun subNote(content: String, topicId: String, image: String)

        //上传图片
        fun upload(path: MutableList<String>)

    }
}
