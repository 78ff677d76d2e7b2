package com.privetix.found.wedgit.tag

/**
 * 试卷标签
 */
data class ExamTagData (

    //标签内容
    var tag:String,

    //是否被选中
    var isSelected:Boolean
)
