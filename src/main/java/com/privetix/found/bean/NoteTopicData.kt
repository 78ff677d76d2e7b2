/*
 * Holds one topic entry: its id, name, creation time, count and view count, all as strings.
 */
package com.privetix.found.bean

data class NoteTopicData(val createTime:String,
                         val id :String,
                         val name :String,
                         val num :String,
                         val viewCount :String
)
