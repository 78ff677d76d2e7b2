/*
 * Wraps an optional teacher record or Video with a title as one list row, whose itemType picks its
 * layout.
 */
package com.privetix.found.fragment.teacher

import com.chad.library.adapter.base.entity.MultiItemEntity

data class FoundTeacherModelMulti(
    override val itemType: Int,
    val title: String,
    var data: FoundTeacherModel?,
    var course : Video?,
) : MultiItemEntity
