/*
 * Wraps the discussion requests of HttpUtil in one-shot calls that report through a
 * DiscussCallBack. Each method subscribes a BaseObserver to its request. A response whose
 * isSuccess is false and a stream error both end in onFail, so callers cannot tell the two apart.
 * Only a successful response reaches onSuccess, with a payload that differs per method. Nothing is
 * kept between calls, and the constants give names to the type values that callers pass in.
 */
package com.privetix.lgwietls.kaoya.helper

import com.privetix.factory.base.BaseResult
import com.privetix.factory.data.kaoya.ExamMemoriesDiscussBean
import com.privetix.factory.net.BaseObserver
import com.privetix.factory.net.HttpUtil

class KaoYaDiscussHelper {

    /**
     * Everything sits in the companion, so callers use these through the class name without
     * creating an instance.
     */
    companion object {

        /**真题解析**/
        const val parsing = 1

        /**讨论区**/
        const val discuss = 2

        /**考雅笔记**/
        const val kaoYaNotes = 3

        /**考试回忆**/
        const val examMemories = 4

        /**文件下载**/
        const val fileDownload = 5

        /**
         * All five arguments go to HttpUtil unchanged. The response is nested: the outer
         * BaseResult's data is itself a BaseResult that wraps the list.
         */
        fun getDiscuss(
            contentId: Int,
            page: Int,
            type: Int,
            pid: Int,
            pageSize: Int,
            callBack: DiscussCallBack
        ) {
            HttpUtil.getKaoYaDiscuss(contentId, page, type, pid, pageSize)
                .subscribe(object :
                    BaseObserver<BaseResult<BaseResult<MutableList<ExamMemoriesDiscussBean>>>>() {
                    override fun onSuccess(t: BaseResult<BaseResult<MutableList<ExamMemoriesDiscussBean>>>) {
                        if (t.isSuccess) {
                            // Only the outer status is checked. The inner BaseResult is passed on
                            // as it is, so the callback has to unwrap the list itself.
                            callBack.onSuccess(t.data)
                        } else {
                            callBack.onFail()
                        }
                    }

                    override fun onError(e: Throwable) {
                        // The base class handles the error first, and then the caller is told that
                        // the call failed.
                        super.onError(e)
                        callBack.onFail()
                    }
                })
        }

        fun addDiscuss(
            pid: Int,
            comment: String,
            contentId: Int,
            type: Int,
            replyId: Int,
            callBack: DiscussCallBack
        ) {
            // The last argument is fixed at 1 here, while courseAddDiscuss passes 0. On success
            // the callback gets the saved ExamMemoriesDiscussBean.
            HttpUtil.saveKaoYaDiscuss(pid, comment, contentId, type, replyId, 1)
                .subscribe(object : BaseObserver<BaseResult<ExamMemoriesDiscussBean>>() {
                    override fun onSuccess(t: BaseResult<ExamMemoriesDiscussBean>) {
                        if (t.isSuccess) {
                            callBack.onSuccess(t.data)
                        } else {
                            callBack.onFail()
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        callBack.onFail()
                    }
                })
        }

        fun courseAddDiscuss(comment: String, contentId: Int, callBack: DiscussCallBack) {
            // pid, replyId and the last argument are all 0, and type is fixed at 2, the same value
            // as the discuss constant.
            HttpUtil.saveKaoYaDiscuss(0, comment, contentId, 2, 0, 0)
                .subscribe(object : BaseObserver<BaseResult<ExamMemoriesDiscussBean>>() {
                    override fun onSuccess(t: BaseResult<ExamMemoriesDiscussBean>) {
                        if (t.isSuccess) {
                            callBack.onSuccess(t.data)
                        } else {
                            callBack.onFail()
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        callBack.onFail()
                    }
                })
        }

        fun deleteDiscuss(id: Int, callBack: DiscussCallBack) {
            // The second argument is always 2. On success the whole BaseResult is passed back,
            // because the body has no typed payload.
            HttpUtil.deleteKaoYaDiscuss(id, 2)
                .subscribe(object : BaseObserver<BaseResult<Any>>() {
                    override fun onSuccess(t: BaseResult<Any>) {
                        if (t.isSuccess) {
                            callBack.onSuccess(t)
                        } else {
                            callBack.onFail()
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        callBack.onFail()
                    }

                })
        }

        fun discussLike(id: Int, type: Int, callBack: DiscussCallBack) {
            HttpUtil.kaoYaDiscussLike(id, type).subscribe(object : BaseObserver<BaseResult<Any>>() {
                override fun onSuccess(t: BaseResult<Any>) {
                    if (t.isSuccess) {
                        // Sends true instead of the response, so callers only learn that the
                        // request succeeded.
                        callBack.onSuccess(true)
                    } else {
                        callBack.onFail()
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    callBack.onFail()
                }
            })
        }

        fun discussDeleteLike(id: Int, type: Int, callBack: DiscussCallBack) {
            // Works the same way as discussLike, but through the delete request, and also reports
            // true on success.
            HttpUtil.kaoYaDiscussDeleteLike(id, type)
                .subscribe(object : BaseObserver<BaseResult<Any>>() {
                    override fun onSuccess(t: BaseResult<Any>) {
                        if (t.isSuccess) {
                            callBack.onSuccess(true)
                        } else {
                            callBack.onFail()
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        callBack.onFail()
                    }
                })
        }

        /**
         * onSuccess takes Any because each method sends something different: the inner BaseResult,
         * an ExamMemoriesDiscussBean, the raw BaseResult or true. Callers must cast it according
         * to the call they made.
         */
        interface DiscussCallBack {
            fun onSuccess(t: Any)
            fun onFail()
        }
    }
}
