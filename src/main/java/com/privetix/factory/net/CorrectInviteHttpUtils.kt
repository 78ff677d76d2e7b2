/*
 * Wraps the two essay-correction invite requests as companion functions. Each one gets
 * CorrectInviteService from RetrofitClient and passes the service's Observable through
 * RxHttpResponseCompact.compact() before returning it.
 */
package com.privetix.factory.net

import com.privetix.factory.data.InviteWriteCorrectBean
import com.privetix.factory.data.WriteCorrectShareBean
import com.privetix.factory.net.retrofit.RetrofitClient
import com.privetix.factory.net.trans.RxHttpResponseCompact

import io.reactivex.Observable

class CorrectInviteHttpUtils {

    companion object {
        /**
         * Fetches the service through RetrofitClient on every call rather than keeping it in a
         * field; the second argument here is the fixed value 1.
         */
        private fun getApi(): CorrectInviteService {
            return RetrofitClient.getInstance().getApiService(CorrectInviteService::class.java,
                1
            )
        }

        /**
         * 作文批改的邀请码
         */
        fun invite(): Observable<InviteWriteCorrectBean> {
            return getApi().invite()
                .compose(RxHttpResponseCompact.compact())
        }

        /**
         * 作文批改的邀请分享内容
         */
        fun inviteShare(): Observable<WriteCorrectShareBean> {
            return getApi().inviteShare()
                .compose(RxHttpResponseCompact.compact())
        }
    }
}
