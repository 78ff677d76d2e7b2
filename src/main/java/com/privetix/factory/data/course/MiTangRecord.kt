/*
 * Holds one MiTangRecord entry; every field is a String except the integer type.
 */
package com.privetix.factory.data.course

data class MiTangRecord(
    val contentId: String,
    val createTime: String,
    val goodsName: String,
    val id: String,
    val isAll: String,
    val orderNumber: String,
    val num: String,
    val type: Int
)
