package com.privetix.found.bean

/**
 * 博客实体类
 */
data class NoteModel(val code: Int, val data : List<NoteData>,val title:Title,val topic:List<NoteTopicData>) {

}
