/*
 * Describes one topic row; implementing MultiItemEntity lets a multi-type adapter choose a layout
 * from the mutable itemType, and viewCount accepts any type.
 */
package com.privetix.mvvm.app.practice.model

import com.chad.library.adapter.base.entity.MultiItemEntity

data class SpokenTopicModel(
    var cate_name: String,
    val createTime: String,
    val id: String,
    val month: String,
    val part: String,
    val viewCount: Any,
    val year: String,
    var question: String,
    var sort: String,
    var dataType : Int,
    override var itemType: Int
) : MultiItemEntity
