/*
 * Holds a user-center response; every field is required except userExpand, which may be null.
 */
package com.privetix.usrcenter.model

class CenterUserModel(
    val code: Int,
    val correctCount: Int,
    val data: CenterUserStata,
    val image: Image,
    val spokenCorrect: String,
    val status: Int,
    val userData: LGWUserData,
    val userExpand: UserExpand?,
    val writeCorrect: String
)
