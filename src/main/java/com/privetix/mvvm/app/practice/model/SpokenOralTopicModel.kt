/*
 * Values compared against UserAnswer.answerBelong: 1 tags the student's own answer, and 2 tags a
 * teacher's answer.
 */
package com.privetix.mvvm.app.practice.model

const val SPOKEN_ANSWER_STU = 1
const val SPOKEN_ANSWER_TEACHER = 2
