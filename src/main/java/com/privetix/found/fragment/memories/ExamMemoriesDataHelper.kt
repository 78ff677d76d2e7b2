/*
 * Supplies fixed codes and display labels for exam format and subject, and builds the hint rows a
 * user fills in when writing an exam memory for one subject. Everything lives in the companion
 * object, so callers use the constants and getSubExamMemoriesHint without an instance. Each call
 * builds and returns a new list that the caller may edit.
 */
package com.privetix.found.fragment.memories

import com.privetix.factory.data.kaoya.WriteMemoriesSubjectListBean

/**
 * 考试回忆数据处理
 */
class ExamMemoriesDataHelper {

    companion object{
        /**
         * Numeric exam-format codes, each paired by name with a _TXT label below.
         */
        const val PAPER = 1
        const val COMPUTER = 2


        const val PAPER_TXT = "笔试"
        const val COMPUTER_TXT = "机考"

        /**
         * Subject codes 1 to 4 that getSubExamMemoriesHint switches on; the _TXT constants below
         * are their display labels.
         */
        const val LISTEN = 1
        const val READ = 2
        const val SPEAK = 3
        const val WRITE = 4

        const val LISTEN_TXT = "听力"
        const val READ_TXT = "阅读"
        const val SPEAK_TXT = "口语"
        const val WRITE_TXT = "写作"

        /**
         * 获取子考试回忆提示
         * @param type Int
         * @return MutableList<WriteMemoriesSubjectListBean>
         */
        fun getSubExamMemoriesHint(type :Int): MutableList<WriteMemoriesSubjectListBean>{
            // Each row carries a section title, an empty second field and an example hint, and
            // every subject's list ends with a 考场点评 row. Listening and reading get four rows,
            // speaking gets three because Parts 2 and 3 share one row, and writing gets two. Any
            // other code, such as 0, yields an empty list.
            return when(type){
                ExamMemoriesDataHelper.LISTEN->mutableListOf(
                    WriteMemoriesSubjectListBean("Part 1", "", "简单描述题目，例如：Work or travel、Motion你最喜欢的运动是什么？"),
                    WriteMemoriesSubjectListBean("Part 2", "", "简单描述核心题干，例如：We will not stop learning and growing、想要实现的梦想、理想中的大学"),
                    WriteMemoriesSubjectListBean("Part 3", "", "简单描述题目，例如：Work or travel，你最喜欢的运动是什么？"),
                    WriteMemoriesSubjectListBean("考场点评", "", "点评一下考场给你留下的印象吧！")
                )
                ExamMemoriesDataHelper.READ->mutableListOf(
                    WriteMemoriesSubjectListBean("Passage 1", "", "简单描述题目，例如：Work or travel、Motion你最喜欢的运动是什么？"),
                    WriteMemoriesSubjectListBean("Passage 2", "", "简单描述核心题干，例如：We will not stop learning and growing、想要实现的梦想、理想中的大学"),
                    WriteMemoriesSubjectListBean("Passage 3", "", "简单描述题目，例如：Work or travel，你最喜欢的运动是什么？"),
                    WriteMemoriesSubjectListBean("考场点评", "", "点评一下考场给你留下的印象吧！")
                )
                ExamMemoriesDataHelper.SPEAK->mutableListOf(
                    WriteMemoriesSubjectListBean("Part 1", "", "简单描述题目，例如：Work or travel、Motion你最喜欢的运动是什么？"),
                    WriteMemoriesSubjectListBean("Part 2 & Part 3", "", "简单描述核心题干，例如：We will not stop learning and growing、想要实现的梦想、理想中的大学"),
                    WriteMemoriesSubjectListBean("考场点评", "", "点评一下考场给你留下的印象吧！")
                )
                ExamMemoriesDataHelper.WRITE->mutableListOf(
                    WriteMemoriesSubjectListBean("写作回忆", "", "简单描述题目，例如：Work or travel、Motion你最喜欢的运动是什么？"),
                    WriteMemoriesSubjectListBean("考场点评", "", "点评一下考场给你留下的印象吧！")
                )
                else -> mutableListOf()
            }
        }
    }

}
