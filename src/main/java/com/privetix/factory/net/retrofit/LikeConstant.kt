package com.privetix.factory.net.retrofit

object LikeConstant {
    const val LIKE_ACTION_ADD = 1 //点赞
    const val LIKE_ACTION_CANCEL = 2 //取消点赞
    /**
     * Content-type codes reuse 1 and 2 from the action codes, so keep the two sets apart.
     */
    const val LIKE_ANAYSIS = 1 //解析
    const val LIKE_DISCCUSS = 2 //百人讨论
    const val LIKE_NOTE = 3  //笔记
    const val LIKE_EXAM_MEMORIES = 4 //考场忆写
    const val LIKE_RESOURCE_DOWNLOAD = 5 //题库
}
