/*
 * Gives the subject and level filter labels, each starting with the all option, as a new mutable
 * list per call, plus the teacher detail row type codes.
 */
package com.privetix.found.fragment.teacher

object TeacherConstantExt {
    fun getSubjectData(): MutableList<String> {
        return mutableListOf("全部", "听力", "口语", "阅读", "写作")
    }

    fun getLevelData(): MutableList<String> {
        return mutableListOf("全部", "首席","总监","金牌")
    }

    const val DETAIL_VIEW_TEACHER_BASE = 1
    const val DETAIL_VIEW_TEACHER_TITLE = 2
    const val DETAIL_VIEW_TEACHER_CONTENT = 3
}
