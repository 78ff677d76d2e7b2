/*
 * Integer codes for the four review modes, passed from mode selection into the review screen as
 * its type.
 */
package com.privetix.lgwietls.word.review

object ReviewConstant {

    /**
     * 看中写英
     */
    const val REVIEW_TYPE_ZH_TO_EN=100
    /**
     *通英写中
     */
    const val REVIEW_TYPE_EN_TO_ZH=101
    /**
     * 听力写词
     */
    const val REVIEW_TYPE_WRITE=102
    /**
     * 听说认词
     */
    const val REVIEW_TYPE_LISTEN=103
}
