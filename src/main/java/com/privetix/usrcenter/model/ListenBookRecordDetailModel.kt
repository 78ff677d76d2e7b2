/*
 * An immutable value holder for one audio entry, where every field is a String except updateTime,
 * which is typed Any.
 */
package com.privetix.usrcenter.model

data class ListenBookRecordDetailModel (
    val article: String,
    val bookId: String,
    val createTime: String,
    val fid: String,
    val file: String,
    val id: String,
    val name: String,
    val origin_name: String,
    val updateTime: Any,
    val userId: String
)
