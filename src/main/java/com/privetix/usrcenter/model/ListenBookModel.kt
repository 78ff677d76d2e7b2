/*
 * Holds one record as a data class whose properties are all read-only except complete.
 */
package com.privetix.usrcenter.model

/**
 * Because complete is a var and part of hashCode, changing it moves an instance already stored in
 * a hash-based set or map.
 */
data class ListenBookModel(
    val article: String,
    val bookId: String,
    val createTime: String,
    val fid: String,
    val file: String,
    val id: String,
    val name: String,
    val nextId: Int,
    val origin_name: String,
    val prevId: Int,
    val title: String,
    val updateTime: Any,
    val userId: String,
    var complete:Int
)
