/*
 * Numbers the four practice kinds 1 to 4 by chaining each val to the previous one, and
 * getPracticeName maps those numbers to display names, returning an empty string for anything
 * else. The TYPE_ and FRAGMENT_ values also run from 1 to 4, so the same Int means different
 * things depending on context.
 */
package com.privetix.factory.constant

/**
 * 练习
 */
object PracticeConstant {

    /**
     * These are plain val, not const, so unlike the TYPE_ constants they cannot appear in
     * annotation arguments.
     */
    val PRACTICE_TYPE_LISTEN = 1
    val PRACTICE_TYPE_READING = PRACTICE_TYPE_LISTEN + 1
    val PRACTICE_TYPE_WRITING = PRACTICE_TYPE_READING + 1
    val PRACTICE_TYPE_SPEAKING = PRACTICE_TYPE_WRITING + 1

    const val TYPE_START = 0x1
    const val TYPE_RESET = 0x2
    const val TYPE_RESULT = 0x3
    const val TYPE_CONTINUE = 0x4

    fun getPracticeName(type: Int): String {
        if (type == PRACTICE_TYPE_LISTEN) {
            return "听力真题"
        } else if (type == PRACTICE_TYPE_READING) {
            return "阅读真题"
        } else if (type == PRACTICE_TYPE_WRITING) {
            return "写作真题"
        } else if (type == PRACTICE_TYPE_SPEAKING) {
            return "口语真题"
        }
        return ""
    }

    /**
     * 记录
     */
    const val FRAGMENT_QUESTION_RECORD = 1

    /**
     * 错题
     */
    const val FRAGMENT_QUESTION_WRONG_RECORD = 2

    /**
     * 笔记
     */
    const val FRAGMENT_QUESTION_NOTE = 3

    /**
     * 收藏
     */
    const val FRAGMENT_QUESTION_COLLECTION = FRAGMENT_QUESTION_NOTE + 1

}
