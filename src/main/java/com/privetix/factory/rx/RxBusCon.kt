/*
 * String keys that name events passed between screens, grouped by feature with comments on their
 * purpose.
 */
package com.privetix.factory.rx

/**
 * Each value spells out its own constant name. The values must stay distinct, since two keys with
 * the same text could not be told apart.
 */
object RxBusCon {
    const val RXBUS_FONT = "RXBUS_FONT" //字体大小改变
    const val RXBUS_DISMISS_SELECT = "RXBUS_DISMISS_SELECT" //dismiss choise Dialog
    /*loading*/
    const val SHOW_LOADING = "SHOW_LOADING" //show loading
    const val HIDE_LOADING = "HIDE_LOADING" //hide loading
    const val SHOW_REGISTER_FRAGMENT: String = "SHOW_REGISTER_FRAGMENT"
    const val LOGIN_OUT: String = "LOGIN_OUT"
    const val REGISTER_SUCCESSFULL: String = "REGISTER_SUCCESSFULL"
    /*音频权限*/
    const val FRESH_PERMIISION_STATUS: String = "FRESH_PERMIISION_STATUS"

    /*跳转到指定界面*/
    const val JUMP_TO_PAGE = "JUMP_TO_PAGE"

    const val SHOW_CHECK_BTN = "SHOW_CHECK_BTN"

    /*home*/
    const val HOME_CHECK_INFO_DIALOG = "HOME_CHECK_INFO_DIALOG"

    /*刷新解析笔记*/
    const val NOTIFY_CHANGE_NOTE = "NOTIFY_CHANGE_NOTE"

    /*刷新收藏*/
    const val NOTITY_DATA_FOLLOW = "NOTITY_DATA_FOLLOW"

    //题目下载听力文件
    const val FRESH_QUESTION_DOWNLOAD_LISTEN_FILE = "FRESH_QUESTION_DOWNLOAD_LISTEN_FILE"
    //题目checkAnswer
    const val FRESH_QUESTION_CHECK_ANSWER = "FRESH_QUESTION_CHECK_ANSWER"
    //题目essayread
    const val FRESH_QUESTION_ESSAY_READ = "FRESH_QUESTION_ESSAY_READ"

    /**
     *新课程表的跳转
     * */
    //填写个人信息
    const val GO_FILL_INFO_PAGE = "GO_FILL_INFO_PAGE"
    //刷新用户的个人信息
    const val NOTIFY_PERSON_INFO = "NOTIFY_PERSON_INFO"
    //跳到课程表界面的具体内容界面
    const val NOTIFY_COURSE_INDEX = "NOTIFY_COURSE_INDEX"
    const val NOTIFY_JUMP_STATE = "NOTIFY_JUMP_STATE"

    /**
     * 考场忆写
     */
    const val APP_FOUND_EXAM_MEMORIES = "APP_FOUND_EXAM_MEMORIES"
    /**
     * Along with the keys below it, this belongs to the exam-memories group opened above.
     */
    const val ADD_EXAM_MEMORIES_SUCCESS = "ADD_EXAM_MEMORIES_SUCCESS"
    const val REFRESH_AI_DETAIL = "REFRESH_AI_DETAIL"
    const val REFRESH_KAOYA_DATA = "REFRESH_KAOYA_DATA"
    const val REFRESH_USER_EXPAND_TEXT="REFRESH_USER_EXPAND_TEXT"
}
