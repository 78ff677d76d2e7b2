/*
 * Carries the same five string fields as NoteTopicData, used for NoteModel's title.
 */
package com.privetix.found.bean

data class Title(val createTime:String,
                 val id :String,
                 val name :String,
                 val num :String,
                 val viewCount :String
)
