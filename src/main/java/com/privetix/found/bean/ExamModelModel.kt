/*
 * Row for a multi-type adapter list, where the MultiItemEntity itemType selects the layout.
 */
package com.privetix.found.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * data is nullable, so rows without a classification can still be built.
 */
data class ExamModelModel(
        override val itemType: Int,
        var title: String,
        var content: String,
        var data: ExamClassificationModel?
						 ) : MultiItemEntity
