package com.privetix.found.bean

/**
 * Only isFollow, islike and liked are mutable; changing them alters this note's equals and hashCode.
 */
data class NoteData(
    val content: String,
    val createTime: String,
    val discussCount: Int,
    val id: String,
    val image: String,
    var isFollow: Int,
    val isPublic: String,
    val isShow: String,
    var islike: Int,
    var liked: String,
    val markDay: Int,
    val nickname: String,
    val shared: String,
    val topic: List<Topic>,
    val userId: String,
    val userImage: Any,
    val userName: String,
    val viewCount: String,
    val followUser: String
)
