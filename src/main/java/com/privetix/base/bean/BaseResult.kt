package com.privetix.base.bean

/**
 * @Desc 请求响应包装类，code 返回码，message 信息，data 实体对象数据
 */
open class BaseResult<T> {
    /**
     * All fields are read-only here. code defaults to 0, and data and message to null.
     */
    val code = 0
    val data: T? = null
    val message: String? = null
}
