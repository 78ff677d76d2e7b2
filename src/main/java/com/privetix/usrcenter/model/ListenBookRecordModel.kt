/*
 * Groups detail entries under one record; only isExpand and the audio list's contents can change.
 */
package com.privetix.usrcenter.model

data class ListenBookRecordModel (
    val count: String,
    val id: String,
    val name: String,
    val num: String,
    val audio: MutableList<ListenBookRecordDetailModel>,
    var isExpand: Boolean
)
