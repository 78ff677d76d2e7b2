/*
 * Wraps one FreeVideo together with an integer response code.
 */
package com.privetix.mvvm.app.home.studyhome.model

data class FreeCourseModel(
    val code: Int,
    val video: FreeVideo
)
