/*
 * MVP contract for a note detail screen: loading a note by id, with or without a loading
 * indicator, and following or unfollowing a user.
 */
package com.privetix.factory.mvp.read

import com.privetix.common.factory.presenter.BaseContract
import com.privetix.factory.data.community.NoteDetailBean

interface NoteDetailContract {

    interface View : BaseContract.View<Presenter> {
        //获取数据
        fun showNoteData(data: NoteDetailBean)

        //展示关注成功
        fun showFollowOrCancelScuccess(isFollow: Boolean)
    }


    interface Presenter : BaseContract.Presenter {
        //获取网络数据
        fun getNote(noteId: String,showLoading:Boolean)



        /**
         * 会否 ，关注用户
         */
        fun followOrCancelUser(userId: String,isFollow: Boolean)


    }


}
