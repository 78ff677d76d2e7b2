/*
 * Holds a name plus two titled sections, each with its own name, suit and content strings.
 */
package com.privetix.found.bean

data class ExamClassificationModel(
        var name: String,
        var title1_name: String,
        var title1_suit: String,
        var title1_content: String,
        var title2_name: String,
        var title2_suit: String,
        var title2_content: String
)
