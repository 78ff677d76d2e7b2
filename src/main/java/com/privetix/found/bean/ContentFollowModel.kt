package com.privetix.found.bean

/**
 * 关注实体类
 */
data class ContentFollowModel(
    var followAction: Int
)
