/*
 * Describes one video item whose mutable status and item type let a multi-type list adapter choose
 * and refresh its row.
 */
package com.privetix.usrcenter.model

import com.chad.library.adapter.base.entity.MultiItemEntity

data class Video(
    val id: String?,
    val name: String,
    val pwd: String?,
    val sdk: String?,
    var videoStatus: VideoStatus,
    override var itemType: Int,
) : MultiItemEntity
