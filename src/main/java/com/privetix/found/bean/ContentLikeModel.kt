package com.privetix.found.bean

/**
 * 点赞实体类
 */
data class ContentLikeModel(
    var likeAction: Int
)
