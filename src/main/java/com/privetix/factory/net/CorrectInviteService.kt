/*
 * Declares two Retrofit POST endpoints that send no body or parameters; their relative paths
 * resolve against the base of the client that CorrectInviteHttpUtils obtains.
 */
package com.privetix.factory.net

import com.privetix.factory.data.InviteWriteCorrectBean
import com.privetix.factory.data.WriteCorrectShareBean

import io.reactivex.Observable

import retrofit2.http.POST

interface CorrectInviteService {

    /**
     * 作文批改的邀请码
     */
    @POST("app/active/invite")
    fun invite(): Observable<InviteWriteCorrectBean>

    /**
     * 作文批改的邀请分享内容
     */
    @POST("app/active/invite-share")
    fun inviteShare(): Observable<WriteCorrectShareBean>
}
