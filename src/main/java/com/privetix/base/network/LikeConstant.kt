package com.privetix.base.network

/**
 *    desc   : 点赞Action
 */
object LikeConstant {
    /**
     * 解析
     */
    const val LIKE_ANAYSIS = 1

    /**
     * 讨论
     */
    const val LIKE_DISCCUSS = 2

    /**
     * 笔记
     */
    const val LIKE_NOTE = 3

    /**
     * 考试回忆
     */
    const val LIKE_EXAM_MEMORIES = 4

    /**
     * 资源下载
     */
    const val LIKE_RESOURCE_DOWNLOAD = 5

    /**
     * 添加点赞
     */
    const val LIKE_ACTION_ADD = 1

    /**
     * 取消点赞
     */
    const val LIKE_ACTION_CANCEL = 2
}
