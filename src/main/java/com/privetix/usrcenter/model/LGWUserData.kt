/*
 * Holds one record of twenty-five read-only properties as a data class, so equality, hashing, copy
 * and toString come from all of them.
 */
package com.privetix.usrcenter.model

/**
 * Properties typed Any take any non-null value, so readers must check or cast them before use;
 * gender is the only Int.
 */
data class LGWUserData(
    val accountId: String,
    val address: Any,
    val createTime: String,
    val email: String,
    val gender: Int,
    val grade: Any,
    val history: Any,
    val id: String,
    val image: String,
    val major: Any,
    val nickname: String,
    val phone: String,
    val qq: Any,
    val remark: Any,
    val school: Any,
    val status: String,
    val target: String,
    val testTime: String,
    val uid: String,
    val userName: String,
    val userPass: String,
    val version: String,
    val visitUrl: Any,
    val weChat: Any,
    val wordsCategoryId: String
)
