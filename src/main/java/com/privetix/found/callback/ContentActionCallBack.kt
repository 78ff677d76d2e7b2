/*
 * Declares handlers for following or unfollowing a user and for adding or removing a like, each
 * receiving a TextView along with the target user id or content id.
 */
package com.privetix.found.callback

import android.widget.TextView

interface ContentActionCallBack {


    /**
     * 取消关注
     */
    fun onFollowCancel(textView: TextView,followUserId:String)
    /**
     * 关注
     */
    fun onFollowAdd(textView: TextView,followUserId:String)



    /**
     * 增加喜欢
     */
    fun onLikeAdd(textView: TextView, contentId: Int)
    /**
     * 减少喜欢
     */
    fun onLikeCancel(textView: TextView, contentId: Int)
}
